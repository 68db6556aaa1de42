/*
 * Offers typed ways to inflate R.layout.layout_red_point or to attach a binding to a view already
 * built from it. The overloads without a component substitute DataBindingUtil's default and
 * delegate to the overloads that take one, which pass this layout id to ViewDataBinding's
 * inflateInternal or bind. The binding carries no view fields and no variables of its own.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_red_point; LayoutRedPointBindingImpl fills the views and variables.
 */
public abstract class LayoutRedPointBinding extends ViewDataBinding {
  /**
   * Subclasses call this with their local field count; the concrete class uses 0.
   */
  protected LayoutRedPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so every inflate path reaches the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned view is not added to root, though root still sets
    // its layout params.
    return ViewDataBinding.<LayoutRedPointBinding>inflateInternal(inflater, R.layout.layout_red_point, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<LayoutRedPointBinding>inflateInternal(inflater, R.layout.layout_red_point, null, false,
        component);
  }

  public static LayoutRedPointBinding bind(@NonNull View view) {
    // Delegates with the default component so both bind paths share one cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRedPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_red_point.
    return (LayoutRedPointBinding) bind(component, view, R.layout.layout_red_point);
  }
}
