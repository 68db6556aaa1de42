/*
 * Declares the binding for the room pager layout: a VerticalViewPager and a GzLoadingView, both
 * set once through the constructor, and no bindable variables. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.rtc_room_vp_layout, with or without a parent. The
 * bind overloads attach to an already inflated view of the layout, and overloads that lack a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for the live room pager: the vertical pager of rooms and the loading layer over it.
 */
public abstract class RtcRoomVpLayoutBinding extends ViewDataBinding {

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.VerticalViewPager viewPager;

  @NonNull
  public final com.torsavex.cylavik.bls.common.view.GzLoadingView viewLiveLoading;

  protected RtcRoomVpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.content.rtc.view.VerticalViewPager viewPager,
      com.torsavex.cylavik.bls.common.view.GzLoadingView viewLiveLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.viewLiveLoading = viewLiveLoading;
  }

  @NonNull
  public static RtcRoomVpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcRoomVpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, like the other overload that takes a component; the overloads without
    // one pass the default component.
    return ViewDataBinding.<RtcRoomVpLayoutBinding>inflateInternal(inflater, R.layout.rtc_room_vp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcRoomVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcRoomVpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RtcRoomVpLayoutBinding>inflateInternal(inflater, R.layout.rtc_room_vp_layout, null, false, component);
  }

  /**
   * Binds a view inflated from rtc_room_vp_layout by a plain LayoutInflater, so it had no binding
   * yet.
   */
  public static RtcRoomVpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcRoomVpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcRoomVpLayoutBinding)bind(component, view, R.layout.rtc_room_vp_layout);
  }
}
