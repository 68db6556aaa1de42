/*
 * Gives callers a typed handle on the fragment_carowner_main layout, which exposes no views or
 * variables beyond its root. Every inflate and bind overload ends in a library call keyed by this
 * layout id. The short forms add DataBindingUtil.getDefaultComponent(), and the forms without a
 * parent pass null and false.
 */
package com.cylavik.carowner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.carowner.R;

/**
 * Binding for R.layout.fragment_carowner_main; FragmentCarownerMainBindingImpl fills the views and variables.
 */
public abstract class FragmentCarownerMainBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout names no child views. The count passed through is
   * the number of observed fields, which is zero in the subclass.
   */
  protected FragmentCarownerMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCarownerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarownerMainBinding>inflateInternal(inflater, R.layout.fragment_carowner_main, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentCarownerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached, so the caller must add it to a container.
    return ViewDataBinding.<FragmentCarownerMainBinding>inflateInternal(inflater, R.layout.fragment_carowner_main, null, false,
        component);
  }

  public static FragmentCarownerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarownerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_carowner_main.
    return (FragmentCarownerMainBinding) bind(component, view, R.layout.fragment_carowner_main);
  }
}
