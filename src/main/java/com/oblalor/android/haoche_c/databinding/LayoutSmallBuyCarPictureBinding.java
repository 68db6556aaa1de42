/*
 * Declares the binding for R.layout.layout_small_buy_car_picture: eight view references resolved
 * once at construction and one bindable CarModel variable. The concrete subclass passes the
 * looked-up views into the constructor, which stores each one in a public final field. Callers can
 * therefore reach the image, label and status views directly without findViewById. setModel is
 * abstract, and getModel reads back mModel. Every inflate and bind overload ends in
 * inflateInternal or bind with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarModel;

/**
 * Binding for R.layout.layout_small_buy_car_picture; LayoutSmallBuyCarPictureBindingImpl fills the
 * views from the car model.
 */
public abstract class LayoutSmallBuyCarPictureBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cpcAdIcon;

  @NonNull
  public final SimpleDraweeView thumbTagImage;

  @NonNull
  public final SimpleDraweeView thumbImage;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextView tvLeftBottomLabel;

  @NonNull
  public final TextView transferCityText;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final SimpleDraweeView videoIconSdv;

  /**
   * Stays null until a value is stored; getModel returns it as is, so callers must handle null.
   */
  @Bindable
  protected CarModel mModel;

  /**
   * Each view argument is stored in the final field of the same name. The order must match the
   * order in which the subclass passes its looked-up views, since the types alone cannot tell the
   * four SimpleDraweeView or three TextView arguments apart.
   */
  protected LayoutSmallBuyCarPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView cpcAdIcon, SimpleDraweeView thumbTagImage, SimpleDraweeView thumbImage,
      RelativeLayout layoutStatus, TextView tvLeftBottomLabel, TextView transferCityText,
      TextView tvStatusTip, SimpleDraweeView videoIconSdv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpcAdIcon = cpcAdIcon;
    this.thumbTagImage = thumbTagImage;
    this.thumbImage = thumbImage;
    this.layoutStatus = layoutStatus;
    this.tvLeftBottomLabel = tvLeftBottomLabel;
    this.transferCityText = transferCityText;
    this.tvStatusTip = tvStatusTip;
    this.videoIconSdv = videoIconSdv;
  }

  public abstract void setModel(@Nullable CarModel model);

  @Nullable
  public CarModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutSmallBuyCarPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; with a non-null root and false, root only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static LayoutSmallBuyCarPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmallBuyCarPictureBinding>inflateInternal(inflater, R.layout.layout_small_buy_car_picture, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSmallBuyCarPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless form: the root element's layout_ attributes are ignored, since LayoutInflater needs
   * a parent to build layout parameters.
   */
  @NonNull
  public static LayoutSmallBuyCarPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmallBuyCarPictureBinding>inflateInternal(inflater, R.layout.layout_small_buy_car_picture, null, false,
        component);
  }

  /**
   * Wraps a view that was inflated from this layout elsewhere, using the default component.
   */
  public static LayoutSmallBuyCarPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSmallBuyCarPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSmallBuyCarPictureBinding) bind(component, view, R.layout.layout_small_buy_car_picture);
  }
}
