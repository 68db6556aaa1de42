package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.activity_add_subscribe_layout; ActivityAddSubscribeLayoutBindingImpl fills the views and variables.
 */
public abstract class ActivityAddSubscribeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View advanceFilterList;

  @NonNull
  public final android.view.View bgGray;

  @NonNull
  public final android.widget.TextView ftvTitleName;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.view.View llPlaceHolder2;

  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final android.view.View submitText;

  @NonNull
  public final android.view.View titleLayout;

  @NonNull
  public final android.widget.TextView tvBrand;

  @NonNull
  public final android.widget.TextView tvCar;

  @NonNull
  public final android.widget.TextView tvCarAge;

  @NonNull
  public final android.widget.TextView tvCarType;

  @NonNull
  public final android.widget.TextView tvPriceRange;

  @NonNull
  public final android.widget.TextView tvRoadHaul;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.view.View viewBrandGray;

  protected ActivityAddSubscribeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View advanceFilterList,
      android.view.View bgGray,
      android.widget.TextView ftvTitleName,
      android.widget.ImageView ivBack,
      android.view.View llPlaceHolder2,
      android.view.View shadow,
      android.view.View submitText,
      android.view.View titleLayout,
      android.widget.TextView tvBrand,
      android.widget.TextView tvCar,
      android.widget.TextView tvCarAge,
      android.widget.TextView tvCarType,
      android.widget.TextView tvPriceRange,
      android.widget.TextView tvRoadHaul,
      android.widget.TextView tvSubmit,
      android.view.View viewBrandGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceFilterList = advanceFilterList;
    this.bgGray = bgGray;
    this.ftvTitleName = ftvTitleName;
    this.ivBack = ivBack;
    this.llPlaceHolder2 = llPlaceHolder2;
    this.shadow = shadow;
    this.submitText = submitText;
    this.titleLayout = titleLayout;
    this.tvBrand = tvBrand;
    this.tvCar = tvCar;
    this.tvCarAge = tvCarAge;
    this.tvCarType = tvCarType;
    this.tvPriceRange = tvPriceRange;
    this.tvRoadHaul = tvRoadHaul;
    this.tvSubmit = tvSubmit;
    this.viewBrandGray = viewBrandGray;
  }

  @NonNull
  public static ActivityAddSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSubscribeLayoutBinding>inflateInternal(inflater, R.layout.activity_add_subscribe_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityAddSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSubscribeLayoutBinding>inflateInternal(inflater, R.layout.activity_add_subscribe_layout, null, false,
        component);
  }

  public static ActivityAddSubscribeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddSubscribeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSubscribeLayoutBinding) bind(component, view, R.layout.activity_add_subscribe_layout);
  }
}
