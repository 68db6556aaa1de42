/*
 * Declares the typed handle for the car-source list item layout. It exposes an image view, a
 * sale-status icon and three text views for brand, description and price, and the constructor sets
 * each once. The inflate overloads build a fresh tree with its binding. The bind overloads attach
 * to a tree already inflated from item_car_source_layout. Overloads without a component use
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
 * Binding for R.layout.item_car_source_layout; ItemCarSourceLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemCarSourceLayoutBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView, so the image is loaded through that library's image pipeline rather
   * than set on a plain ImageView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgView;

  @NonNull
  public final android.widget.ImageView ivSaleStatus;

  @NonNull
  public final android.widget.TextView tvBrand;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvPriceText;

  /**
   * Views arrive in the order the subclass maps them, slots 1 to 5. Each is stored unchanged in
   * its final field.
   */
  protected ItemCarSourceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView imgView,
      android.widget.ImageView ivSaleStatus,
      android.widget.TextView tvBrand,
      android.widget.TextView tvDesc,
      android.widget.TextView tvPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.ivSaleStatus = ivSaleStatus;
    this.tvBrand = tvBrand;
    this.tvDesc = tvDesc;
    this.tvPriceText = tvPriceText;
  }

  @NonNull
  public static ItemCarSourceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarSourceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, which suits list items
    // that their container adds later.
    return ViewDataBinding.<ItemCarSourceLayoutBinding>inflateInternal(inflater, R.layout.item_car_source_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCarSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarSourceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCarSourceLayoutBinding>inflateInternal(inflater, R.layout.item_car_source_layout, null, false,
        component);
  }

  public static ItemCarSourceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCarSourceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_car_source_layout, the layout id used for
    // the lookup.
    return (ItemCarSourceLayoutBinding) bind(component, view, R.layout.item_car_source_layout);
  }
}
