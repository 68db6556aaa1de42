/*
 * Declares the typed binding for fragment_relevant_recommend, whose one exposed child,
 * linearLayout, is a FrameLayout. The static inflate and bind methods hand the layout id to
 * ViewDataBinding. Each short overload supplies DataBindingUtil's default component before
 * forwarding.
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
 * Binding for R.layout.fragment_relevant_recommend; FragmentRelevantRecommendBindingImpl fills the views and variables.
 */
public abstract class FragmentRelevantRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout linearLayout;

  protected FragmentRelevantRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the child reference cannot be swapped after construction.
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static FragmentRelevantRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the view is
    // not added to it.
    return ViewDataBinding.<FragmentRelevantRecommendBinding>inflateInternal(inflater, R.layout.fragment_relevant_recommend, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentRelevantRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelevantRecommendBinding>inflateInternal(inflater, R.layout.fragment_relevant_recommend, null, false,
        component);
  }

  public static FragmentRelevantRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRelevantRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_relevant_recommend, the layout id passed
    // along.
    return (FragmentRelevantRecommendBinding) bind(component, view, R.layout.fragment_relevant_recommend);
  }
}
