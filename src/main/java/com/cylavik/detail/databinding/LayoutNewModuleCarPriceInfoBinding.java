/*
 * Binds a car price and coupon module. It holds a countdown view, a coupon icon, several layouts,
 * many text views and a ViewFlipper for rotating price content. It declares eighteen bindable
 * values covering visibility flags, texts, coupon and countdown models, a tab index, a click
 * listener and an enabled state. The constructor fixes the view references. Callers drive
 * everything through the abstract setters. isEnabled is the only concrete method and reads the
 * stored enabled flag straight from its field.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.oblalor.android.network.model.detail.DetailCouponModel;
import com.oblalor.android.view.countdown.CountdownView;

/**
 * Most of its bindable values are primitive booleans or an int, so they hold defaults of false or
 * 0 until their setters run and cannot be null.
 */
public abstract class LayoutNewModuleCarPriceInfoBinding extends ViewDataBinding {
    /**
     * Read back by isEnabled. It is the one bindable value this class exposes through a getter.
     */
    @Bindable
    protected boolean mEnabled;
    /**
     * A nested model type; it can be set separately from mCouponModel, so the two may differ if
     * only one setter is called.
     */
    @Bindable
    protected DetailCouponModel.CountDownModel mCountDownModel;
    @Bindable
    protected DetailCouponModel mCouponModel;
    @Bindable
    protected String mCouponText;
    @Bindable
    protected boolean mFlagVisible;
    /**
     * The visibility flags are independent, so any combination of coupon, countdown, discount,
     * strike, tag, flag and price visibility can be set.
     */
    @Bindable
    protected boolean mCouponVisible;
    @Bindable
    protected boolean mCountdownVisible;
    @Bindable
    protected boolean mDiscountVisible;
    @Bindable
    protected String mPriceLabel;
    @Bindable
    protected String mOriginalPrice;
    @Bindable
    protected boolean mStrikeVisible;
    @Bindable
    protected boolean mTagVisible;
    /**
     * Primitive int, so it starts at 0 until setTabIndex runs; what each index selects is defined
     * by the implementing subclass.
     */
    @Bindable
    protected int mTabIndex;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mCountdownText;
    @Bindable
    protected boolean mPriceVisible;
    /**
     * A project-specific countdown widget. Its timing behaviour belongs to that class, not to this
     * binding.
     */
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView newPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView couponText2;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView footerText;
    /**
     * A ViewFlipper shows one child at a time. Flipping between price views is done through its
     * own API, which this class does not call.
     */
    @NonNull
    public final ViewFlipper priceFlipper;
    @NonNull
    public final LinearLayout flipperContainer;

    /**
     * Takes 26 views but keeps 22; spareLayoutOne to spareLayoutThree and spareText are not
     * stored. The argument order must match exactly, because many arguments share the same type.
     */
    protected LayoutNewModuleCarPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CountdownView countdownView, ImageView couponIcon, LinearLayout priceLayout
        , LinearLayout couponLayout, LinearLayout spareLayoutOne, LinearLayout spareLayoutTwo
        , LinearLayout countdownLayout, LinearLayout infoLayout, LinearLayout spareLayoutThree
        , TextView titleText, TextView subtitleText, TextView oldPriceText
        , TextView newPriceText, TextView discountText, TextView couponText2
        , TextView tipText, TextView spareText, TextView unitText
        , TextView dateText, TextView timeText, TextView hintText
        , TextView ruleText, TextView buttonText, TextView footerText
        , ViewFlipper priceFlipper, LinearLayout flipperContainer) {
        // Must run before the assignments below; it passes the root and the observable-field count
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.couponIcon = couponIcon;
        this.priceLayout = priceLayout;
        this.couponLayout = couponLayout;
        this.countdownLayout = countdownLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.oldPriceText = oldPriceText;
        this.newPriceText = newPriceText;
        this.discountText = discountText;
        this.couponText2 = couponText2;
        this.tipText = tipText;
        this.unitText = unitText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.ruleText = ruleText;
        this.buttonText = buttonText;
        this.footerText = footerText;
        this.priceFlipper = priceFlipper;
        this.flipperContainer = flipperContainer;
    }
    /**
     * Primitive boolean setters cannot take null, unlike the String and model setters further
     * down.
     */
    public abstract void setCountdownVisible(boolean countdownVisible);
    public abstract void setCouponVisible(boolean couponVisible);
    public abstract void setDiscountVisible(boolean discountVisible);
    public abstract void setStrikeVisible(boolean strikeVisible);
    public abstract void setTagVisible(boolean tagVisible);
    public abstract void setFlagVisible(boolean visible);
    public abstract void setEnabled(boolean enable);
    public abstract void setTitle(@Nullable String text);
    public abstract void setSubtitle(@Nullable String text);
    public abstract void setPriceLabel(@Nullable String priceLabel);
    public abstract void setOriginalPrice(@Nullable String originalPrice);
    public abstract void setCouponText(@Nullable String couponText);
    public abstract void setCouponModel(@Nullable DetailCouponModel couponModel);
    /**
     * Takes a primitive int, matching mTabIndex, so there is no null case to handle.
     */
    public abstract void setTabIndex(int tabIndex);
    public abstract void setCountDownModel(@Nullable DetailCouponModel.CountDownModel countDownModel);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setCountdownText(@Nullable String countdownText);
    public abstract void setPriceVisible(boolean priceVisible);
    /**
     * Returns the protected field directly, so it starts false. It reflects setEnabled only if the
     * implementing subclass writes mEnabled in that setter.
     */
    public boolean isEnabled() {
        return mEnabled;
    }
}
