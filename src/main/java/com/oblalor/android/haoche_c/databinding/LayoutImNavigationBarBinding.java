/*
 * Typed handle for layout_im_navigation_bar. It holds that layout's single NavigationBar view and
 * binds no variables. Its inflate and bind overloads pass this layout's id to ViewDataBinding and
 * use the default component when the caller gives none.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.im.ui.base.widget.NavigationBar;
import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_im_navigation_bar; LayoutImNavigationBarBindingImpl maps its views, which bind no variables.
 */
public abstract class LayoutImNavigationBarBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never null, so callers set up the bar directly on it.
   */
  @NonNull
  public final NavigationBar navigationBar;

  protected LayoutImNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navigationBar) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged.
    return ViewDataBinding.<LayoutImNavigationBarBinding>inflateInternal(inflater, R.layout.layout_im_navigation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form inflates with no parent and attachToRoot false, so the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutImNavigationBarBinding>inflateInternal(inflater, R.layout.layout_im_navigation_bar, null, false, component);
  }

  public static LayoutImNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view and this layout id is of this type.
    return (LayoutImNavigationBarBinding)bind(component, view, R.layout.layout_im_navigation_bar);
  }
}
