/*
 * Exposes the coupon pop layout's container view and two variables, a click listener typed as
 * Object and a LivePopCouponInfo. Callers get a binding by inflating
 * R.layout.layout_live_pop_coupon or by binding a view already inflated from it. They then set the
 * variables through the abstract setters, and the getters return the stored fields.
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
 * Binding for R.layout.layout_live_pop_coupon; LayoutLivePopCouponBindingImpl fills the views and variables.
 */
public abstract class LayoutLivePopCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View containerFrame;

  /**
   * Both variables stay null until their setters run, so the getters return null on a new binding.
   * The listener is typed Object, so any value is accepted.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.video.LivePopCouponInfo mInfo;

  protected LayoutLivePopCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View containerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrame = containerFrame;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setInfo(@Nullable com.oblalor.android.network.model.video.LivePopCouponInfo info);

  @Nullable
  public com.oblalor.android.network.model.video.LivePopCouponInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutLivePopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLivePopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLivePopCouponBinding>inflateInternal(inflater, R.layout.layout_live_pop_coupon, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is detached and has no parent
   * layout parameters. The caller adds it to a view tree.
   */
  @NonNull
  public static LayoutLivePopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLivePopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLivePopCouponBinding>inflateInternal(inflater, R.layout.layout_live_pop_coupon, null, false,
        component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again; bind picks the
   * binding class by the layout id and uses the default component.
   */
  public static LayoutLivePopCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLivePopCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLivePopCouponBinding) bind(component, view, R.layout.layout_live_pop_coupon);
  }
}
