/*
 * Abstract data-binding class for the mp_activity_react_native_fragment layout, with the view
 * wiring left to its Impl subclass. The inflate overloads inflate that layout and return its
 * binding, and the bind overloads wrap a view already inflated from it. The overloads that take no
 * component pass DataBindingUtil's default component, so all of them end in inflateInternal or in
 * ViewDataBinding's bind.
 */
package com.torsavex.beetle.mp.brl.rn.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.brl.rn.biz.R;

/**
 * Binding for R.layout.mp_activity_react_native_fragment; MpActivityReactNativeFragmentBindingImpl fills the views.
 */
public abstract class MpActivityReactNativeFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding tracks; the Impl passes 0.
   */
  protected MpActivityReactNativeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MpActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MpActivityReactNativeFragmentBinding>inflateInternal(inflater, R.layout.mp_activity_react_native_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MpActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MpActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<MpActivityReactNativeFragmentBinding>inflateInternal(inflater, R.layout.mp_activity_react_native_fragment, null, false, component);
  }

  public static MpActivityReactNativeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MpActivityReactNativeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout, or the binding looked up for
    // this layout id will not match.
    return (MpActivityReactNativeFragmentBinding) bind(component, view, R.layout.mp_activity_react_native_fragment);
  }
}
