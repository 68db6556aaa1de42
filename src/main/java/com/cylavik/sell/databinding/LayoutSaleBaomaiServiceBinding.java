/*
 * Supplies LayoutSaleBaomaiServiceBinding instances by inflating
 * R.layout.layout_sale_baomai_service or by binding an existing view of that layout. Calls without
 * a component are routed through the matching overload with DataBindingUtil.getDefaultComponent().
 * Those overloads leave creation of the concrete binding to ViewDataBinding.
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
 * Binding for R.layout.layout_sale_baomai_service; LayoutSaleBaomaiServiceBindingImpl fills the views and variables.
 */
public abstract class LayoutSaleBaomaiServiceBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and watched-field count straight to ViewDataBinding;
   * LayoutSaleBaomaiServiceBindingImpl uses a count of 0.
   */
  protected LayoutSaleBaomaiServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSaleBaomaiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleBaomaiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the new view takes its layout parameters from it and, if attachToRoot
    // is true, is added to it.
    return ViewDataBinding.<LayoutSaleBaomaiServiceBinding>inflateInternal(inflater, R.layout.layout_sale_baomai_service, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSaleBaomaiServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleBaomaiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutSaleBaomaiServiceBinding>inflateInternal(inflater, R.layout.layout_sale_baomai_service, null, false,
        component);
  }

  public static LayoutSaleBaomaiServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSaleBaomaiServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSaleBaomaiServiceBinding) bind(component, view, R.layout.layout_sale_baomai_service);
  }
}
