/*
 * Declares the typed binding for fragment_relevant_car_tag, exposing the recycler_view child as
 * recyclerView. Static inflate and bind entry points resolve to a binding instance for that
 * layout. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the full forms, so only the full forms name the layout.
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
 * Binding for R.layout.fragment_relevant_car_tag; FragmentRelevantCarTagBindingImpl fills the views and variables.
 */
public abstract class FragmentRelevantCarTagBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View recyclerView;

  protected FragmentRelevantCarTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor from the mapped bindings array and typed only as View
    // here.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRelevantCarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantCarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelevantCarTagBinding>inflateInternal(inflater, R.layout.fragment_relevant_car_tag, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentRelevantCarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantCarTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached, and no layout params from a parent are applied
    // to it.
    return ViewDataBinding.<FragmentRelevantCarTagBinding>inflateInternal(inflater, R.layout.fragment_relevant_car_tag, null, false,
        component);
  }

  public static FragmentRelevantCarTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRelevantCarTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the layout id up through ViewDataBinding.bind and casts the result to this type.
    return (FragmentRelevantCarTagBinding) bind(component, view, R.layout.fragment_relevant_car_tag);
  }
}
