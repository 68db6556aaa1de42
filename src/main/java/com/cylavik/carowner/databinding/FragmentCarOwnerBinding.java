/*
 * Gives typed access to fragment_car_owner, whose only view with an id is kept in recyclerView,
 * typed as a plain View. The inflate overloads either attach the new view to a given parent or
 * create it detached, and the bind overloads wrap a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The layout declares no
 * variables, so the class adds no setters.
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
 * Binding for R.layout.fragment_car_owner; FragmentCarOwnerBindingImpl fills the views and variables.
 */
public abstract class FragmentCarOwnerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View recyclerView;

  protected FragmentCarOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCarOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<FragmentCarOwnerBinding>inflateInternal(inflater, R.layout.fragment_car_owner, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentCarOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<FragmentCarOwnerBinding>inflateInternal(inflater, R.layout.fragment_car_owner, null, false,
        component);
  }

  public static FragmentCarOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_car_owner.
    return (FragmentCarOwnerBinding) bind(component, view, R.layout.fragment_car_owner);
  }
}
