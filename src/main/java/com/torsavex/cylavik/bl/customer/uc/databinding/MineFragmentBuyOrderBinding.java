/*
 * Abstract binding for the buy-order fragment. It holds two nested bindings for included layouts
 * and a content RelativeLayout, all passed in by a concrete subclass. It declares six bindable
 * variables whose abstract setters the subclass implements, and getters for three of them.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel;

public abstract class MineFragmentBuyOrderBinding extends ViewDataBinding {
  /**
   * Nested bindings for included layouts, not plain views, so their own variables are set through
   * them.
   */
  @NonNull
  public final MineBuyOrderGoingBinding llGoingLayout;

  @NonNull
  public final MineTestDriveOrderLayoutBinding llTestDriveLayout;

  @NonNull
  public final RelativeLayout rlContentBuy;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Defaults to 0 until setOrderStatus is called.
   */
  @Bindable
  protected int orderStatus;

  @Bindable
  protected OrderCardInfoModel.OrderCarInfo orderCarInfo;

  @Bindable
  protected OrderCardInfoModel.NewCarOrderModel newCarOrderModel;

  @Bindable
  protected OrderCardInfoModel.SubOrderNodeModel subOrderNodeModel;

  @Bindable
  protected OrderCardInfoModel.BuyCarTips buyCarTips;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected MineFragmentBuyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineBuyOrderGoingBinding llGoingLayout, MineTestDriveOrderLayoutBinding llTestDriveLayout,
      RelativeLayout rlContentBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoingLayout = llGoingLayout;
    this.llTestDriveLayout = llTestDriveLayout;
    this.rlContentBuy = rlContentBuy;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setOrderStatus(int orderStatus);

  public abstract void setOrderCarInfo(@Nullable OrderCardInfoModel.OrderCarInfo orderCarInfo);

  public abstract void setNewCarOrderModel(@Nullable OrderCardInfoModel.NewCarOrderModel newCarOrderModel);

  public abstract void setSubOrderNodeModel(@Nullable OrderCardInfoModel.SubOrderNodeModel subOrderNodeModel);

  public abstract void setBuyCarTips(@Nullable OrderCardInfoModel.BuyCarTips buyCarTips);

  /**
   * The getters return the last value written by the subclass setters, or the field default (0 or
   * null) before any setter runs. Reading them never triggers a rebind.
   */
  public int getOrderStatus() {
    return orderStatus;
  }

  @Nullable
  public OrderCardInfoModel.NewCarOrderModel getNewCarOrderModel() {
    return newCarOrderModel;
  }

  @Nullable
  public OrderCardInfoModel.SubOrderNodeModel getSubOrderNodeModel() {
    return subOrderNodeModel;
  }
}
