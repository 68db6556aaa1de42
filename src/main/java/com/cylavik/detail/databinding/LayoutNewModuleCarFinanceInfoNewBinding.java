/*
 * Holds the views and variables of the car finance info layout and gives the static ways to obtain
 * one. The inflate overloads that lack a component fill in DataBindingUtil's default one and end
 * in inflateInternal with this layout id. The overloads without a root inflate detached, with root
 * null and attachToRoot false, while bind wraps a view already inflated from the layout. The click
 * listener and finance text are kept as untyped fields, and their setters are abstract, so the
 * subclass decides how a new value reaches the views.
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
 * Binding for R.layout.layout_new_module_car_finance_info_new; LayoutNewModuleCarFinanceInfoNewBindingImpl fills the views and variables.
 */
public abstract class LayoutNewModuleCarFinanceInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView applyLoanView;

  @NonNull
  public final android.view.View priceLabelView;

  /**
   * Stored untyped; only the subclass setter writes it, and getClickListener reads it back.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected Object mFinanceText;

  /**
   * Passes the component, root and local field count to ViewDataBinding before storing the two
   * views the subclass found.
   */
  protected LayoutNewModuleCarFinanceInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView applyLoanView,
      android.view.View priceLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyLoanView = applyLoanView;
    this.priceLabelView = priceLabelView;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setFinanceText(@Nullable Object financeText);

  @Nullable
  public Object getFinanceText() {
    return mFinanceText;
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewModuleCarFinanceInfoNewBinding>inflateInternal(inflater, R.layout.layout_new_module_car_finance_info_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewModuleCarFinanceInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the caller adds the root view
    // to a parent itself.
    return ViewDataBinding.<LayoutNewModuleCarFinanceInfoNewBinding>inflateInternal(inflater, R.layout.layout_new_module_car_finance_info_new, null, false,
        component);
  }

  public static LayoutNewModuleCarFinanceInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewModuleCarFinanceInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout and narrows the base result to this type.
    return (LayoutNewModuleCarFinanceInfoNewBinding) bind(component, view, R.layout.layout_new_module_car_finance_info_new);
  }
}
