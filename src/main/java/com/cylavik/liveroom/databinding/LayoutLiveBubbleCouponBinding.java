/*
 * Declares the views of a coupon bubble (an icon, an image, a container, a title text and a price
 * text) together with a bindable click listener. The implementing class supplies the views through
 * the constructor, and the final fields keep those references for the binding's lifetime.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutLiveBubbleCouponBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView couponIcon;

  @androidx.annotation.NonNull
  public final com.facebook.drawee.view.SimpleDraweeView couponImage;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout couponContainer;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleView;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceView;

  /**
   * One listener is shared by all three clickable views. It is kept here so that the implementing
   * class can read it at the moment a view is clicked.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected LayoutLiveBubbleCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView couponIcon, SimpleDraweeView couponImage,
      RelativeLayout couponContainer, TextView titleView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponIcon = couponIcon;
    this.couponImage = couponImage;
    this.couponContainer = couponContainer;
    this.titleView = titleView;
    this.priceView = priceView;
  }
}
