/*
 * Gives typed access to the single RecyclerView in R.layout.layout_module_car_active. It has no
 * bindable variables, so its use is to hand the list to other code. Each inflate and bind overload
 * delegates to ViewDataBinding, and the two-argument forms insert the default component.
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
 * Binding for R.layout.layout_module_car_active; LayoutModuleCarActiveBindingImpl fills the views and variables.
 */
public abstract class LayoutModuleCarActiveBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes. Its adapter and contents are set outside this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  /**
   * Passes _localFieldCount up to size the observed-field table, then keeps the list in a final
   * field.
   */
  protected LayoutModuleCarActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static LayoutModuleCarActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout params for the list's root.
    return ViewDataBinding.<LayoutModuleCarActiveBinding>inflateInternal(inflater, R.layout.layout_module_car_active, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutModuleCarActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false give a detached view tree.
    return ViewDataBinding.<LayoutModuleCarActiveBinding>inflateInternal(inflater, R.layout.layout_module_car_active, null, false,
        component);
  }

  public static LayoutModuleCarActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutModuleCarActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_module_car_active.
    return (LayoutModuleCarActiveBinding) bind(component, view, R.layout.layout_module_car_active);
  }
}
