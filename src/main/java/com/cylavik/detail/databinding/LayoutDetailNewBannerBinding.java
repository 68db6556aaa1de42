/*
 * Declares the binding for a detail-page ad banner. It exposes the bannerImage view and three
 * bindable inputs, an ad model, a click listener and an expanded flag, each set through an
 * abstract setter that a subclass implements.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BannerService;

public abstract class LayoutDetailNewBannerBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView bannerImage;
    @Bindable
    protected BannerService.AdModel adModel;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected boolean expanded;

    protected LayoutDetailNewBannerBinding(Object obj, View view, int viewCount, SimpleDraweeView simpleDraweeView) {
        super(obj, view, viewCount);
        this.bannerImage = simpleDraweeView;
    }

    public abstract void setAdModel(@Nullable BannerService.AdModel adModel);

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The parameter is a primitive, so callers cannot pass null through this setter.
     */
    public abstract void setExpanded(boolean expanded);
}
