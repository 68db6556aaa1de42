/*
 * Declares the views and bindable variables of a price-style item layout with coupon, countdown
 * and subsidy parts, and leaves the setter bodies to a subclass. The constructor only stores the
 * views it is given. Each abstract setter pairs with one protected @Bindable field, which the
 * implementation writes before it schedules a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class ItemDetailCarNewPriceStyleEBinding extends ViewDataBinding {
  /**
   * Views are public and final, fixed by the constructor for the binding's lifetime, so callers
   * can read them but not replace them.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout couponTimeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final FlowLayoutWithFixdCellHeight tagFlowLayout;

  @NonNull
  public final LinearLayout subsidyLayout;

  @NonNull
  public final TextView killCouponView;

  @NonNull
  public final FrameLayout priceStyleFrame;

  @NonNull
  public final TextView priceDesView;

  @NonNull
  public final TextView priceTitleView;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected NewDetailPriceStyleModel mPriceStyle;

  @Bindable
  protected DetailSubsidyModel mSubsidy;

  /**
   * Both booleans start as false, which the implementation turns into GONE until a setter changes
   * them.
   */
  @Bindable
  protected boolean mSubsidyVisible;

  @Bindable
  protected boolean mCouponVisible;

  @Bindable
  protected String mKillCouponText;

  @Bindable
  protected String mPriceDescription;

  protected ItemDetailCarNewPriceStyleEBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownView, LinearLayout couponLayout,
      LinearLayout couponTimeLayout, LinearLayout priceLayout,
      FlowLayoutWithFixdCellHeight tagFlowLayout, LinearLayout subsidyLayout,
      TextView killCouponView, FrameLayout priceStyleFrame, TextView priceDesView,
      TextView priceTitleView) {
    // _localFieldCount is the number of observable fields tracked; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.couponLayout = couponLayout;
    this.couponTimeLayout = couponTimeLayout;
    this.priceLayout = priceLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.subsidyLayout = subsidyLayout;
    this.killCouponView = killCouponView;
    this.priceStyleFrame = priceStyleFrame;
    this.priceDesView = priceDesView;
    this.priceTitleView = priceTitleView;
  }

  /**
   * Implementations record the value and request a rebind rather than touching views at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setSubsidy(@Nullable DetailSubsidyModel subsidy);

  public abstract void setPriceStyle(@Nullable NewDetailPriceStyleModel priceStyle);

  public abstract void setKillCouponText(@Nullable String killCouponText);

  public abstract void setCouponVisible(boolean couponVisible);

  public abstract void setPriceDescription(@Nullable String priceDescription);

  public abstract void setSubsidyVisible(boolean subsidyVisible);
}
