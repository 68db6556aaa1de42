/*
 * Declares the typed binding for the bottom coupon layout, which exposes one named view,
 * couponRoot, and no bindable variables. Instances come from inflate, which builds a new view
 * tree, or bind, which wraps an existing one. The overloads without a component use the default
 * binding component.
 */
package com.cylavik.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.R;

/**
 * Binding for R.layout.collect_bottom_coupon_layout; CollectBottomCouponLayoutBindingImpl fills the views and variables.
 */
public abstract class CollectBottomCouponLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View; methods of a narrower widget class need a cast.
   */
  @NonNull
  public final android.view.View couponRoot;

  protected CollectBottomCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View couponRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponRoot = couponRoot;
  }

  /**
   * When attachToRoot is true the new tree is added to root; either way the binding of the new
   * tree is returned.
   */
  @NonNull
  public static CollectBottomCouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectBottomCouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectBottomCouponLayoutBinding>inflateInternal(inflater, R.layout.collect_bottom_coupon_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CollectBottomCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectBottomCouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectBottomCouponLayoutBinding>inflateInternal(inflater, R.layout.collect_bottom_coupon_layout, null, false,
        component);
  }

  /**
   * Wraps a tree already inflated from this layout, for example by a plain LayoutInflater, passing
   * the default component on.
   */
  public static CollectBottomCouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectBottomCouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectBottomCouponLayoutBinding) bind(component, view, R.layout.collect_bottom_coupon_layout);
  }
}
