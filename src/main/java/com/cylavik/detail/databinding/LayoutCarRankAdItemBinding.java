/*
 * Binds one ad entry in the car rank list through a single bindable variable, a
 * CarRankOptionModel.RankAdModel, and exposes no view fields. Callers inflate or bind with the
 * static factories, then call setRankAdModel. The concrete binding implements that setter, and
 * getRankAdModel returns the stored field.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.layout_car_rank_ad_item; LayoutCarRankAdItemBindingImpl fills the views and variables.
 */
public abstract class LayoutCarRankAdItemBinding extends ViewDataBinding {
  /**
   * Stays null until the setter stores a model, so getRankAdModel can return null.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarRankOptionModel.RankAdModel mRankAdModel;

  /**
   * The base gets only the root and the local field count; the layout's child views are reachable
   * through getRoot().
   */
  protected LayoutCarRankAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRankAdModel(@Nullable com.oblalor.android.network.model.CarRankOptionModel.RankAdModel rankAdModel);

  @Nullable
  public com.oblalor.android.network.model.CarRankOptionModel.RankAdModel getRankAdModel() {
    return mRankAdModel;
  }

  @NonNull
  public static LayoutCarRankAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the entry becomes a child of root right away; false leaves adding it
    // to the caller, as list adapters need.
    return ViewDataBinding.<LayoutCarRankAdItemBinding>inflateInternal(inflater, R.layout.layout_car_rank_ad_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCarRankAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarRankAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCarRankAdItemBinding>inflateInternal(inflater, R.layout.layout_car_rank_ad_item, null, false,
        component);
  }

  public static LayoutCarRankAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCarRankAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of layout_car_rank_ad_item.
    return (LayoutCarRankAdItemBinding) bind(component, view, R.layout.layout_car_rank_ad_item);
  }
}
