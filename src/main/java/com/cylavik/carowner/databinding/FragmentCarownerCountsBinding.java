/*
 * Gives typed access to fragment_carowner_counts and exposes its GridView as gridView. The inflate
 * overloads either attach the new view to a given parent or create it detached, and the bind
 * overloads wrap a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the class adds nothing
 * beyond the view field and these factories.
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
 * Binding for R.layout.fragment_carowner_counts; FragmentCarownerCountsBindingImpl fills the views and variables.
 */
public abstract class FragmentCarownerCountsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView gridView;

  protected FragmentCarownerCountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  @NonNull
  public static FragmentCarownerCountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerCountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentCarownerCountsBinding>inflateInternal(inflater, R.layout.fragment_carowner_counts, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentCarownerCountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerCountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<FragmentCarownerCountsBinding>inflateInternal(inflater, R.layout.fragment_carowner_counts, null, false,
        component);
  }

  public static FragmentCarownerCountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarownerCountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_carowner_counts.
    return (FragmentCarownerCountsBinding) bind(component, view, R.layout.fragment_carowner_counts);
  }
}
