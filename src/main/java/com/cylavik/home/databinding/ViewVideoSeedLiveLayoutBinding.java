/*
 * Declares the typed binding for the live video-seed layout, `view_video_seed_live_layout`. It
 * holds final references to eleven of its views and two bindable variables: a `VideoInfo` and a
 * play-error flag. Callers get an instance from the static `inflate` or `bind` methods, which all
 * pass this layout's resource id to `ViewDataBinding`. The concrete subclass implements the two
 * setters and turns the variables into view visibility and text on the next binding pass. Until
 * that pass runs, the getters already return the last stored values while the views may still show
 * the old state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torsavex.cylavik.bls.common.ui.RadiusCardView;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.widget.RatioFrameLayout;
import com.cylavik.home.widget.videoseeding.LiveTitleSwitchView;

public abstract class ViewVideoSeedLiveLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RadiusCardView cardViewLive;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SimpleDraweeView draweeSaying;

    @NonNull
    public final RatioFrameLayout layoutPic;

    @NonNull
    public final LiveTitleSwitchView liveTitleSwitchView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlHomeLive;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLiveTitle;

    @NonNull
    public final GzCDNBaseView viewCdnVideo;

    /**
     * Current item for the layout. It may be null, and the implementation then hides `rlHomeLive`
     * and clears the text views.
     */
    @Bindable
    protected ToFuData.VideoInfo mData;

    /**
     * Starts as false, so `viewCdnVideo` is shown until a caller sets this to true.
     */
    @Bindable
    protected boolean mIsPlayErr;

    /**
     * The subclass passes the views in from its binding array, so the argument order must match
     * the slot casts there. `_localFieldCount` is the number of observed fields, and the
     * implementation passes 0.
     */
    protected ViewVideoSeedLiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RadiusCardView cardViewLive, ImageView coverImage, SimpleDraweeView draweeSaying,
                                             RatioFrameLayout layoutPic, LiveTitleSwitchView liveTitleSwitchView,
                                             LottieAnimationView lottieAnimationView, LinearLayout rlBottom, RelativeLayout rlHomeLive,
                                             TextView tvDesc, TextView tvLiveTitle, GzCDNBaseView viewCdnVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewLive = cardViewLive;
        this.coverImage = coverImage;
        this.draweeSaying = draweeSaying;
        this.layoutPic = layoutPic;
        this.liveTitleSwitchView = liveTitleSwitchView;
        this.lottieAnimationView = lottieAnimationView;
        this.rlBottom = rlBottom;
        this.rlHomeLive = rlHomeLive;
        this.tvDesc = tvDesc;
        this.tvLiveTitle = tvLiveTitle;
        this.viewCdnVideo = viewCdnVideo;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change on the next `executeBindings` pass, not inside this call.
     */
    public abstract void setData(@Nullable ToFuData.VideoInfo data);

    /**
     * Returns the stored value even if it has not yet been applied to the views.
     */
    @Nullable
    public ToFuData.VideoInfo getData() {
        return mData;
    }

    /**
     * Only `viewCdnVideo`'s visibility depends on this value. True hides the view and false shows
     * it.
     */
    public abstract void setIsPlayErr(boolean isPlayErr);

    public boolean getIsPlayErr() {
        return mIsPlayErr;
    }

    /**
     * Uses the default binding component. With `attachToRoot` false, `root` only supplies layout
     * parameters for the inflated root.
     */
    @NonNull
    public static ViewVideoSeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ViewVideoSeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All `inflate` overloads end here or in the sibling overload below, which fixes the layout
     * resource id.
     */
    @NonNull
    @Deprecated
    public static ViewVideoSeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedLiveLayoutBinding>inflateInternal(inflater,
                R.layout.view_video_seed_live_layout, root, attachToRoot, component);
    }

    /**
     * Same as the overload above, with a null parent and no attaching.
     */
    @NonNull
    @Deprecated
    public static ViewVideoSeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ViewVideoSeedLiveLayoutBinding>inflateInternal(inflater,
                R.layout.view_video_seed_live_layout, null, false, component);
    }

    /**
     * Expects `view` to be the root of an already inflated live layout, and wraps it with the
     * default component.
     */
    public static ViewVideoSeedLiveLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the view belongs to this layout, since the lookup is keyed by this
     * layout's resource id.
     */
    @Deprecated
    public static ViewVideoSeedLiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVideoSeedLiveLayoutBinding)bind(component, view, R.layout.view_video_seed_live_layout);
    }
}
