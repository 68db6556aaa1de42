/*
 * Binding for item_clue_car_time with no view fields: the layout's root is reached through the
 * ViewDataBinding base. It carries two variables, a click listener kept as Object and a nested
 * TimeInfo model. The setters are abstract and ItemClueCarTimeBindingImpl implements them, marking
 * one dirty bit per variable and requesting a rebind; the getters return the stored fields.
 * Instances come from inflate or bind, and the overloads lacking a component use DataBindingUtil's
 * default one.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.item_clue_car_time; ItemClueCarTimeBindingImpl fills the views and variables.
 */
public abstract class ItemClueCarTimeBinding extends ViewDataBinding {
  /**
   * Object-typed, so any listener type is accepted; nothing in this class calls it.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo mTimeInfo;

  /**
   * With no view fields to take, only the base arguments pass through; ItemClueCarTimeBindingImpl
   * passes 0 observed fields.
   */
  protected ItemClueCarTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setTimeInfo(@Nullable com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo timeInfo);

  @Nullable
  public com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo getTimeInfo() {
    return mTimeInfo;
  }

  @NonNull
  public static ItemClueCarTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClueCarTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClueCarTimeBinding>inflateInternal(inflater, R.layout.item_clue_car_time, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemClueCarTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClueCarTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClueCarTimeBinding>inflateInternal(inflater, R.layout.item_clue_car_time, null, false,
        component);
  }

  public static ItemClueCarTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemClueCarTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClueCarTimeBinding) bind(component, view, R.layout.item_clue_car_time);
  }
}
