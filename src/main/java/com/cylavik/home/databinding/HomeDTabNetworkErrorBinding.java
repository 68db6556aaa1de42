/*
 * Gives typed access to the home_d_tab_network_error layout by inflating it or by attaching to a
 * view that already holds it. The four inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout id, and the two bind overloads into
 * ViewDataBinding.bind. Missing component arguments default to
 * DataBindingUtil.getDefaultComponent(). No view fields or variables are declared, so only the
 * root is reachable.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.home_d_tab_network_error; HomeDTabNetworkErrorBindingImpl fills the views and variables.
 */
public abstract class HomeDTabNetworkErrorBinding extends ViewDataBinding {
  /**
   * Callable only from a subclass, which passes 0 for _localFieldCount since it observes no
   * fields.
   */
  protected HomeDTabNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeDTabNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDTabNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and with attachToRoot true the new view is added to it.
    return ViewDataBinding.<HomeDTabNetworkErrorBinding>inflateInternal(inflater, R.layout.home_d_tab_network_error, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeDTabNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDTabNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must place the returned root in a view group itself.
    return ViewDataBinding.<HomeDTabNetworkErrorBinding>inflateInternal(inflater, R.layout.home_d_tab_network_error, null, false,
        component);
  }

  public static HomeDTabNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDTabNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on view instead of creating another.
    return (HomeDTabNetworkErrorBinding) bind(component, view, R.layout.home_d_tab_network_error);
  }
}
