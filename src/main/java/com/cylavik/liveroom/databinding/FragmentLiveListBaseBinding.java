/*
 * Declares the typed handle for the base live-list fragment layout. Six public final fields hold
 * the content area, empty-data view, error view, RecyclerView, refresh button and refresh
 * container, and the constructor fills each of them once. The inflate overloads build the tree and
 * its binding together through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * already inflated from fragment_live_list_base. Overloads that take no component fall back to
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
 * Binding for R.layout.fragment_live_list_base; FragmentLiveListBaseBindingImpl fills the views and variables.
 */
public abstract class FragmentLiveListBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contentLayout;

  @NonNull
  public final android.view.View layoutNoData;

  @NonNull
  public final android.view.View llError;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View refreshButton;

  @NonNull
  public final android.view.View refreshLayout;

  /**
   * The subclass passes the views it found by id. _localFieldCount tells the base class how many
   * observable fields to track; FragmentLiveListBaseBindingImpl passes 0.
   */
  protected FragmentLiveListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentLayout,
      android.view.View layoutNoData,
      android.view.View llError,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View refreshButton,
      android.view.View refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.layoutNoData = layoutNoData;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentLiveListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent still supplies layout parameters for the new root, which
    // the parentless overloads below cannot do.
    return ViewDataBinding.<FragmentLiveListBaseBinding>inflateInternal(inflater, R.layout.fragment_live_list_base, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentLiveListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is left unattached.
    return ViewDataBinding.<FragmentLiveListBaseBinding>inflateInternal(inflater, R.layout.fragment_live_list_base, null, false,
        component);
  }

  public static FragmentLiveListBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveListBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_live_list_base, since the lookup is keyed
    // by that layout id.
    return (FragmentLiveListBaseBinding) bind(component, view, R.layout.fragment_live_list_base);
  }
}
