/*
 * Declares the binding for view_video_seeding_car: two image views, the root RatioFrameLayout and
 * two TextViews, plus two bindable image URLs. The subclass implements the setters that push URLs
 * into the image views, and the getters return the stored fields. Callers create it through
 * inflate or bind. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * those that take one, which call ViewDataBinding with R.layout.view_video_seeding_car.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.widget.RatioFrameLayout;

public abstract class ViewVideoSeedingCarBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivBgBottom;
    @NonNull
    public final SimpleDraweeView ivPic;
    @NonNull
    public final RatioFrameLayout layoutPic;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarPrice;
    /**
     * Written by the subclass setters and read during each binding pass; null is allowed.
     */
    @Bindable
    protected String mBottomImageUrl;
    @Bindable
    protected String mImageUrl;

    /**
     * Receives the views that the subclass resolved; _localFieldCount is 0 there because no fields
     * are observed.
     */
    protected ViewVideoSeedingCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView ivBgBottom, SimpleDraweeView ivPic, RatioFrameLayout layoutPic, TextView tvCarName,
        TextView tvCarPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBgBottom = ivBgBottom;
        this.ivPic = ivPic;
        this.layoutPic = layoutPic;
        this.tvCarName = tvCarName;
        this.tvCarPrice = tvCarPrice;
    }

    /**
     * The subclass marks only the bottom image for rebinding, so the main image is not reloaded.
     */
    public abstract void setBottomImageUrl(@Nullable String bottomImageUrl);

    @Nullable
    public String getBottomImageUrl() {
        return mBottomImageUrl;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; a null root attaches nothing.
     */
    @NonNull
    public static ViewVideoSeedingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoSeedingCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoSeedingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the result is left unattached.
        return ViewDataBinding.<ViewVideoSeedingCarBinding>inflateInternal(inflater, R.layout.view_video_seeding_car
            , null, false, component);
    }

    /**
     * Wraps a view already inflated from view_video_seeding_car.
     */
    public static ViewVideoSeedingCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoSeedingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedingCarBinding>inflateInternal(inflater, R.layout.view_video_seeding_car
            , root, attachToRoot, component);
    }

    @Deprecated
    public static ViewVideoSeedingCarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVideoSeedingCarBinding) bind(component, view, R.layout.view_video_seeding_car);
    }
}
