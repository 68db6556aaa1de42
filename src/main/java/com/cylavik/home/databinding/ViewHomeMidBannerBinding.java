/*
 * Declares the typed handle for the mid banner layout: four view fields filled in by the
 * constructor and three bindable values, which are a close-icon URL, an image URL and a click
 * listener. Subclasses implement the setters so each one can mark its own dirty bit, while the
 * getters here read the protected fields directly. The static inflate and bind overloads create or
 * attach a binding for R.layout.view_home_mid_banner. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and end in the deprecated forms.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public abstract class ViewHomeMidBannerBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView closeIcon;
    @NonNull
    public final SimpleDraweeView draweeIcon;
    @NonNull
    public final FrameLayout flClose;
    @NonNull
    public final RelativeLayout rlContent;
    /**
     * In the Impl, a null or empty value here hides flClose instead of only clearing the icon
     * image.
     */
    @Bindable
    protected String mCloseIcon;
    @Bindable
    protected String mImgUrl;
    /**
     * The Impl setter stores this without marking a dirty bit, so changing it does not schedule a
     * rebind.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
     */
    protected ViewHomeMidBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView closeIcon, SimpleDraweeView draweeIcon, FrameLayout flClose, RelativeLayout rlContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.draweeIcon = draweeIcon;
        this.flClose = flClose;
        this.rlContent = rlContent;
    }
    public abstract void setCloseIcon(@Nullable String closeIcon);
    @Nullable
    public String getCloseIcon() {
        return mCloseIcon;
    }
    public abstract void setImgUrl(@Nullable String imgUrl);
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ViewHomeMidBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHomeMidBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeMidBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return (ViewHomeMidBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_mid_banner, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewHomeMidBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewHomeMidBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_mid_banner, root, attachToRoot, bindingComponent);
    }
    public static ViewHomeMidBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeMidBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an already inflated root of view_home_mid_banner instead of inflating a new
        // one.
        return (ViewHomeMidBannerBinding)bind(bindingComponent, view, R.layout.view_home_mid_banner);
    }
}
