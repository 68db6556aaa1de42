/*
 * Binds the car rank ad layout, whose only exposed view is gvAd, typed as a plain View, with no
 * bindable variables. The static factories inflate or bind R.layout.layout_car_rank_ad through
 * ViewDataBinding, using the default component unless one is passed.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.layout_car_rank_ad; LayoutCarRankAdBindingImpl fills the views and variables.
 */
public abstract class LayoutCarRankAdBinding extends ViewDataBinding {
  /**
   * Declared as View, so callers must cast it to its actual widget type before calling any
   * widget-specific method.
   */
  @NonNull
  public final android.view.View gvAd;

  protected LayoutCarRankAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View gvAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvAd = gvAd;
  }

  @NonNull
  public static LayoutCarRankAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so callers without one need only the inflater, the parent
    // and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCarRankAdBinding>inflateInternal(inflater, R.layout.layout_car_rank_ad, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCarRankAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is neither attached to a container nor given its layout
    // parameters here.
    return ViewDataBinding.<LayoutCarRankAdBinding>inflateInternal(inflater, R.layout.layout_car_rank_ad, null, false,
        component);
  }

  public static LayoutCarRankAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCarRankAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; it must have been inflated from layout_car_rank_ad or the cast
    // fails.
    return (LayoutCarRankAdBinding) bind(component, view, R.layout.layout_car_rank_ad);
  }
}
