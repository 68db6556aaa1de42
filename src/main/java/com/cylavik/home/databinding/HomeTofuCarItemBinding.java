/*
 * Typed view holder for the tofu car item layout. It exposes the price row, the item container and
 * one price text view as final fields, and keeps a single bindable SKU item whose setter is
 * abstract, so a concrete subclass turns each change into view updates. Instances come only from
 * the static inflate and bind factories, which all load home_tofu_car_item through
 * ViewDataBinding.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.entry.ToFuData;

public abstract class HomeTofuCarItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTofuCar;

  @NonNull
  public final TextView tvGzPrice;

  /**
   * Item shown by this row; it is null until setData is called, and getData returns the stored
   * reference.
   */
  @Bindable
  protected ToFuData.SkuData.SkuItem mData;

  /**
   * Keeps the view references found in the inflated layout; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected HomeTofuCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrice, LinearLayout llTofuCar, TextView tvGzPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrice = llPrice;
    this.llTofuCar = llTofuCar;
    this.tvGzPrice = tvGzPrice;
  }

  public abstract void setData(@Nullable ToFuData.SkuData.SkuItem data);

  @Nullable
  public ToFuData.SkuData.SkuItem getData() {
    return mData;
  }

  /**
   * Inflates a detached instance with the default component; the root's layout params are not
   * resolved without a parent.
   */
  @NonNull
  public static HomeTofuCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTofuCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeTofuCarItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_tofu_car_item, null, false, bindingComponent);
  }

  /**
   * Pass the list's container here so the root's layout params are resolved; attachToParent is
   * false when the caller adds the view itself.
   */
  @NonNull
  public static HomeTofuCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTofuCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (HomeTofuCarItemBinding) ViewDataBinding.inflateInternal(inflater,
        com.cylavik.home.R.layout.home_tofu_car_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps a view already inflated from home_tofu_car_item, using the default binding component;
   * the cast relies on that layout.
   */
  public static HomeTofuCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTofuCarItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeTofuCarItemBinding)bind(bindingComponent, view, com.cylavik.home.R.layout.home_tofu_car_item);
  }
}
