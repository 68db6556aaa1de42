/*
 * Gives typed entry points to inflate or bind the mp_host_change_fragment layout. Every overload
 * that lacks a component fills in DataBindingUtil.getDefaultComponent() and calls the overload
 * that takes one. That overload passes the layout id to ViewDataBinding.inflateInternal or bind,
 * which return the concrete binding. No view fields are declared, so views are reached only
 * through getRoot().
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
 * Binding for R.layout.mp_host_change_fragment; MpHostChangeFragmentBindingImpl fills the views.
 */
public abstract class MpHostChangeFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * MpHostChangeFragmentBindingImpl passes 0.
   */
  protected MpHostChangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MpHostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpHostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<MpHostChangeFragmentBinding>inflateInternal(inflater, R.layout.mp_host_change_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MpHostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpHostChangeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<MpHostChangeFragmentBinding>inflateInternal(inflater, R.layout.mp_host_change_fragment, null, false, component);
  }

  public static MpHostChangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MpHostChangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MpHostChangeFragmentBinding) bind(component, view, R.layout.mp_host_change_fragment);
  }
}
