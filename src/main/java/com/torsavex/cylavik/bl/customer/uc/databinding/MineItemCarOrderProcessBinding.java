/*
 * Declares the view holder for one entry of an order progress row: a day countdown, a countdown
 * container, six text views and left and right connector lines. It also holds eight bindable
 * values of integer, boolean and model types. A concrete subclass implements the abstract setters
 * and fills the views, and the static inflate methods create the binding from its layout resource.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.model.NewCarOrderPageModel;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel;
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;

public abstract class MineItemCarOrderProcessBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countdownViewDay;

  @NonNull
  public final LinearLayout layoutTimeCountdown;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderNodeDesc;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRealCount;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTimeDescSingle;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vRightLine;

  /**
   * The integer and boolean variables are boxed, so each one may be null until it is set.
   */
  @Bindable
  protected Integer mOrderSort;

  @Bindable
  protected OrderCardInfoModel.OrderNodeModel mOrderNodeModel;

  @Bindable
  protected Integer mStepSize;

  @Bindable
  protected Integer mNodeNativeState;

  @Bindable
  protected Boolean mContainDay;

  @Bindable
  protected NewCarOrderPageModel.OrderCarInfo mCarInfo;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected OrderCardInfoModel.SubOrderNodeModel mSubOrderNodeModel;

  protected MineItemCarOrderProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownViewDay, LinearLayout layoutTimeCountdown,
      TextView tvOrderLabel, TextView tvOrderNodeDesc, TextView tvOrderNum, TextView tvRealCount,
      TextView tvTimeDesc, TextView tvTimeDescSingle, View vLeftLine, View vRightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownViewDay = countdownViewDay;
    this.layoutTimeCountdown = layoutTimeCountdown;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderNodeDesc = tvOrderNodeDesc;
    this.tvOrderNum = tvOrderNum;
    this.tvRealCount = tvRealCount;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTimeDescSingle = tvTimeDescSingle;
    this.vLeftLine = vLeftLine;
    this.vRightLine = vRightLine;
  }

  /**
   * Each setter accepts null, as the annotations allow.
   */
  public abstract void setOrderSort(@Nullable Integer OrderSort);

  public abstract void setOrderNodeModel(@Nullable OrderCardInfoModel.OrderNodeModel OrderNodeModel);

  public abstract void setStepSize(@Nullable Integer StepSize);

  public abstract void setNodeNativeState(@Nullable Integer NodeNativeState);

  public abstract void setSubOrderNodeModel(@Nullable OrderCardInfoModel.SubOrderNodeModel SubOrderNodeModel);

  @NonNull
  public static MineItemCarOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemCarOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root's layout params in the layout resource are not resolved
    // against any container.
    return ViewDataBinding.<MineItemCarOrderProcessBinding>inflateInternal(inflater, R.layout.mine_item_car_order_process, null, false, component);
  }
}
