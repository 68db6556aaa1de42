/*
 * Declares the bindable state of the coupon-success dialog (the dialog, a message string and a
 * BuyCarCouponSuccessModel) and exposes three text views plus the included close-bar binding. The
 * setters for the dialog and the model are abstract. The message has no setter here and is set
 * through setVariable in the subclass.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogGetCouponSuccessBinding extends ViewDataBinding {

    @Bindable
    protected MarketingCampaignDialog dialog;

    @Bindable
    protected String message;

    @Bindable
    protected BuyCarCouponSuccessModel couponModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final DialogTopCloseBinding topCloseBinding;

    /**
     * The close-bar binding is registered as contained in this one before any rebind runs.
     */
    protected DialogGetCouponSuccessBinding(Object bindingComponent, View root, int localFieldCount,
                                            TextView titleText, TextView bannerText, TextView buttonText, DialogTopCloseBinding topCloseBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bannerText = bannerText;
        this.buttonText = buttonText;
        this.topCloseBinding = topCloseBinding;
        setContainedBinding(this.topCloseBinding);
    }

    public abstract void setDialog(@Nullable MarketingCampaignDialog dialog);

    public abstract void setCouponModel(@Nullable BuyCarCouponSuccessModel couponModel);

}
