/*
 * Declares the binding for mine_buy_order_going: eleven view handles and five bindable variables,
 * four of them order-card models and one a click listener. The subclass passes the views through
 * the constructor and implements the five abstract setters. This class adds two alias setters that
 * forward to setCarInfo and setSubOrderNodeModel, plus getters that return the stored fields.
 * Inflation goes through inflateInternal with this layout id, and bind casts the result of
 * ViewDataBinding.bind; calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.mine_buy_order_going; MineBuyOrderGoingBindingImpl maps the views and keeps the variables.
 */
public abstract class MineBuyOrderGoingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flNodeList;

  /**
   * Typed only as View, unlike the other ten fields, which carry their concrete widget classes.
   */
  @NonNull
  public final android.view.View grayLine;

  @NonNull
  public final android.widget.LinearLayout llGoingLayout;

  @NonNull
  public final android.widget.LinearLayout llGoingTips;

  @NonNull
  public final android.widget.LinearLayout llMailTitleGoing;

  @NonNull
  public final android.widget.LinearLayout llNodeList;

  @NonNull
  public final android.widget.RelativeLayout rlOrderOther;

  /**
   * The four TextView handles, like every field here, are only assigned in the constructor;
   * nothing in this class sets their text.
   */
  @NonNull
  public final android.widget.TextView tvMailDay;

  @NonNull
  public final android.widget.TextView tvMailMsgGoing;

  @NonNull
  public final android.widget.TextView tvMailSendGoing;

  @NonNull
  public final android.widget.TextView tvMailTitle;

  /**
   * None of the five variables is written in this class, so each getter returns null unless a
   * subclass stores a value.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel mNewCarOrderModel;

  /**
   * Stored like the models; this class does not attach it to any view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo mCarInfo;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel mSubOrderNodeModel;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips mBuyCarTips;

  protected MineBuyOrderGoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flNodeList,
      android.view.View grayLine,
      android.widget.LinearLayout llGoingLayout,
      android.widget.LinearLayout llGoingTips,
      android.widget.LinearLayout llMailTitleGoing,
      android.widget.LinearLayout llNodeList,
      android.widget.RelativeLayout rlOrderOther,
      android.widget.TextView tvMailDay,
      android.widget.TextView tvMailMsgGoing,
      android.widget.TextView tvMailSendGoing,
      android.widget.TextView tvMailTitle) {
    // Each parameter goes to the field of the same name. Several parameters share a type, such as
    // the four LinearLayouts, so a swapped order in the subclass would compile and go unnoticed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNodeList = flNodeList;
    this.grayLine = grayLine;
    this.llGoingLayout = llGoingLayout;
    this.llGoingTips = llGoingTips;
    this.llMailTitleGoing = llMailTitleGoing;
    this.llNodeList = llNodeList;
    this.rlOrderOther = rlOrderOther;
    this.tvMailDay = tvMailDay;
    this.tvMailMsgGoing = tvMailMsgGoing;
    this.tvMailSendGoing = tvMailSendGoing;
    this.tvMailTitle = tvMailTitle;
  }

  /**
   * All five setters are abstract here, so storing the value and any rebind request are left to
   * the subclass.
   */
  public abstract void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel newCarOrderModel);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo carInfo);

  public abstract void setSubOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel subOrderNodeModel);

  public abstract void setBuyCarTips(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips buyCarTips);

  /**
   * The car of the order; same as setCarInfo.
   */
  public void setOrderCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo orderCarInfo) {
    // Since setCarInfo is abstract, the call reaches the subclass override; no field is written in
    // this class.
    setCarInfo(orderCarInfo);
  }

  /**
   * The current node of the order; same as setSubOrderNodeModel.
   */
  public void setSubOrderNode(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel subOrderNode) {
    // Like setOrderCarInfo, this writes nothing itself; getSubOrderNodeModel returns whatever the
    // subclass's setter leaves in mSubOrderNodeModel.
    setSubOrderNodeModel(subOrderNode);
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel getNewCarOrderModel() {
    // Returns the field reference directly; it is null until something assigns it.
    return mNewCarOrderModel;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo getCarInfo() {
    // Read-back for both setCarInfo and setOrderCarInfo.
    return mCarInfo;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel getSubOrderNodeModel() {
    return mSubOrderNodeModel;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips getBuyCarTips() {
    return mBuyCarTips;
  }

  @NonNull
  public static MineBuyOrderGoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineBuyOrderGoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineBuyOrderGoingBinding>inflateInternal(inflater, R.layout.mine_buy_order_going, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineBuyOrderGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the root comes back with no parent and no parent
    // layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineBuyOrderGoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineBuyOrderGoingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of mine_buy_order_going for the cast to this type to hold.
    return (MineBuyOrderGoingBinding) bind(component, view, R.layout.mine_buy_order_going);
  }
}
