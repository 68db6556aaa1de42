/*
 * Gives typed access to the view_feed_operation_all_car_item layout: a car image view, its
 * enclosing LinearLayout and one bindable OperationCarInfo. The setter is abstract, so the
 * concrete subclass can mark the value dirty and rebind. Each static inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() by default.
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

public abstract class ViewFeedOperationAllCarItemBinding extends ViewDataBinding {
  /**
   * Null until setCarInfo runs; the concrete subclass then binds a null icon, title and price.
   */
  @Bindable
  protected FeedOperationData.OperationCarInfo mCarInfo;

  @NonNull
  public final SimpleDraweeView carIv;

  @NonNull
  public final LinearLayout carLl;

  /**
   * Only two views are public here; the layout's two text views are held privately by
   * ViewFeedOperationAllCarItemBindingImpl.
   */
  protected ViewFeedOperationAllCarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView carIv, LinearLayout carLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIv = carIv;
    this.carLl = carLl;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setCarInfo(@Nullable FeedOperationData.OperationCarInfo carInfo);

  @Nullable
  public FeedOperationData.OperationCarInfo getCarInfo() {
    return this.mCarInfo;
  }

  @NonNull
  public static ViewFeedOperationAllCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedOperationAllCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false the parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedOperationAllCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedOperationAllCarItemBinding>inflateInternal(inflater, R.layout.view_feed_operation_all_car_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedOperationAllCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return ViewDataBinding.<ViewFeedOperationAllCarItemBinding>inflateInternal(inflater, R.layout.view_feed_operation_all_car_item, null, false, component);
  }

  public static ViewFeedOperationAllCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedOperationAllCarItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFeedOperationAllCarItemBinding)bind(component, view, R.layout.view_feed_operation_all_car_item);
  }
}
