/*
 * Declares the binding type for the car list empty state, R.layout.rtc_car_list_no_data_layout. It
 * exposes no view fields and no variables, so the type carries only the root and the static
 * factories. Each inflate and bind overload resolves to this one layout id.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for the empty state of the car list.
 */
public abstract class RtcCarListNoDataLayoutBinding extends ViewDataBinding {

  /**
   * Takes no view arguments; the root view is the only thing bound.
   */
  protected RtcCarListNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RtcCarListNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarListNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<RtcCarListNoDataLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_list_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcCarListNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarListNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached.
    return ViewDataBinding.<RtcCarListNoDataLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_list_no_data_layout, null, false, component);
  }

  public static RtcCarListNoDataLayoutBinding bind(@NonNull View view) {
    // Binds an empty-state view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcCarListNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from rtc_car_list_no_data_layout.
    return (RtcCarListNoDataLayoutBinding)bind(component, view, R.layout.rtc_car_list_no_data_layout);
  }
}
