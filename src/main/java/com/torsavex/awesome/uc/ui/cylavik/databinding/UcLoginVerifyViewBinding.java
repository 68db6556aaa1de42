/*
 * Typed handle for the uc_login_verify_view layout: the static inflate overloads build a new view
 * tree and the bind overloads attach to an existing one. Each overload without a component passes
 * on the default DataBindingUtil component, and every path ends in ViewDataBinding with the
 * uc_login_verify_view layout id.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.R;

/**
 * Binding for R.layout.uc_login_verify_view; UcLoginVerifyViewBindingImpl fills the views.
 */
public abstract class UcLoginVerifyViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * UcLoginVerifyViewBindingImpl passes 0.
   */
  protected UcLoginVerifyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UcLoginVerifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UcLoginVerifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UcLoginVerifyViewBinding>inflateInternal(inflater, R.layout.uc_login_verify_view, root, attachToRoot, component);
  }

  @NonNull
  public static UcLoginVerifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UcLoginVerifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and is never added to a parent.
    return ViewDataBinding.<UcLoginVerifyViewBinding>inflateInternal(inflater, R.layout.uc_login_verify_view, null, false, component);
  }

  public static UcLoginVerifyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UcLoginVerifyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated uc_login_verify_view, or the binding does not match
    // this layout.
    return (UcLoginVerifyViewBinding) bind(component, view, R.layout.uc_login_verify_view);
  }
}
