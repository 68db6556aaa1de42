/*
 * Holds the tip text view and the left icon view for the coupon tip layout, plus the bindable
 * coupon model; LiveCouponTipViewLayoutBindingImpl supplies setModel and the show and hide logic.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.view.GradientTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveCouponTipViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final GradientTextView tvContent;
    @NonNull
    public final SimpleDraweeView viewLeft;
    @Bindable
    protected LiveShopCouponMsgModel model;

    protected LiveCouponTipViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             GradientTextView tvContent, SimpleDraweeView viewLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.viewLeft = viewLeft;
    }

    /**
     * Returns the model last stored by setModel, which is null before any model is set or after
     * null is passed.
     */
    @Nullable
    public LiveShopCouponMsgModel getModel() {
        return model;
    }

    public abstract void setModel(@Nullable LiveShopCouponMsgModel model);
}
