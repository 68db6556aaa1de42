/*
 * Gives typed access to the no_more_data_layout resource. Each inflate and bind overload passes
 * that layout id to ViewDataBinding and returns the result as a NoMoreDataLayoutBinding. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent(), which is null unless
 * one was registered.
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
 * Binding for R.layout.no_more_data_layout; NoMoreDataLayoutBindingImpl fills the views and variables.
 */
public abstract class NoMoreDataLayoutBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build it. _localFieldCount is how many observable fields
   * that subclass watches, and NoMoreDataLayoutBindingImpl passes 0.
   */
  protected NoMoreDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NoMoreDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoMoreDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps its root view. When attachToRoot is false,
    // root only supplies layout params to the new view.
    return ViewDataBinding.<NoMoreDataLayoutBinding>inflateInternal(inflater, R.layout.no_more_data_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static NoMoreDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoMoreDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root view's layout_ attributes, so the caller
    // must give the view layout params when it adds the view to a parent.
    return ViewDataBinding.<NoMoreDataLayoutBinding>inflateInternal(inflater, R.layout.no_more_data_layout, null, false,
        component);
  }

  public static NoMoreDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NoMoreDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated no_more_data_layout, because the layout id is
    // what selects the binding class before the cast.
    return (NoMoreDataLayoutBinding) bind(component, view, R.layout.no_more_data_layout);
  }
}
