/*
 * Declares the views of a car-style suggestion row and the filterItem model slot that a concrete
 * binding fills. Subclasses must implement setFilterItem to store the model and schedule the
 * views' update.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;

public abstract class ListSuggestCarStyleFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView subTitleView;

  /**
   * Holds the model last passed to setFilterItem. It may be null and is read by the subclass when
   * it binds.
   */
  @Bindable
  protected ListSuggestFilterItemModel mFilterItem;

  /**
   * Keeps the view references that the subclass has already looked up; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ListSuggestCarStyleFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView, FrameLayout rootLayout, LinearLayout tagLayout,
      TextView subTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
    this.subTitleView = subTitleView;
  }

  public abstract void setFilterItem(@Nullable ListSuggestFilterItemModel filterItem);
}
