/*
 * Exposes the four TextViews of item_device_info_layout as public fields and provides the static
 * inflate and bind factories that create the binding. Every factory ends in ViewDataBinding with
 * this layout's resource id, and the concrete subclass resolves the views by id. No bindable
 * variables are declared, so callers set text on the views directly.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.item_device_info_layout; ItemDeviceInfoLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemDeviceInfoLayoutBinding extends ViewDataBinding {
  /**
   * The four views are assigned in the constructor in the order nameView, tvName, tvValue,
   * valueView, and the subclass must pass them in that same order.
   */
  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvValue;

  @NonNull
  public final android.widget.TextView valueView;

  protected ItemDeviceInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameView,
      android.widget.TextView tvName,
      android.widget.TextView tvValue,
      android.widget.TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.valueView = valueView;
  }

  @NonNull
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating with the default component keeps every three-argument call on the single
    // four-argument inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ItemDeviceInfoLayoutBinding>inflateInternal(inflater, R.layout.item_device_info_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left detached, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<ItemDeviceInfoLayoutBinding>inflateInternal(inflater, R.layout.item_device_info_layout, null, false,
        component);
  }

  public static ItemDeviceInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, and the cast
    // yields this type.
    return (ItemDeviceInfoLayoutBinding) bind(component, view, R.layout.item_device_info_layout);
  }
}
