/*
 * Declares the binding for a filter button. It holds the button's text view and a bindable
 * FavFilterBtnModel whose title is shown on that view. The subclass implements setFilterBtnModel,
 * which stores the model and schedules a rebind.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.model.FavFilterBtnModel;

public abstract class CollectFilterBtnLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected FavFilterBtnModel mFilterBtnModel;

  // views
  @NonNull
  public final TextView btnText;

  protected CollectFilterBtnLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
  }

  public abstract void setFilterBtnModel(@Nullable FavFilterBtnModel filterBtnModel);
}
