/*
 * Gives typed entry points to inflate or bind the mp_item_device_info_layout_new layout, and
 * exposes three of its views as final fields. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to those that take one. Those pass the layout
 * id to ViewDataBinding.inflateInternal or bind. MpItemDeviceInfoLayoutNewBindingImpl finds the
 * views and hands them to the constructor, so the fields are set once and never change.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.R;

/**
 * Binding for R.layout.mp_item_device_info_layout_new; MpItemDeviceInfoLayoutNewBindingImpl fills the views.
 */
public abstract class MpItemDeviceInfoLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * Views arrive in the order recyclerView, tvName, tvValue, matching slots 1, 2 and 3 of the
   * subclass's id table; the subclass passes 0 for _localFieldCount.
   */
  protected MpItemDeviceInfoLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvName,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static MpItemDeviceInfoLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpItemDeviceInfoLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view stays unattached.
    return ViewDataBinding.<MpItemDeviceInfoLayoutNewBinding>inflateInternal(inflater, R.layout.mp_item_device_info_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static MpItemDeviceInfoLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpItemDeviceInfoLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<MpItemDeviceInfoLayoutNewBinding>inflateInternal(inflater, R.layout.mp_item_device_info_layout_new, null, false, component);
  }

  public static MpItemDeviceInfoLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MpItemDeviceInfoLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MpItemDeviceInfoLayoutNewBinding) bind(component, view, R.layout.mp_item_device_info_layout_new);
  }
}
