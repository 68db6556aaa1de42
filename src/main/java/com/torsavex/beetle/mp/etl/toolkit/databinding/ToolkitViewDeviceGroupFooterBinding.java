/*
 * Abstract binding for the device group footer layout. It exposes no views and no variables; it
 * only provides the factories. The inflate overloads inflate
 * R.layout.toolkit_view_device_group_footer through ViewDataBinding.inflateInternal, filling in
 * the default component when none is passed. The bind overloads wrap a view already inflated from
 * that layout.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Binding for R.layout.toolkit_view_device_group_footer; ToolkitViewDeviceGroupFooterBindingImpl fills the views.
 */
public abstract class ToolkitViewDeviceGroupFooterBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with IDs or bound expressions.
   */
  protected ToolkitViewDeviceGroupFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolkitViewDeviceGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot true, the footer is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitViewDeviceGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolkitViewDeviceGroupFooterBinding>inflateInternal(inflater, R.layout.toolkit_view_device_group_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitViewDeviceGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitViewDeviceGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the footer unattached.
    return ViewDataBinding.<ToolkitViewDeviceGroupFooterBinding>inflateInternal(inflater, R.layout.toolkit_view_device_group_footer, null, false, component);
  }

  public static ToolkitViewDeviceGroupFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitViewDeviceGroupFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a toolkit_view_device_group_footer inflation.
    return (ToolkitViewDeviceGroupFooterBinding) bind(component, view, R.layout.toolkit_view_device_group_footer);
  }
}
