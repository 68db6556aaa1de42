/*
 * Binds a layout with no referenced views and no bindable variables. The class only forwards its
 * constructor arguments to ViewDataBinding and offers factories for layout_detail_page_module on
 * the support-library classes. All six factories end in inflateInternal or bind with that one
 * layout id.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_detail_page_module; LayoutDetailPageModuleBindingImpl fills the views and variables.
 */
public abstract class LayoutDetailPageModuleBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, so a subclass passes only the component, the root and the local
   * field count.
   */
  protected LayoutDetailPageModuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDetailPageModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailPageModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDetailPageModuleBinding>inflateInternal(inflater, R.layout.layout_detail_page_module, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutDetailPageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailPageModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return a detached root, which the caller must add to a view
    // group for it to be shown.
    return ViewDataBinding.<LayoutDetailPageModuleBinding>inflateInternal(inflater, R.layout.layout_detail_page_module, null, false,
        component);
  }

  public static LayoutDetailPageModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDetailPageModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from layout_detail_page_module, because the cast relies on the base class
    // returning this binding type.
    return (LayoutDetailPageModuleBinding) bind(component, view, R.layout.layout_detail_page_module);
  }
}
