/*
 * Declares the typed binding for the coupon dialog layout: one named RecyclerView and two bindable
 * variables, a click listener of any type and a UserCouponModel. Callers get instances from
 * inflate, for a new view tree, or bind, for one already inflated. Overloads without a component
 * use the default binding component. Values are written through the abstract setters, implemented
 * by the subclass, and read back through the getters.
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
 * Binding for R.layout.collect_coupon_dialog_layout; CollectCouponDialogLayoutBindingImpl fills the views and variables.
 */
public abstract class CollectCouponDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Declared as Object, so any value is accepted and a caller reading it back must cast it to the
   * listener type it expects.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Null until setCoupon runs; getCoupon returns the last value stored.
   */
  @Bindable
  protected com.cylavik.collect.model.UserCouponModel mCoupon;

  /**
   * _localFieldCount is how many observable fields the binding watches; the implementing class
   * passes 0.
   */
  protected CollectCouponDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setCoupon(@Nullable com.cylavik.collect.model.UserCouponModel coupon);

  @Nullable
  public com.cylavik.collect.model.UserCouponModel getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static CollectCouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectCouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectCouponDialogLayoutBinding>inflateInternal(inflater, R.layout.collect_coupon_dialog_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CollectCouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false: the returned tree is detached with no parent layout params.
   */
  @NonNull
  public static CollectCouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectCouponDialogLayoutBinding>inflateInternal(inflater, R.layout.collect_coupon_dialog_layout, null, false,
        component);
  }

  public static CollectCouponDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectCouponDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectCouponDialogLayoutBinding) bind(component, view, R.layout.collect_coupon_dialog_layout);
  }
}
