/*
 * Declares the base banner binding. It exposes the SimpleDraweeView that shows the banner and
 * holds two bindable values, a click listener and an image url. The implementation provides the
 * setters, which store each value and schedule a rebind.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MineBannerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivBanner;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @Bindable
    protected String mImgUrl;

    protected MineBannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setImgUrl(@Nullable String url);

}
