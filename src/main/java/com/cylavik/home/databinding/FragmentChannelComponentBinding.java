/*
 * Exposes the five views of the fragment_channel_component layout, the root among them, as typed
 * final fields, and builds bindings for that layout. The overloads without a component pass the
 * default DataBindingUtil component to the deprecated ones. Those hand
 * R.layout.fragment_channel_component to ViewDataBinding, which builds the concrete subclass for
 * that layout. Callers reach the refresh layout, its header, the recycler view and the error
 * container through these fields, with no id lookups.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.view.HomeClassicsHeader;
import com.cylavik.home.widget.TouchMonitorFrameLayout;
import com.cylavik.home.widget.nested.GZNestedRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentChannelComponentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final HomeClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * The layout's root view; the concrete subclass takes it from slot 0 of the bindings array, not
   * from an id.
   */
  @NonNull
  public final TouchMonitorFrameLayout rootContainer;

  @NonNull
  public final GZNestedRecyclerView rootRecyclerView;

  /**
   * Views arrive in field-name order, not layout order; the subclass passes each from its own
   * array slot in exactly this order.
   */
  protected FragmentChannelComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout errorContainer, HomeClassicsHeader refreshHeader,
      SmartRefreshLayout refreshView, TouchMonitorFrameLayout rootContainer,
      GZNestedRecyclerView rootRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.refreshHeader = refreshHeader;
    this.refreshView = refreshView;
    this.rootContainer = rootContainer;
    this.rootRecyclerView = rootRecyclerView;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentChannelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_channel_component instead of inflating a new one.
   */
  public static FragmentChannelComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelComponentBinding>inflateInternal(inflater, R.layout.fragment_channel_component, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChannelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentChannelComponentBinding>inflateInternal(inflater, R.layout.fragment_channel_component, null, false, component);
  }

  @Deprecated
  public static FragmentChannelComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelComponentBinding)bind(component, view, R.layout.fragment_channel_component);
  }
}
