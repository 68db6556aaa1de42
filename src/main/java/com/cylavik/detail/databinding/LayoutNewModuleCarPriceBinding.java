/*
 * Wraps the car price layout, which exposes one view, priceInfo, and has no variables to set.
 * inflate with a root passes that root and attachToRoot through, while inflate without one uses a
 * null root and false, so the result is detached. Overloads that lack a component use
 * DataBindingUtil's default one, and bind attaches the type to a view already inflated from the
 * layout.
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
 * Binding for R.layout.layout_new_module_car_price; LayoutNewModuleCarPriceBindingImpl fills the views and variables.
 */
public abstract class LayoutNewModuleCarPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View priceInfo;

  protected LayoutNewModuleCarPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View priceInfo) {
    // The base class keeps the component, root view and local field count; priceInfo is then fixed
    // for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.priceInfo = priceInfo;
  }

  @NonNull
  public static LayoutNewModuleCarPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewModuleCarPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewModuleCarPriceBinding>inflateInternal(inflater, R.layout.layout_new_module_car_price, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutNewModuleCarPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewModuleCarPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same call as the four-argument overload, with root null and attachToRoot false.
    return ViewDataBinding.<LayoutNewModuleCarPriceBinding>inflateInternal(inflater, R.layout.layout_new_module_car_price, null, false,
        component);
  }

  public static LayoutNewModuleCarPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewModuleCarPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding found for this layout id.
    return (LayoutNewModuleCarPriceBinding) bind(component, view, R.layout.layout_new_module_car_price);
  }
}
