/*
 * Typed entry points and the click-listener variable for item_get_coupon. The inflate overloads
 * create a new view tree and the bind overloads wrap an existing one. Those without a component
 * fall back to DataBindingUtil's default, and all of them resolve the concrete binding through
 * ViewDataBinding with R.layout.item_get_coupon. The concrete setClickListener is the one that
 * writes mClickListener.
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
 * Binding for R.layout.item_get_coupon; ItemGetCouponBindingImpl fills the views and variables.
 */
public abstract class ItemGetCouponBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ItemGetCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide how the listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGetCouponBinding>inflateInternal(inflater, R.layout.item_get_coupon, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemGetCouponBinding>inflateInternal(inflater, R.layout.item_get_coupon, null, false,
        component);
  }

  public static ItemGetCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGetCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_get_coupon.
    return (ItemGetCouponBinding) bind(component, view, R.layout.item_get_coupon);
  }
}
