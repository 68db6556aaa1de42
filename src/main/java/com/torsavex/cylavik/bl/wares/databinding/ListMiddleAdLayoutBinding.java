/*
 * Declares the binding for a middle ad row. An image view and its relative layout container are
 * public fields, and the ad image URL and a click listener are bindable fields with abstract
 * setters, so callers supply both the image and the listener for taps.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListMiddleAdLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageAd;
    @NonNull
    public final RelativeLayout middleAdLl;
    @Bindable
    protected String adImageUrl;
    @Bindable
    protected View.OnClickListener onClickListener;

    protected ListMiddleAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        SimpleDraweeView imageAd, RelativeLayout middleAdLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAd = imageAd;
        this.middleAdLl = middleAdLl;
    }

    public abstract void setAdImageUrl(@Nullable String adImageUrl);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
