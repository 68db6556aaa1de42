/*
 * Abstract base for a layout showing an already-received coupon. It exposes the close image, the
 * content, title and action-button views, along with bindable fields for the coupon model and the
 * dialog, which the implementation turns into text and click behaviour.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponModel;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogHaveGetCouponBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView titleText;

    /**
     * The implementation reads the popup title and button label from this model, through nested
     * objects.
     */
    @Bindable
    protected BuyCarCouponModel mCouponModel;

    /**
     * The implementation reads this at click time and closes the dialog when it is non-null.
     */
    @Bindable
    protected MarketingCampaignDialog mDialog;

    protected DialogHaveGetCouponBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView closeImage, TextView contentText, View loadingLayout, TextView actionButton, TextView titleText) {
        // The view arguments come from the subclass's mapped bindings array and are stored in the
        // public final fields.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.contentText = contentText;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    public abstract void setCouponModel(@Nullable BuyCarCouponModel couponModel);

    public abstract void setDialog(@Nullable MarketingCampaignDialog dialog);

}
