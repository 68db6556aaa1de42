/*
 * Declares the views of a year suggestion row (a subtitle text, the root frame and a tag layout)
 * and the filterItem field that the subclass binds from.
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

public abstract class ListSuggestCarYearFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView subTitleView;

  /**
   * May be null; it is read only by the subclass when it binds.
   */
  @Bindable
  protected ListSuggestFilterItemModel mFilterItem;

  /**
   * The parameter order, with subTitleView before rootLayout, matches the order in which the
   * subclass passes its bindings.
   */
  protected ListSuggestCarYearFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subTitleView, FrameLayout rootLayout, LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleView = subTitleView;
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
  }

  public abstract void setFilterItem(@Nullable ListSuggestFilterItemModel filterItem);
}
