/*
 * Wraps the upward guide layout, exposing its single next-view container, and provides static
 * factories to inflate the layout or bind a view already inflated from it. With no bindable
 * variables, the binding serves only as typed access to that view. Every overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_guide_view_up.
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
 * Binding for R.layout.layout_guide_view_up; LayoutGuideViewUpBindingImpl fills the views and variables.
 */
public abstract class LayoutGuideViewUpBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutNextView;

  /**
   * Only one view is passed in; the subclass takes it from slot 1 of its mapped array.
   */
  protected LayoutGuideViewUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutNextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNextView = layoutNextView;
  }

  @NonNull
  public static LayoutGuideViewUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideViewUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is given it supplies layout params, and attachToRoot also adds the view to it.
    return ViewDataBinding.<LayoutGuideViewUpBinding>inflateInternal(inflater, R.layout.layout_guide_view_up, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutGuideViewUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideViewUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is returned detached.
    return ViewDataBinding.<LayoutGuideViewUpBinding>inflateInternal(inflater, R.layout.layout_guide_view_up, null, false,
        component);
  }

  public static LayoutGuideViewUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGuideViewUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base resolves for layout_guide_view_up.
    return (LayoutGuideViewUpBinding) bind(component, view, R.layout.layout_guide_view_up);
  }
}
