/*
 * Typed holder for the two FrameLayouts of the React Native fragment layout, built on
 * ViewDataBinding. Every inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent(). The overloads that take no parent inflate with a null
 * root and no attaching, so the caller adds the view itself. bind works on a view that is already
 * inflated and casts the ViewDataBinding found for this layout id to this type.
 */
package com.torsavex.awesome.grn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.R;

/**
 * Binding for R.layout.grn_activity_react_native_fragment; GrnActivityReactNativeFragmentBindingImpl fills the views.
 */
public abstract class GrnActivityReactNativeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout subContainer;

  @NonNull
  public final android.widget.FrameLayout mainContainer;

  /**
   * Subclasses pass the container views found in the inflated hierarchy; the count of observed
   * local fields goes to ViewDataBinding unchanged.
   */
  protected GrnActivityReactNativeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout subContainer,
      android.widget.FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subContainer = subContainer;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static GrnActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to root.
    return ViewDataBinding.<GrnActivityReactNativeFragmentBinding>inflateInternal(inflater, R.layout.grn_activity_react_native_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GrnActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrnActivityReactNativeFragmentBinding>inflateInternal(inflater, R.layout.grn_activity_react_native_fragment, null, false, component);
  }

  public static GrnActivityReactNativeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GrnActivityReactNativeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrnActivityReactNativeFragmentBinding) bind(component, view, R.layout.grn_activity_react_native_fragment);
  }
}
