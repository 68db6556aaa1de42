/*
 * Declares no view fields for R.layout.layout_new_module_car_finance_info_for_new_price, so
 * callers reach it only through two bindable variables: an Object-typed click listener and a
 * FinancialStyleModel. Both setters are abstract, so writing mClickListener and mFinancialStyle is
 * left to the subclass, and the getters return those fields. Every inflate and bind overload
 * resolves the layout through ViewDataBinding and supplies the default component when none is
 * given.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.layout_new_module_car_finance_info_for_new_price; LayoutNewModuleCarFinanceInfoForNewPriceBindingImpl fills the views and variables.
 */
public abstract class LayoutNewModuleCarFinanceInfoForNewPriceBinding extends ViewDataBinding {
  /**
   * Typed as Object, so no listener type is enforced here. It is null until set.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Read back by getFinancialStyle. It is written only by the subclass's setFinancialStyle.
   */
  @Bindable
  protected com.oblalor.android.network.model.FinancialStyleModel mFinancialStyle;

  /**
   * Takes no views, only the values ViewDataBinding needs, including _localFieldCount to size its
   * observed-field table.
   */
  protected LayoutNewModuleCarFinanceInfoForNewPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: mClickListener changes only if the subclass assigns it.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract, like setClickListener.
   */
  public abstract void setFinancialStyle(@Nullable com.oblalor.android.network.model.FinancialStyleModel financialStyle);

  @Nullable
  public com.oblalor.android.network.model.FinancialStyleModel getFinancialStyle() {
    return mFinancialStyle;
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoForNewPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoForNewPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the view. When it is false, root only provides
    // layout params.
    return ViewDataBinding.<LayoutNewModuleCarFinanceInfoForNewPriceBinding>inflateInternal(inflater, R.layout.layout_new_module_car_finance_info_for_new_price, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoForNewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoForNewPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false inflate the module detached.
    return ViewDataBinding.<LayoutNewModuleCarFinanceInfoForNewPriceBinding>inflateInternal(inflater, R.layout.layout_new_module_car_finance_info_for_new_price, null, false,
        component);
  }

  public static LayoutNewModuleCarFinanceInfoForNewPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewModuleCarFinanceInfoForNewPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from this layout.
    return (LayoutNewModuleCarFinanceInfoForNewPriceBinding) bind(component, view, R.layout.layout_new_module_car_finance_info_for_new_price);
  }
}
