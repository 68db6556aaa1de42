/*
 * Gives typed access to the live anchor list fragment's views: a recycler view inside a
 * SmartRefreshLayout, the content and no-data views, and the binding of an included title bar
 * layout. It declares no bindable variables, so instances serve only as view holders. The inflate
 * and bind overloads all end in ViewDataBinding with this layout's id.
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
 * Binding for R.layout.fragment_live_anchor_list; FragmentLiveAnchorListBindingImpl fills the views and variables.
 */
public abstract class FragmentLiveAnchorListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contentLayout;

  @NonNull
  public final android.view.View layoutNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The scwang SmartRefreshLayout, which supplies the pull-to-refresh and load-more gestures
   * around the list.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a View, so its own fields reach the title bar's views. For
   * example, titleBar.getRoot() returns the included layout's root.
   */
  @NonNull
  public final LayoutLiveAnchorListTitleBinding titleBar;

  protected FragmentLiveAnchorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentLayout,
      android.view.View layoutNoData,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      LayoutLiveAnchorListTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    // Makes this binding the container of the title binding, so any rebind the title binding
    // requests is routed through this one and both execute together.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentLiveAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveAnchorListBinding>inflateInternal(inflater, R.layout.fragment_live_anchor_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentLiveAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveAnchorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveAnchorListBinding>inflateInternal(inflater, R.layout.fragment_live_anchor_list, null, false,
        component);
  }

  public static FragmentLiveAnchorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveAnchorListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveAnchorListBinding) bind(component, view, R.layout.fragment_live_anchor_list);
  }
}
