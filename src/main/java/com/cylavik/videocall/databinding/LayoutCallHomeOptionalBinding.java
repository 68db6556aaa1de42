/*
 * Exposes the index and text views of an optional entry in the call home layout. It has no
 * bindable variables, so callers fill both text views directly. Static inflate and bind methods
 * create the binding or attach it to an existing view.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;

/**
 * Binding for R.layout.layout_call_home_optional; LayoutCallHomeOptionalBindingImpl fills the views and variables.
 */
public abstract class LayoutCallHomeOptionalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final android.widget.TextView tvText;

  /**
   * Views arrive in the order tvIndex, then tvText, and are set once.
   */
  protected LayoutCallHomeOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvIndex,
      android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.tvText = tvText;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static LayoutCallHomeOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static LayoutCallHomeOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallHomeOptionalBinding>inflateInternal(inflater, R.layout.layout_call_home_optional, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static LayoutCallHomeOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCallHomeOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallHomeOptionalBinding>inflateInternal(inflater, R.layout.layout_call_home_optional, null, false,
        component);
  }

  /**
   * The view must have been inflated from layout_call_home_optional.
   */
  public static LayoutCallHomeOptionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCallHomeOptionalBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCallHomeOptionalBinding) bind(component, view, R.layout.layout_call_home_optional);
  }
}
