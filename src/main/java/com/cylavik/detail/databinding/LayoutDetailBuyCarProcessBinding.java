/*
 * Declares the buy-car-process binding: a cover image view plus two bindable variables, a click
 * handler and an ad model. A subclass implements their setters and reads the values from these
 * protected fields.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutDetailBuyCarProcessBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * In the implementation, the ad model supplies the cover image URL, and whether it is null
     * decides a view's visibility.
     */
    @Bindable
    protected com.cylavik.framework.core.service.BannerService.AdModel mAdModel;
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCover;

    protected LayoutDetailBuyCarProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    public abstract void setAdModel(@Nullable com.cylavik.framework.core.service.BannerService.AdModel adModel);
}
