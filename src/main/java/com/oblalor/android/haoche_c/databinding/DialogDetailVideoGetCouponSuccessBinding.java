/*
 * Abstract binding for a coupon dialog that holds its close image and title view, a coupon value
 * and a click listener. setCouponModel only stores the coupon: it sets no dirty flag and asks for
 * no rebind. setOnClickListener both stores the listener and attaches it straight to the close
 * image, so it takes effect at once without a binding pass.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.CouponModel;

public abstract class DialogDetailVideoGetCouponSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mCloseImage;

  @NonNull
  public final TextView mTitleView;

  @Bindable
  protected CouponModel coupon;

  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogDetailVideoGetCouponSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mCloseImage, TextView mTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCloseImage = mCloseImage;
    this.mTitleView = mTitleView;
  }

  public void setCouponModel(CouponModel coupon) {
    this.coupon = coupon;
  }

  /**
   * The listener handles the close icon's clicks.
   */
  public void setOnClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // Passing null here removes the close icon's click handling right away.
    mCloseImage.setOnClickListener(clickListener);
  }
}
