/*
 * Base binding for the view_feed_operation_card_layout layout. It gives typed access to a
 * background image, a car image, a LinearLayout and the RelativeLayout card, along with two
 * bindable variables: one OperationCarInfo and a whole FeedOperationData. The setters are abstract
 * and the getters return the protected fields. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload into
 * ViewDataBinding.bind. They use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedOperationData;

public abstract class ViewFeedOperationCardLayoutBinding extends ViewDataBinding {
  /**
   * Both bindable variables stay null until their setters run.
   */
  @Bindable
  protected FeedOperationData.OperationCarInfo mCarInfo;

  @Bindable
  protected FeedOperationData mOperationData;

  @NonNull
  public final SimpleDraweeView bgIv;

  @NonNull
  public final SimpleDraweeView carIv;

  @NonNull
  public final LinearLayout carLl;

  @NonNull
  public final RelativeLayout cardRl;

  /**
   * bgIv and carIv share a type, so swapping those two arguments still compiles but binds the
   * wrong views.
   */
  protected ViewFeedOperationCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView bgIv, SimpleDraweeView carIv, LinearLayout carLl,
      RelativeLayout cardRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.carIv = carIv;
    this.carLl = carLl;
    this.cardRl = cardRl;
  }

  /**
   * Whether setting this triggers a rebind depends on the implementing subclass.
   */
  public abstract void setCarInfo(@Nullable FeedOperationData.OperationCarInfo carInfo);

  @Nullable
  public FeedOperationData.OperationCarInfo getCarInfo() {
    return this.mCarInfo;
  }

  public abstract void setOperationData(@Nullable FeedOperationData operationData);

  @Nullable
  public FeedOperationData getOperationData() {
    return this.mOperationData;
  }

  @NonNull
  public static ViewFeedOperationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedOperationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false the parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedOperationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedOperationCardLayoutBinding>inflateInternal(inflater, R.layout.view_feed_operation_card_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedOperationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return ViewDataBinding.<ViewFeedOperationCardLayoutBinding>inflateInternal(inflater, R.layout.view_feed_operation_card_layout, null, false, component);
  }

  public static ViewFeedOperationCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedOperationCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFeedOperationCardLayoutBinding)bind(component, view, R.layout.view_feed_operation_card_layout);
  }
}
