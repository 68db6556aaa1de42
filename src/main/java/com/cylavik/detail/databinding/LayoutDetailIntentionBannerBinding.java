/*
 * Declares the intention banner binding: a banner image view and three bindable variables, a click
 * handler, a banner text and a visibility flag, with setters that a subclass implements.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutDetailIntentionBannerBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected String bannerText;
    /**
     * A primitive boolean, so unlike the other two variables it cannot be null and defaults to
     * false.
     */
    @Bindable
    protected boolean visible;
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivBanner;

    protected LayoutDetailIntentionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivBanner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    public abstract void setBannerText(@Nullable String bannerText);
    public abstract void setVisible(boolean visible);
}
