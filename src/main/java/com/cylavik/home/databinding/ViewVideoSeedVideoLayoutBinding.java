/*
 * Declares the binding for the video seed layout: eight non-null view references and five bindable
 * state fields that a concrete subclass fills in. Callers get an instance from inflate or bind,
 * then push state through the abstract setters, and the getters return the protected fields those
 * setters write. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_video_seed_video_layout.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.RadiusCardView;
import com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.widget.RatioFrameLayout;

public abstract class ViewVideoSeedVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RadiusCardView cardViewLive;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final RatioFrameLayout layoutPic;
    @NonNull
    public final LinearLayout rlBottom;
    @NonNull
    public final RelativeLayout rlHomeLive;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final GzVideoBaseView videoView;
    @NonNull
    public final GzLoadingView viewLoading;
    /**
     * Bindable state written by the subclass setters; each getter below returns its field
     * unchanged.
     */
    @Bindable
    protected boolean mTimeOut;
    @Bindable
    protected boolean mNetErr;
    @Bindable
    protected ToFuData.VideoInfo mData;
    @Bindable
    protected boolean mIsPlayErr;
    @Bindable
    protected String mImageUrl;

    /**
     * Receives views that the subclass has already resolved from the inflated layout;
     * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 because it
     * observes no fields.
     */
    protected ViewVideoSeedVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusCardView cardViewLive, SimpleDraweeView coverImage, RatioFrameLayout layoutPic, LinearLayout rlBottom
        , RelativeLayout rlHomeLive, TextView tvDesc, GzVideoBaseView videoView, GzLoadingView viewLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewLive = cardViewLive;
        this.coverImage = coverImage;
        this.layoutPic = layoutPic;
        this.rlBottom = rlBottom;
        this.rlHomeLive = rlHomeLive;
        this.tvDesc = tvDesc;
        this.videoView = videoView;
        this.viewLoading = viewLoading;
    }

    public abstract void setTimeOut(boolean timeOut);

    public boolean getTimeOut() {
        return mTimeOut;
    }

    public abstract void setNetErr(boolean netErr);

    public boolean getNetErr() {
        return mNetErr;
    }

    /**
     * Null is allowed; the implementation then hides the live block and binds a null title and
     * image.
     */
    public abstract void setData(@Nullable ToFuData.VideoInfo data);

    @Nullable
    public ToFuData.VideoInfo getData() {
        return mData;
    }

    public abstract void setIsPlayErr(boolean isPlayErr);

    public boolean getIsPlayErr() {
        return mIsPlayErr;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static ViewVideoSeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoSeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, the same as the overload below with null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoSeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedVideoLayoutBinding>inflateInternal(inflater,
            R.layout.view_video_seed_video_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from view_video_seed_video_layout instead of
     * inflating a new one.
     */
    public static ViewVideoSeedVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoSeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedVideoLayoutBinding>inflateInternal(inflater,
            R.layout.view_video_seed_video_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewVideoSeedVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view really came from this layout.
        return (ViewVideoSeedVideoLayoutBinding) bind(component, view, R.layout.view_video_seed_video_layout);
    }
}
