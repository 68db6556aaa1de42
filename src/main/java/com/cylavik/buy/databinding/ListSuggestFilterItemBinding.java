/*
 * Declares the views of a generic suggestion row (two texts, a price layout and the root frame)
 * and the filterItem slot that the concrete binding reads.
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

public abstract class ListSuggestFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Set by the subclass's setFilterItem. It may be null, which hides the row on the next bind.
   */
  @Bindable
  protected ListSuggestFilterItemModel mFilterItem;

  /**
   * Stores the views found by the subclass; the arguments follow the order in which the subclass
   * casts them.
   */
  protected ListSuggestFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, LinearLayout priceLayout, TextView subTitleView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.priceLayout = priceLayout;
    this.subTitleView = subTitleView;
    this.rootLayout = rootLayout;
  }

  public abstract void setFilterItem(@Nullable ListSuggestFilterItemModel filterItem);
}
