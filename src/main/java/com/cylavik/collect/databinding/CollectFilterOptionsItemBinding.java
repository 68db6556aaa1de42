/*
 * Declares the binding for one filter option item whose only view, an AutoFitTextView, is also the
 * root. The bindable FavFilterItemModel supplies the text. The subclass implements
 * setFilterItemModel to store it and schedule a rebind.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.model.FavFilterItemModel;
import com.cylavik.framework.core.views.AutoFitTextView;

public abstract class CollectFilterOptionsItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected FavFilterItemModel mFilterItemModel;

  // views
  @NonNull
  public final AutoFitTextView optionText;

  /**
   * The subclass passes the root view itself as optionText, since the item consists of that single
   * view.
   */
  protected CollectFilterOptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoFitTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
  }

  public abstract void setFilterItemModel(@Nullable FavFilterItemModel filterItemModel);
}
