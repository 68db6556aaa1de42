/*
 * Typed handle for one car item in a multi-car operation block: it exposes the car image and the
 * item's root container, and holds the bindable car entry. The static inflate and bind factories
 * all pass this layout's resource id to ViewDataBinding.inflateInternal or bind. They return the
 * concrete subclass, which writes the entry's icon, title and price into the views.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedOperationData;

public abstract class ViewFeedOperationMultiCarItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView carIv;

  @NonNull
  public final LinearLayout carLl;

  /**
   * Set through the subclass's setCarInfo and returned unchanged by getCarInfo; it is null until a
   * value is set.
   */
  @Bindable
  protected FeedOperationData.OperationCarInfo mCarInfo;

  /**
   * The subclass passes in the views it already looked up; carLl here is the layout's root
   * container.
   */
  protected ViewFeedOperationMultiCarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView carIv, LinearLayout carLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIv = carIv;
    this.carLl = carLl;
  }

  public abstract void setCarInfo(@Nullable FeedOperationData.OperationCarInfo carInfo);

  @Nullable
  public FeedOperationData.OperationCarInfo getCarInfo() {
    return mCarInfo;
  }

  @NonNull
  public static ViewFeedOperationMultiCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which stays null unless the
    // app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedOperationMultiCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFeedOperationMultiCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item view is returned unattached, and the
    // caller must add it, for example to a row of items.
    return ViewDataBinding.<ViewFeedOperationMultiCarItemBinding>inflateInternal(inflater, R.layout.view_feed_operation_multi_car_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewFeedOperationMultiCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedOperationMultiCarItemBinding>inflateInternal(inflater, R.layout.view_feed_operation_multi_car_item, root, attachToRoot, component);
  }

  public static ViewFeedOperationMultiCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedOperationMultiCarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewFeedOperationMultiCarItemBinding)bind(component, view, R.layout.view_feed_operation_multi_car_item);
  }
}
