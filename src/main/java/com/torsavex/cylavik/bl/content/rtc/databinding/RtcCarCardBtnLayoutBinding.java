/*
 * Declares the binding type for one car-card button, R.layout.rtc_car_card_btn_layout. It exposes
 * a single LinearLayout and two bindable values, a BtnInfoModel and a click listener. Those values
 * have abstract setters and concrete getters, and the shown subclass stores them. The static
 * inflate and bind overloads all target the same layout id.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for one button of the car card; btnInfoModel carries its text and action.
 */
public abstract class RtcCarCardBtnLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout llBtn;

  /**
   * Holds whatever setBtnInfoModel last stored; null until then.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.BtnInfoModel mBtnInfoModel;

  /**
   * Holds the listener passed to setOnClickListener; null until one is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * llBtn must be the view the subclass casts from slot 1.
   */
  protected RtcCarCardBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
  }

  /**
   * Implemented by the subclass, which assigns mBtnInfoModel.
   */
  public abstract void setBtnInfoModel(@Nullable com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.BtnInfoModel btnInfoModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.BtnInfoModel getBtnInfoModel() {
    return mBtnInfoModel;
  }

  /**
   * Sets the binding's own variable, not a listener on llBtn; in the shown subclass no view's
   * listener changes from this call.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static RtcCarCardBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarCardBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates rtc_car_card_btn_layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<RtcCarCardBtnLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_card_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcCarCardBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarCardBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<RtcCarCardBtnLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_card_btn_layout, null, false, component);
  }

  public static RtcCarCardBtnLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcCarCardBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from rtc_car_card_btn_layout.
    return (RtcCarCardBtnLayoutBinding)bind(component, view, R.layout.rtc_car_card_btn_layout);
  }
}
