/*
 * Gives typed access to the name and value text views of one device-info row, and static ways to
 * get that binding. The inflate methods create the row from R.layout.item_device_info_layout,
 * while bind attaches to a view already inflated from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload hands
 * off to ViewDataBinding. A subclass finds the views in the root and passes them through the
 * protected constructor.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;

/**
 * One row of the device info list: a name and its value.
 */
public abstract class ItemDeviceInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * The caller locates both text views in _root and passes them in. _localFieldCount is how many
   * observable objects the binding tracks.
   */
  protected ItemDeviceInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInfoLayoutBinding>inflateInternal(inflater, R.layout.item_device_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, any layout params on the row's root element are
    // dropped. Rows placed in a list should use the overload that takes root.
    return ViewDataBinding.<ItemDeviceInfoLayoutBinding>inflateInternal(inflater, R.layout.item_device_info_layout, null, false, component);
  }

  public static ItemDeviceInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view must come from
    // item_device_info_layout.
    return (ItemDeviceInfoLayoutBinding)bind(component, view, R.layout.item_device_info_layout);
  }
}
