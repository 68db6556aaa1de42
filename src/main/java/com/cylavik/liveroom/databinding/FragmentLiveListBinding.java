/*
 * Declares the typed handle for the fragment_live_list layout, exposing its title bar, top line
 * and view pager as View fields set once in the constructor. Callers get an instance either from
 * the inflate overloads, which build the tree and binding together, or from bind on a tree already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.fragment_live_list; FragmentLiveListBindingImpl fills the views and variables.
 */
public abstract class FragmentLiveListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View titleBar;

  @NonNull
  public final android.view.View topLine;

  @NonNull
  public final android.view.View viewPager;

  /**
   * All three views are typed as plain View, so callers must cast them before using any
   * widget-specific method.
   */
  protected FragmentLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View titleBar,
      android.view.View topLine,
      android.view.View viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller attaches
    // the root later.
    return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, null, false,
        component);
  }

  public static FragmentLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_live_list, the layout id the lookup
    // uses.
    return (FragmentLiveListBinding) bind(component, view, R.layout.fragment_live_list);
  }
}
