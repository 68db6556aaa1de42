/*
 * Abstract binding for the device group card layout. It exposes a RecyclerView, an empty-state
 * text and an empty-state view as fields, and holds a bindable title. The inflate and bind
 * overloads create or wrap the layout through ViewDataBinding, using the default component when
 * none is given. setTitle is abstract: the implementation stores the value in mTitle, marks it
 * dirty and schedules a rebind that copies it into a TextView. getTitle returns mTitle directly.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Binding for R.layout.toolkit_view_device_group_card; ToolkitViewDeviceGroupCardBindingImpl fills the views.
 */
public abstract class ToolkitViewDeviceGroupCardBinding extends ViewDataBinding {
  /**
   * Written only by the implementation's setTitle; null until the first call. getTitle returns it
   * unchanged, null included.
   */
  @Bindable
  protected String mTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.view.View ivEmpty;

  /**
   * The three view arguments correspond to slots 1 to 3 of the implementation's bindings array.
   */
  protected ToolkitViewDeviceGroupCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvEmpty,
      android.view.View ivEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.ivEmpty = ivEmpty;
  }

  @NonNull
  public static ToolkitViewDeviceGroupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitViewDeviceGroupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ToolkitViewDeviceGroupCardBinding>inflateInternal(inflater, R.layout.toolkit_view_device_group_card, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitViewDeviceGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitViewDeviceGroupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the card is returned unattached.
    return ViewDataBinding.<ToolkitViewDeviceGroupCardBinding>inflateInternal(inflater, R.layout.toolkit_view_device_group_card, null, false, component);
  }

  public static ToolkitViewDeviceGroupCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitViewDeviceGroupCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from toolkit_view_device_group_card; no inflation happens here.
    return (ToolkitViewDeviceGroupCardBinding) bind(component, view, R.layout.toolkit_view_device_group_card);
  }

  /**
   * Implementations must also schedule a rebind, because getTitle only reads the field and nothing
   * else updates the view.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
