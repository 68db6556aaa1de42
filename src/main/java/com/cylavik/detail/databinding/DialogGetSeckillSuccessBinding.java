/*
 * Abstract base holding the bindable title, coupon-success model and dialog for a success dialog
 * layout. The model and dialog setters are abstract, and the implementation overrides them to mark
 * state dirty and schedule a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public abstract class DialogGetSeckillSuccessBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;

    @Bindable
    protected BuyCarCouponSuccessModel mCouponSuccessModel;

    @Bindable
    protected MarketingCampaignDialog mDialog;

    /**
     * localFieldCount is the number of observable fields the subclass watches.
     */
    protected DialogGetSeckillSuccessBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCouponSuccessModel(@Nullable BuyCarCouponSuccessModel couponSuccessModel);

    public abstract void setDialog(@Nullable MarketingCampaignDialog dialog);

}
