/*
 * Typed handle for the four-car price card layout: it exposes the background image, the car card
 * view and its container, and holds the bindable operation data. The static inflate and bind
 * factories all pass this layout's resource id to ViewDataBinding.inflateInternal or bind. They
 * return the concrete subclass, which finds the views and writes the background.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedOperationData;
import com.cylavik.home.view.FeedOperationCarAllCardView;

public abstract class ViewFeedOperationFourCarPriceCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bgIv;

  @NonNull
  public final FeedOperationCarAllCardView carView;

  @NonNull
  public final RelativeLayout cardRl;

  /**
   * Set through the subclass's setOperationData and returned unchanged by getOperationData; it is
   * null until a value is set.
   */
  @Bindable
  protected FeedOperationData mOperationData;

  /**
   * The subclass looks the views up before this runs, so the fields only store the references it
   * passes in.
   */
  protected ViewFeedOperationFourCarPriceCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView bgIv, FeedOperationCarAllCardView carView,
      RelativeLayout cardRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.carView = carView;
    this.cardRl = cardRl;
  }

  public abstract void setOperationData(@Nullable FeedOperationData operationData);

  @Nullable
  public FeedOperationData getOperationData() {
    return mOperationData;
  }

  @NonNull
  public static ViewFeedOperationFourCarPriceCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which stays null unless the
    // app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedOperationFourCarPriceCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFeedOperationFourCarPriceCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ViewFeedOperationFourCarPriceCardLayoutBinding>inflateInternal(
        inflater, R.layout.view_feed_operation_four_car_price_card_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewFeedOperationFourCarPriceCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedOperationFourCarPriceCardLayoutBinding>inflateInternal(inflater, R.layout.view_feed_operation_four_car_price_card_layout, root, attachToRoot, component);
  }

  /**
   * The view must be this layout's root, or the binding lookup behind bind will not match.
   */
  public static ViewFeedOperationFourCarPriceCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedOperationFourCarPriceCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewFeedOperationFourCarPriceCardLayoutBinding)bind(component, view, R.layout.view_feed_operation_four_car_price_card_layout);
  }
}
