/*
 * Typed handle for the four-car price card item layout: it exposes the three views the layout
 * names and holds the bindable car rank data value. The static inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or bind with this layout's resource id. They return the
 * concrete subclass, which does the view lookup and the setter logic.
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
import com.cylavik.home.entry.CarRankData;
import com.cylavik.home.view.FeedOperationForFourCarView;

public abstract class ViewFeedOperationFourCarPriceCardItemBinding extends ViewDataBinding {
  @NonNull
  public final FeedOperationForFourCarView feedOperationView;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final View rightSpace;

  /**
   * Holds whatever the subclass's setCarRankData stores; getCarRankData returns it as is, so it is
   * null until a value is set.
   */
  @Bindable
  protected CarRankData mCarRankData;

  /**
   * The views arrive already looked up by the subclass, so these fields are fixed for the life of
   * the binding.
   */
  protected ViewFeedOperationFourCarPriceCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FeedOperationForFourCarView feedOperationView, View leftSpace,
      View rightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedOperationView = feedOperationView;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
  }

  public abstract void setCarRankData(@Nullable CarRankData carRankData);

  @Nullable
  public CarRankData getCarRankData() {
    return mCarRankData;
  }

  /**
   * Passes the default DataBindingComponent from DataBindingUtil, which stays null unless the app
   * registered one.
   */
  @NonNull
  public static ViewFeedOperationFourCarPriceCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedOperationFourCarPriceCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFeedOperationFourCarPriceCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is returned unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<ViewFeedOperationFourCarPriceCardItemBinding>inflateInternal(
        inflater, R.layout.view_feed_operation_four_car_price_card_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewFeedOperationFourCarPriceCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedOperationFourCarPriceCardItemBinding>inflateInternal(inflater, R.layout.view_feed_operation_four_car_price_card_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout for the lookup to succeed.
   */
  public static ViewFeedOperationFourCarPriceCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedOperationFourCarPriceCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout; a view from another layout maps to
    // another binding type.
    return (ViewFeedOperationFourCarPriceCardItemBinding)bind(component, view, R.layout.view_feed_operation_four_car_price_card_item);
  }
}
