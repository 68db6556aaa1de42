/*
 * Declares the views and bindable variables of a kill-coupon price-style item layout, with a
 * countdown, a tag flow, a time row and price texts, and leaves the setters abstract for a
 * subclass. The constructor passes the root and local field count to ViewDataBinding and keeps
 * views in public final fields. Its seven abstract setters pair with seven protected @Bindable
 * fields, which here carry no m prefix.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class ItemDetailCarPriceStyleKillCouponBinding extends ViewDataBinding {
  /**
   * Public final views are fixed at construction; the argument order must match what an
   * implementing class passes.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final FlowLayoutWithFixdCellHeight tagFlowLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView priceDesView;

  @NonNull
  public final TextView priceTitleView;

  /**
   * Until a setter runs, these bindable fields hold Java defaults: null for the objects and false
   * for couponVisible.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected DetailPriceStyleModel priceStyle;

  @Bindable
  protected DetailSubsidyModel subsidy;

  @Bindable
  protected String killCouponText;

  @Bindable
  protected boolean couponVisible;

  @Bindable
  protected String priceDescription;

  @Bindable
  protected String priceAnalysis;

  protected ItemDetailCarPriceStyleKillCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, CountdownView countdownView,
      LinearLayout couponLayout, FlowLayoutWithFixdCellHeight tagFlowLayout,
      LinearLayout timeLayout, LinearLayout spareLayout, TextView priceView, TextView priceDesView,
      TextView priceTitleView) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countdownView = countdownView;
    this.couponLayout = couponLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.timeLayout = timeLayout;
    this.priceView = priceView;
    this.priceDesView = priceDesView;
    this.priceTitleView = priceTitleView;
  }

  /**
   * Every object-typed setter accepts null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setPriceStyle(@Nullable DetailPriceStyleModel priceStyle);

  public abstract void setSubsidy(@Nullable DetailSubsidyModel subsidy);

  public abstract void setKillCouponText(@Nullable String killCouponText);

  /**
   * Takes a primitive boolean, so callers cannot pass null directly.
   */
  public abstract void setCouponVisible(boolean couponVisible);

  public abstract void setPriceDescription(@Nullable String priceDescription);

  public abstract void setPriceAnalysis(@Nullable String priceAnalysis);
}
