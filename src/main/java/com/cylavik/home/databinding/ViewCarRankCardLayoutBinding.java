/*
 * Keeps references to a RecyclerView and a view, rl, from view_car_rank_card_layout, along with
 * one bindable CarRankData variable. Instances come from the static inflate or bind overloads;
 * those without a component forward to those with one, passing
 * DataBindingUtil.getDefaultComponent(). The data goes in through the abstract setCarRankData,
 * implemented by the subclass, and comes back out of getCarRankData, which returns the field as it
 * stands.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.view_car_rank_card_layout; ViewCarRankCardLayoutBindingImpl fills the views and variables.
 */
public abstract class ViewCarRankCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View rl;

  /**
   * Holds the CarRankData last written by a setter implementation, or null before any write.
   */
  @Bindable
  protected com.cylavik.home.entry.CarRankData mCarRankData;

  /**
   * Views come in alphabetical field order: recyclerView first, then rl.
   */
  protected ViewCarRankCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View rl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rl = rl;
  }

  /**
   * A value shows up in getCarRankData only if the implementation stores it in mCarRankData.
   */
  public abstract void setCarRankData(@Nullable com.cylavik.home.entry.CarRankData carRankData);

  @Nullable
  public com.cylavik.home.entry.CarRankData getCarRankData() {
    return mCarRankData;
  }

  @NonNull
  public static ViewCarRankCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false and root is not null, root only supplies layout parameters.
   */
  @NonNull
  public static ViewCarRankCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCarRankCardLayoutBinding>inflateInternal(inflater, R.layout.view_car_rank_card_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewCarRankCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout parameters apply and the caller must
   * attach the returned view.
   */
  @NonNull
  public static ViewCarRankCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCarRankCardLayoutBinding>inflateInternal(inflater, R.layout.view_car_rank_card_layout, null, false,
        component);
  }

  public static ViewCarRankCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup uses this layout's id, and the cast assumes the resulting binding is of this class.
   */
  public static ViewCarRankCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCarRankCardLayoutBinding) bind(component, view, R.layout.view_car_rank_card_layout);
  }
}
