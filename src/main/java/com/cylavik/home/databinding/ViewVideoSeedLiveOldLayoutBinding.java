/*
 * Declares the typed binding for the older live video-seed layout,
 * `view_video_seed_live_old_layout`. It exposes eight views and the same two bindable variables, a
 * `VideoInfo` and a play-error flag. Compared with the newer binding, it has no title-switch,
 * Lottie or `tvLiveTitle` fields. Instances come only from the static `inflate` and `bind`
 * methods, which pass this layout's resource id to `ViewDataBinding`. The concrete subclass
 * implements the setters and applies the variables to the views on its next binding pass.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.RadiusCardView;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.widget.RatioFrameLayout;

public abstract class ViewVideoSeedLiveOldLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RadiusCardView cardViewLive;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SimpleDraweeView draweeSaying;

    @NonNull
    public final RatioFrameLayout layoutPic;

    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlHomeLive;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final GzCDNBaseView viewCdnVideo;

    /**
     * Current item. It may be null, and the implementation then hides `rlHomeLive` and clears the
     * texts.
     */
    @Bindable
    protected ToFuData.VideoInfo mData;

    /**
     * Defaults to false, so the video view stays visible until this is set to true.
     */
    @Bindable
    protected boolean mIsPlayErr;

    /**
     * The eight view arguments must arrive in this order. The subclass casts them from fixed slots
     * of its bindings array.
     */
    protected ViewVideoSeedLiveOldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RadiusCardView cardViewLive, ImageView coverImage, SimpleDraweeView draweeSaying,
                                                RatioFrameLayout layoutPic, LinearLayout rlBottom, RelativeLayout rlHomeLive,
                                                TextView tvDesc, GzCDNBaseView viewCdnVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewLive = cardViewLive;
        this.coverImage = coverImage;
        this.draweeSaying = draweeSaying;
        this.layoutPic = layoutPic;
        this.rlBottom = rlBottom;
        this.rlHomeLive = rlHomeLive;
        this.tvDesc = tvDesc;
        this.viewCdnVideo = viewCdnVideo;
    }

    /**
     * The implementation marks the data dirty and schedules a rebind, so the views update later,
     * not during this call.
     */
    public abstract void setData(@Nullable ToFuData.VideoInfo data);

    @Nullable
    public ToFuData.VideoInfo getData() {
        return mData;
    }

    /**
     * Affects only `viewCdnVideo`'s visibility, hiding it when true.
     */
    public abstract void setIsPlayErr(boolean isPlayErr);

    public boolean getIsPlayErr() {
        return mIsPlayErr;
    }

    /**
     * Uses the default binding component. `root` gives layout parameters and is the parent only if
     * `attachToRoot` is true.
     */
    @NonNull
    public static ViewVideoSeedLiveOldLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout attributes have no container to resolve
     * against.
     */
    @NonNull
    public static ViewVideoSeedLiveOldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The shared path for the `inflate` overloads that take a parent, tied to the old layout's
     * resource id.
     */
    @NonNull
    @Deprecated
    public static ViewVideoSeedLiveOldLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedLiveOldLayoutBinding>inflateInternal(inflater,
                R.layout.view_video_seed_live_old_layout, root, attachToRoot, component);
    }

    /**
     * Parentless variant of the overload above.
     */
    @NonNull
    @Deprecated
    public static ViewVideoSeedLiveOldLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedLiveOldLayoutBinding>inflateInternal(inflater,
                R.layout.view_video_seed_live_old_layout, null, false, component);
    }

    /**
     * Expects `view` to be the root of an already inflated old live layout.
     */
    public static ViewVideoSeedLiveOldLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for views of this layout, because the lookup uses its resource id.
     */
    @Deprecated
    public static ViewVideoSeedLiveOldLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVideoSeedLiveOldLayoutBinding)bind(component, view, R.layout.view_video_seed_live_old_layout);
    }
}
