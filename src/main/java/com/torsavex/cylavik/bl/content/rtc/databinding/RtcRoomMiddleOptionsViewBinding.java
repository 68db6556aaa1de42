/*
 * Declares the bindable state and the bound child views for the room's middle options area, and
 * leaves the setters abstract so that a subclass stores values and schedules the rebind. Five
 * bindable fields hold the option text, the car info, a show-car flag, a collect flag and a click
 * listener. Eight final references expose views resolved from the layout, one of them being the
 * nested car layout binding. Getters exist only for carInfo and showCar, and each returns the last
 * stored value.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView;
import com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorEnterBottomView;
import com.torsavex.cylavik.bl.content.rtc.view.RibbonAnimationContainer;
import com.torsavex.cylavik.bl.content.rtc.view.RtcFoldingMessageView;

public abstract class RtcRoomMiddleOptionsViewBinding extends ViewDataBinding {
  @Bindable
  protected String mOptionText;

  @Bindable
  protected RtcCarInfo.CarInfoModel mCarInfo;

  @Bindable
  protected boolean mShowCar;

  /**
   * Boxed Boolean, so unlike mShowCar it can hold null as a third state.
   */
  @Bindable
  protected Boolean mIsCollect;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final RtcFoldingMessageView foldingMessageView;

  /**
   * A child binding object rather than a view; the subclass forwards this binding's variables into
   * it.
   */
  @NonNull
  public final RtcRoomMiddleCarLayoutBinding layoutMiddleCar;

  @NonNull
  public final LiveAnchorEnterBottomView liveAnchorEnter;

  @NonNull
  public final LinearLayout llMiddleOption;

  @NonNull
  public final LinearLayout llRoomMiddleView;

  @NonNull
  public final RibbonAnimationContainer ribbonContainer;

  @NonNull
  public final TextView tvMiddleMsg;

  @NonNull
  public final BottomBtnsView viewMiddleBtns;

  /**
   * Views arrive already resolved by the caller; _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected RtcRoomMiddleOptionsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RtcFoldingMessageView foldingMessageView,
      RtcRoomMiddleCarLayoutBinding layoutMiddleCar, LiveAnchorEnterBottomView liveAnchorEnter,
      LinearLayout llMiddleOption, LinearLayout llRoomMiddleView, RibbonAnimationContainer ribbonContainer,
      TextView tvMiddleMsg, BottomBtnsView viewMiddleBtns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldingMessageView = foldingMessageView;
    this.layoutMiddleCar = layoutMiddleCar;
    this.liveAnchorEnter = liveAnchorEnter;
    this.llMiddleOption = llMiddleOption;
    this.llRoomMiddleView = llRoomMiddleView;
    this.ribbonContainer = ribbonContainer;
    this.tvMiddleMsg = tvMiddleMsg;
    this.viewMiddleBtns = viewMiddleBtns;
  }

  public abstract void setOptionText(@Nullable String optionText);

  public abstract void setCarInfo(@Nullable RtcCarInfo.CarInfoModel carInfo);

  @Nullable
  public RtcCarInfo.CarInfoModel getCarInfo() {
    return mCarInfo;
  }

  public abstract void setShowCar(boolean showCar);

  /**
   * Returns false until a value is set, because that is the default for a primitive field.
   */
  public boolean getShowCar() {
    return mShowCar;
  }

  public abstract void setIsCollect(@Nullable Boolean isCollect);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
