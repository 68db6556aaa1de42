/*
 * Gives typed access to the status fragment layout's content, loading, no-data and title views and
 * its floating tab bar container, plus one click listener variable stored as Object. The protected
 * constructor sets the views once. The setter is abstract and FragmentBaseStatusLayoutBindingImpl
 * binds no expressions, so setting the listener attaches it to no view by itself.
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
 * Binding for R.layout.fragment_base_status_layout; FragmentBaseStatusLayoutBindingImpl fills the views and variables.
 */
public abstract class FragmentBaseStatusLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like ivLoading, layoutNoData, loadingLayout and titleBar. Showing or
   * hiding them works directly, but calls specific to their real type need a cast.
   */
  @NonNull
  public final android.view.View contentLayout;

  /**
   * This is the only view typed as a container (FrameLayout), so children can be added to it
   * without a cast.
   */
  @NonNull
  public final android.widget.FrameLayout flFloatTabBar;

  @NonNull
  public final android.view.View ivLoading;

  @NonNull
  public final android.view.View layoutNoData;

  @NonNull
  public final android.view.View loadingLayout;

  @NonNull
  public final android.view.View titleBar;

  @Bindable
  protected Object mClickListener;

  /**
   * Views arrive in field order. The Impl passes slots 1 to 6 of its bindings array here, so that
   * order and its id table must agree.
   */
  protected FragmentBaseStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentLayout,
      android.widget.FrameLayout flFloatTabBar,
      android.view.View ivLoading,
      android.view.View layoutNoData,
      android.view.View loadingLayout,
      android.view.View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.flFloatTabBar = flFloatTabBar;
    this.ivLoading = ivLoading;
    this.layoutNoData = layoutNoData;
    this.loadingLayout = loadingLayout;
    this.titleBar = titleBar;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root, if given, only
   * supplies layout params.
   */
  @NonNull
  public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseStatusLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_status_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseStatusLayoutBinding>inflateInternal(inflater, R.layout.fragment_base_status_layout, null, false,
        component);
  }

  public static FragmentBaseStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBaseStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseStatusLayoutBinding) bind(component, view, R.layout.fragment_base_status_layout);
  }
}
