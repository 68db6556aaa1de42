/*
 * Keeps a reference to the single id-tagged view, ll, of view_car_rank_card_item, along with one
 * bindable CarRankData.CarRankItemData variable. The static inflate and bind overloads produce
 * instances; the ones without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. The item is written through the abstract setCarRankData, implemented by
 * the subclass, and read back through getCarRankData.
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
 * Binding for R.layout.view_car_rank_card_item; ViewCarRankCardItemBindingImpl fills the views and variables.
 */
public abstract class ViewCarRankCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ll;

  /**
   * Holds null until a setCarRankData implementation writes it; getCarRankData returns it as
   * stored.
   */
  @Bindable
  protected com.cylavik.home.entry.CarRankData.CarRankItemData mCarRankData;

  /**
   * ll is the only view handed over by the subclass.
   */
  protected ViewCarRankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  /**
   * getCarRankData returns mCarRankData, so a value shows up there only if the implementation
   * writes that field.
   */
  public abstract void setCarRankData(@Nullable com.cylavik.home.entry.CarRankData.CarRankItemData carRankData);

  @Nullable
  public com.cylavik.home.entry.CarRankData.CarRankItemData getCarRankData() {
    return mCarRankData;
  }

  @NonNull
  public static ViewCarRankCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false and root is not null, root only supplies layout parameters.
   */
  @NonNull
  public static ViewCarRankCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCarRankCardItemBinding>inflateInternal(inflater, R.layout.view_car_rank_card_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewCarRankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static ViewCarRankCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCarRankCardItemBinding>inflateInternal(inflater, R.layout.view_car_rank_card_item, null, false,
        component);
  }

  public static ViewCarRankCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for this layout id is of this class.
   */
  public static ViewCarRankCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCarRankCardItemBinding) bind(component, view, R.layout.view_car_rank_card_item);
  }
}
