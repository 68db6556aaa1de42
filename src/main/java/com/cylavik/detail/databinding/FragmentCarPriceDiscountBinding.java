/*
 * Declares the views and variables of the price discount fragment layout that callers reach
 * directly. Each variable is set only through the abstract setters, which the implementing binding
 * provides. The constructor receives views already located by the subclass and stores them for
 * public access.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class FragmentCarPriceDiscountBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView bgImage;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight subsidyFlow;
    @NonNull
    public final android.widget.LinearLayout subsidyContainer;
    @NonNull
    public final android.widget.TextView promoTextView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView tagImage;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.oblalor.android.network.model.detail.DetailPriceDiscountModel mPriceDiscount;
    @Bindable
    protected boolean mShowSubsidy;
    @Bindable
    protected java.lang.String mPromoText;
    @Bindable
    protected com.oblalor.android.network.model.detail.DetailSubsidyModel mSubsidy;

    /**
     * The subclass passes views in this fixed parameter order. _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected FragmentCarPriceDiscountBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView bgImage
        , android.widget.LinearLayout priceLayout
        , com.oblalor.android.view.FlowLayoutWithFixdCellHeight subsidyFlow
        , android.widget.LinearLayout subsidyContainer
        , android.widget.TextView promoTextView
        , com.facebook.drawee.view.SimpleDraweeView tagImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.priceLayout = priceLayout;
        this.subsidyFlow = subsidyFlow;
        this.subsidyContainer = subsidyContainer;
        this.promoTextView = promoTextView;
        this.tagImage = tagImage;
    }
    /**
     * Each setter is implemented by the concrete binding, which stores the value and schedules a
     * rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setPriceDiscount(@Nullable com.oblalor.android.network.model.detail.DetailPriceDiscountModel PriceDiscount);

    public abstract void setShowSubsidy(boolean ShowSubsidy);

    public abstract void setPromoText(@Nullable java.lang.String PromoText);

    public abstract void setSubsidy(@Nullable com.oblalor.android.network.model.detail.DetailSubsidyModel Subsidy);
}
