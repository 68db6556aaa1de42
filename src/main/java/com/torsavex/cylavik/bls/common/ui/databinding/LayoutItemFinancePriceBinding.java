/*
 * Holds one grid cell view of the finance price item layout and two bindable values, a nullable
 * selected flag and a name. The implementing class supplies the setters.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_finance_price: one grid cell with its name and selected state.
 */
public abstract class LayoutItemFinancePriceBinding extends ViewDataBinding {
  /**
   * Bound view with id tv_grid_item_ll, typed as View. The implementing class drives its selected
   * state from mIsSelected.
   */
  @NonNull
  public final View tvGridItemLl;

  /**
   * Boxed, so it may be null; the implementing class unboxes null as false.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mName;

  protected LayoutItemFinancePriceBinding(Object _bindingComponent, View _root, int _localFieldCount, View tvGridItemLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGridItemLl = tvGridItemLl;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutItemFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding that DataBindingUtil maps to layout_item_finance_price.
    return DataBindingUtil.inflate(inflater, com.torsavex.cylavik.bls.common.ui.R.layout.layout_item_finance_price, root, attachToRoot);
  }
}
