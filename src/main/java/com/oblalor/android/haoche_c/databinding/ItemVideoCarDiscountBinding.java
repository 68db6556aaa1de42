/*
 * Typed entry point for the video car discount layout with no view fields or variables. Inflate
 * overloads create the views from R.layout.item_video_car_discount and bind overloads wrap an
 * inflated view, both through ViewDataBinding with the result cast to this type; the overloads
 * that omit a component use DataBindingUtil.getDefaultComponent().
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_video_car_discount; ItemVideoCarDiscountBindingImpl fills the views and variables.
 */
public abstract class ItemVideoCarDiscountBinding extends ViewDataBinding {
  /**
   * Takes no views, so holders of this type reach the layout only through getRoot().
   */
  protected ItemVideoCarDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVideoCarDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoCarDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCarDiscountBinding>inflateInternal(inflater, R.layout.item_video_car_discount, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemVideoCarDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoCarDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, no attach: the inflated root gets no parent layout params.
    return ViewDataBinding.<ItemVideoCarDiscountBinding>inflateInternal(inflater, R.layout.item_video_car_discount, null, false,
        component);
  }

  public static ItemVideoCarDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoCarDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to wrap a view that is already inflated.
    return (ItemVideoCarDiscountBinding) bind(component, view, R.layout.item_video_car_discount);
  }
}
