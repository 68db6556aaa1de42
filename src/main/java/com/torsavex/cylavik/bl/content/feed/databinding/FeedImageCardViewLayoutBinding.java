/*
 * Holds every view reference of the image card layout together with the bindable values its
 * expressions read: description text, error, timeout and loading states, and player data. A
 * subclass supplies the mapped views through the constructor and implements the abstract setters.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.view.FeedAudioPlayerView;
import com.torsavex.cylavik.bl.content.feed.view.NetErrorView;
import com.torsavex.cylavik.bl.content.feed.view.ReadMoreTextView;
import com.torsavex.cylavik.bl.content.feed.view.TimeOutView;
import com.torsavex.cylavik.bls.common.ui.ScrollviewSupportMaxHeight;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public abstract class FeedImageCardViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FeedAudioPlayerView audioPlayerView;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ReadMoreTextView expandableView;
    @NonNull
    public final FrameLayout flButtons;
    @NonNull
    public final FrameLayout flCar;
    @NonNull
    public final FrameLayout flNotice;
    @NonNull
    public final FrameLayout flSimilarCar;
    @NonNull
    public final FrameLayout flVideoGroup;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final ScrollviewSupportMaxHeight scrollView;
    @NonNull
    public final GzLoadingView viewLoading;
    @NonNull
    public final NetErrorView viewNetErr;
    /**
     * Typed as a Banner carousel rather than a video view, despite the field name.
     */
    @NonNull
    public final Banner viewPlayer;
    @NonNull
    public final TimeOutView viewTimeOut;
    /**
     * These bindable values live in the base class so the layout's expressions can read them.
     * Abstract setters are declared here only for desc, netErr and timeOut.
     */
    @Bindable
    protected String desc;
    /**
     * netErr and timeOut sit alongside viewNetErr and viewTimeOut, but this class sets neither
     * view from them; that is left to the concrete binding.
     */
    @Bindable
    protected boolean netErr;
    @Bindable
    protected boolean timeOut;
    /**
     * showLoading, showPlayer and videoUrl have no setter declared in this class, so any way of
     * changing them comes from the subclass.
     */
    @Bindable
    protected boolean showLoading;
    @Bindable
    protected boolean showPlayer;
    @Bindable
    protected String videoUrl;

    /**
     * The view parameters follow the alphabetical order of the field names. Several share the
     * FrameLayout type, so a subclass that passes them in a different order still compiles but
     * fills the wrong fields.
     */
    protected FeedImageCardViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FeedAudioPlayerView audioPlayerView, SimpleDraweeView coverImage,
            ReadMoreTextView expandableView, FrameLayout flButtons, FrameLayout flCar,
            FrameLayout flNotice, FrameLayout flSimilarCar, FrameLayout flVideoGroup,
            ImageView ivCollect, ImageView ivStart, LinearLayout llIndicator,
            ScrollviewSupportMaxHeight scrollView, GzLoadingView viewLoading,
            NetErrorView viewNetErr, Banner viewPlayer, TimeOutView viewTimeOut) {
        // _localFieldCount tells the base class how many observable fields to track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayerView = audioPlayerView;
        this.coverImage = coverImage;
        this.expandableView = expandableView;
        this.flButtons = flButtons;
        this.flCar = flCar;
        this.flNotice = flNotice;
        this.flSimilarCar = flSimilarCar;
        this.flVideoGroup = flVideoGroup;
        this.ivCollect = ivCollect;
        this.ivStart = ivStart;
        this.llIndicator = llIndicator;
        this.scrollView = scrollView;
        this.viewLoading = viewLoading;
        this.viewNetErr = viewNetErr;
        this.viewPlayer = viewPlayer;
        this.viewTimeOut = viewTimeOut;
    }

    /**
     * The concrete binding decides how a new value reaches the views.
     */
    public abstract void setDesc(@Nullable String desc);

    public abstract void setNetErr(boolean netErr);

    public abstract void setTimeOut(boolean timeOut);
}
