/*
 * Exposes a single view, linearLayout, of the discovery fragment layout, and no variables.
 * Instances come from inflate, which attaches to a root only when one is given with attachToRoot
 * true, or from bind on a view already inflated from this layout. Overloads without a component
 * use DataBindingUtil's default one.
 */
package com.cylavik.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.discovery.R;

/**
 * Binding for R.layout.fragment_discovery; FragmentDiscoveryBindingImpl fills the views and variables.
 */
public abstract class FragmentDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View linearLayout;

  protected FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View linearLayout) {
    // The base class keeps the component, root and local field count; the view field is then set
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_discovery, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached form: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_discovery, null, false,
        component);
  }

  public static FragmentDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for this layout id to this type.
    return (FragmentDiscoveryBinding) bind(component, view, R.layout.fragment_discovery);
  }
}
