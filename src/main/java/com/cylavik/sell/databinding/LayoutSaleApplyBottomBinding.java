/*
 * Offers the static factories for LayoutSaleApplyBottomBinding: inflate creates a new view tree
 * from R.layout.layout_sale_apply_bottom, and bind wraps a view already built from it. Overloads
 * lacking a component supply DataBindingUtil.getDefaultComponent() and forward, so every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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
 * Binding for R.layout.layout_sale_apply_bottom; LayoutSaleApplyBottomBindingImpl fills the views and variables.
 */
public abstract class LayoutSaleApplyBottomBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the concrete subclass supplies the views and a local field
   * count of 0.
   */
  protected LayoutSaleApplyBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSaleApplyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleApplyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root, when non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSaleApplyBottomBinding>inflateInternal(inflater, R.layout.layout_sale_apply_bottom, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSaleApplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleApplyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSaleApplyBottomBinding>inflateInternal(inflater, R.layout.layout_sale_apply_bottom, null, false,
        component);
  }

  public static LayoutSaleApplyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSaleApplyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_sale_apply_bottom for the cast to this type to hold.
    return (LayoutSaleApplyBottomBinding) bind(component, view, R.layout.layout_sale_apply_bottom);
  }
}
