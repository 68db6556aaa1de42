/*
 * Gives typed access to the new-car order card: six parts, two of which are bindings of included
 * layouts, not plain views. It also carries three bindable values: the order description, status
 * and title. The constructor links each included binding to this one as it is stored. Callers then
 * reach the included views through dealedLayout and processLayout.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.layout_mine_car_new_order: the new-car order card with its process and dealt includes; LayoutMineCarNewOrderBindingImpl fills the views and variables.
 */
public abstract class LayoutMineCarNewOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLoadFailed;

  /**
   * Binding of an included layout, not a view; its own views are reached through this object.
   */
  @NonNull
  public final com.cylavik.mine.databinding.LayoutMineOrderDealedBinding dealedLayout;

  @NonNull
  public final android.widget.LinearLayout containerLayout;

  /**
   * Second included binding; the constructor links it to this binding the same way as
   * dealedLayout.
   */
  @NonNull
  public final com.cylavik.mine.databinding.LayoutMineOrderProcesssBinding processLayout;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView tvNoDataOne;

  @Bindable
  protected String mOrderDesc;

  /**
   * A boxed Integer, so null is a separate state from every status number.
   */
  @Bindable
  protected Integer mOrderStatus;

  @Bindable
  protected String mOrderTitle;

  /**
   * The view and binding arguments arrive in a fixed order that the subclass must keep when it
   * passes its mapped slots.
   */
  protected LayoutMineCarNewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLoadFailed,
      com.cylavik.mine.databinding.LayoutMineOrderDealedBinding dealedLayout,
      android.widget.LinearLayout containerLayout,
      com.cylavik.mine.databinding.LayoutMineOrderProcesssBinding processLayout,
      android.widget.TextView titleView,
      android.widget.TextView tvNoDataOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadFailed = ivLoadFailed;
    this.dealedLayout = dealedLayout;
    // Ties the included binding to this one right after the field is set, so the included
    // binding's rebind requests go through this binding; without it the two would rebind on their
    // own.
    setContainedBinding(this.dealedLayout);
    this.containerLayout = containerLayout;
    this.processLayout = processLayout;
    setContainedBinding(this.processLayout);
    this.titleView = titleView;
    this.tvNoDataOne = tvNoDataOne;
  }

  /**
   * The concrete subclass stores the string and marks it for the next binding pass; orderStatus
   * and orderTitle follow the same path.
   */
  public abstract void setOrderDesc(@Nullable String orderDesc);

  @Nullable
  public String getOrderDesc() {
    return mOrderDesc;
  }

  public abstract void setOrderStatus(@Nullable Integer orderStatus);

  @Nullable
  public Integer getOrderStatus() {
    return mOrderStatus;
  }

  public abstract void setOrderTitle(@Nullable String orderTitle);

  @Nullable
  public String getOrderTitle() {
    return mOrderTitle;
  }

  @NonNull
  public static LayoutMineCarNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineCarNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineCarNewOrderBinding>inflateInternal(inflater, R.layout.layout_mine_car_new_order, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutMineCarNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineCarNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the card is inflated detached, with no parent layout parameters.
    return ViewDataBinding.<LayoutMineCarNewOrderBinding>inflateInternal(inflater, R.layout.layout_mine_car_new_order, null, false,
        component);
  }

  public static LayoutMineCarNewOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMineCarNewOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_mine_car_new_order.
    return (LayoutMineCarNewOrderBinding) bind(component, view, R.layout.layout_mine_car_new_order);
  }
}
