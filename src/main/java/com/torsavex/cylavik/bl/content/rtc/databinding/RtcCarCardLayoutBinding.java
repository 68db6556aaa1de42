/*
 * Declares the binding type for a car card, R.layout.rtc_car_card_layout. It holds seven views: a
 * button view, the card row, a collect container, the car picture, its container and brand and
 * price texts. It also holds two bindable values, a CarInfoModel and a collected flag. Setters are
 * abstract, and the getters return the stored fields. Every inflate and bind overload resolves to
 * this one layout id.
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
 * Binding for R.layout.rtc_car_card_layout; RtcCarCardLayoutBindingImpl fills the views and variables.
 */
public abstract class RtcCarCardLayoutBinding extends ViewDataBinding {
  /**
   * A module custom view; the layout's btn_view must use this class for the subclass cast to
   * succeed.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardBtnView btnView;

  @NonNull
  public final android.widget.LinearLayout carItem;

  @NonNull
  public final android.widget.LinearLayout collectIv;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarPic;

  @NonNull
  public final android.widget.RelativeLayout picRl;

  @NonNull
  public final android.widget.TextView tvCarBrand;

  @NonNull
  public final android.widget.TextView tvCarPrice;

  /**
   * Read back by getCarInfoModel; the field name and the accessor name differ, but both refer to
   * this value.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel mCarInfo;

  /**
   * A primitive, so it reads false before setCollected is first called; getCollected returns it.
   */
  @Bindable
  protected boolean mIsCollect;

  /**
   * The subclass must pass the seven views in exactly this order, because each is assigned to the
   * matching field below.
   */
  protected RtcCarCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardBtnView btnView,
      android.widget.LinearLayout carItem,
      android.widget.LinearLayout collectIv,
      com.facebook.drawee.view.SimpleDraweeView ivCarPic,
      android.widget.RelativeLayout picRl,
      android.widget.TextView tvCarBrand,
      android.widget.TextView tvCarPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.carItem = carItem;
    this.collectIv = collectIv;
    this.ivCarPic = ivCarPic;
    this.picRl = picRl;
    this.tvCarBrand = tvCarBrand;
    this.tvCarPrice = tvCarPrice;
  }

  /**
   * Implemented by the subclass to store the model in mCarInfo.
   */
  public abstract void setCarInfoModel(@Nullable com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel carInfoModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo.CarInfoModel getCarInfoModel() {
    return mCarInfo;
  }

  /**
   * Implemented by the subclass to store the flag in mIsCollect.
   */
  public abstract void setCollected(boolean isCollect);

  public boolean getCollected() {
    return mIsCollect;
  }

  @NonNull
      public static RtcCarCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static RtcCarCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, adding the view to root only if attachToRoot is true.
        return ViewDataBinding.<RtcCarCardLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_card_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static RtcCarCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which passes a null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static RtcCarCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the card's root keeps its own layout params.
        return ViewDataBinding.<RtcCarCardLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_card_layout, null, false,
            component);
      }

      public static RtcCarCardLayoutBinding bind(@NonNull View view) {
        // For views that are already inflated, such as recycled list items.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static RtcCarCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from rtc_car_card_layout.
        return (RtcCarCardLayoutBinding) bind(component, view, R.layout.rtc_car_card_layout);
      }
    }
