/*
 * Gives typed access to the single city text view of a location-debug row, and static ways to get
 * that binding. The inflate methods create the row from R.layout.item_location_debug, while bind
 * wraps a view already inflated from it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. A subclass
 * passes the found view through the protected constructor.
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
 * One city of the location debug list.
 */
public abstract class ItemLocationDebugBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cityTv;

  /**
   * cityTv must already be located in _root. _localFieldCount counts the observable objects this
   * binding watches.
   */
  protected ItemLocationDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cityTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTv = cityTv;
  }

  @NonNull
  public static ItemLocationDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationDebugBinding>inflateInternal(inflater, R.layout.item_location_debug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the row's own layout params are dropped. Use the
    // root overload for list rows.
    return ViewDataBinding.<ItemLocationDebugBinding>inflateInternal(inflater, R.layout.item_location_debug, null, false, component);
  }

  public static ItemLocationDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_location_debug yields this binding.
    return (ItemLocationDebugBinding)bind(component, view, R.layout.item_location_debug);
  }
}
