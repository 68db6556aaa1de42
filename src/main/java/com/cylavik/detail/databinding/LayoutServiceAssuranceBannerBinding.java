/*
 * Declares the banner binding's public surface: the bannerImage view and two bindable inputs, a
 * click listener and an ad model, whose setters a subclass implements. The inputs are protected so
 * the subclass's setters, executeBindings and click dispatch can read them directly.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BannerService;

public abstract class LayoutServiceAssuranceBannerBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView bannerImage;

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected BannerService.AdModel mAdModel;

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setAdModel(@Nullable BannerService.AdModel AdModel);

    protected LayoutServiceAssuranceBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView bannerImage
    ) {
        // _localFieldCount is the number of observable fields the base tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }
}
