/*
 * Lets callers obtain a LayoutSaleApplyBinding by inflating R.layout.layout_sale_apply or by
 * binding a view that was already inflated from it. The short overloads default the component to
 * DataBindingUtil.getDefaultComponent() and delegate. The full ones pass the layout id to
 * ViewDataBinding, which creates the binding.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.layout_sale_apply; LayoutSaleApplyBindingImpl fills the views and variables.
 */
public abstract class LayoutSaleApplyBinding extends ViewDataBinding {
  /**
   * Subclasses pass their count of watched observable fields; LayoutSaleApplyBindingImpl passes 0.
   */
  protected LayoutSaleApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSaleApplyBinding>inflateInternal(inflater, R.layout.layout_sale_apply, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view comes back detached, without parent layout parameters.
    return ViewDataBinding.<LayoutSaleApplyBinding>inflateInternal(inflater, R.layout.layout_sale_apply, null, false,
        component);
  }

  public static LayoutSaleApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSaleApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_sale_apply, since the result is cast to this type.
    return (LayoutSaleApplyBinding) bind(component, view, R.layout.layout_sale_apply);
  }
}
