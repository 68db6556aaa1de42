/*
 * Abstract binding for a coupon row. It keeps the FavoriteMarketModel, set through setCoupon, that
 * a concrete subclass renders, and it exposes no public view fields.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.FavoriteMarketModel;

public abstract class FavoriteMarketCouponItemBinding extends ViewDataBinding {
  @Bindable
  protected FavoriteMarketModel mCoupon;

  protected FavoriteMarketCouponItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCoupon(FavoriteMarketModel coupon);
}
