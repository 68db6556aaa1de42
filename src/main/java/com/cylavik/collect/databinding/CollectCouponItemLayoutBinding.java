/*
 * Declares the typed binding for one coupon item row: three named views, itemIcon, ruleBtnView and
 * ruleDetailView, and one bindable CouponItemModel. inflate builds a new row tree from the layout
 * and bind wraps an existing one. Overloads lacking a component use the default binding component.
 * The subclass implements setItem and owns the dirty tracking.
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
 * Binding for R.layout.collect_coupon_item_layout; CollectCouponItemLayoutBindingImpl fills the views and variables.
 */
public abstract class CollectCouponItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemIcon;

  /**
   * Both rule views are plain Views that the binding never writes to; any state they show is set
   * by callers.
   */
  @NonNull
  public final android.view.View ruleBtnView;

  @NonNull
  public final android.view.View ruleDetailView;

  /**
   * Null until setItem runs; getItem returns the last value stored there.
   */
  @Bindable
  protected com.cylavik.collect.model.CouponItemModel mItem;

  /**
   * Views arrive in slot order itemIcon, ruleBtnView, ruleDetailView, as the subclass reads them
   * from slots 1 to 3.
   */
  protected CollectCouponItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemIcon,
      android.view.View ruleBtnView,
      android.view.View ruleDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.ruleBtnView = ruleBtnView;
    this.ruleDetailView = ruleDetailView;
  }

  public abstract void setItem(@Nullable com.cylavik.collect.model.CouponItemModel item);

  @Nullable
  public com.cylavik.collect.model.CouponItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static CollectCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectCouponItemLayoutBinding>inflateInternal(inflater, R.layout.collect_coupon_item_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CollectCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false: the new tree is detached and gets no layout params from any parent.
   */
  @NonNull
  public static CollectCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectCouponItemLayoutBinding>inflateInternal(inflater, R.layout.collect_coupon_item_layout, null, false,
        component);
  }

  public static CollectCouponItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectCouponItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectCouponItemLayoutBinding) bind(component, view, R.layout.collect_coupon_item_layout);
  }
}
