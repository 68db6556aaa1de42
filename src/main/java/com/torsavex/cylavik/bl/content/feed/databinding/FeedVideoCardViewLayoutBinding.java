/*
 * Declares the view handles and bindable state of the feed video card layout. The constructor
 * receives eighteen views and stores them in public final fields. Eight protected @Bindable fields
 * hold the card's state: image URL, description and six flags. Each field is paired with an
 * abstract setter that a concrete subclass implements. The base class itself stores nothing
 * through those setters and only passes the local field count on to ViewDataBinding.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.view.ReadMoreTextView;

public abstract class FeedVideoCardViewLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and, being final, is never replaced, so
     * callers can keep the references for the binding's whole lifetime.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final ReadMoreTextView expandableView;
    @NonNull
    public final android.widget.FrameLayout flButtons;
    @NonNull
    public final android.widget.FrameLayout flCar;
    @NonNull
    public final android.widget.FrameLayout flNotice;
    @NonNull
    public final android.widget.FrameLayout flSimilarCar;
    @NonNull
    public final android.widget.FrameLayout flVideoGroup;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llSeekbar;
    @NonNull
    public final com.torsavex.cylavik.bls.common.ui.ScrollviewSupportMaxHeight scrollView;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvCurrentTime;
    @NonNull
    public final android.widget.TextView tvTotalTime;
    @NonNull
    public final com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView videoView;
    @NonNull
    public final com.torsavex.cylavik.bls.common.view.GzLoadingView viewLoading;
    @NonNull
    public final com.torsavex.cylavik.bl.content.feed.view.NetErrorView viewNetErr;
    @NonNull
    public final com.torsavex.cylavik.bl.content.feed.view.TimeOutView viewTimeOut;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected boolean mNetErr;
    @Bindable
    protected boolean mCollect;
    @Bindable
    protected boolean mButtonsVisible;
    @Bindable
    protected boolean mTimeOut;
    @Bindable
    protected String mDesc;

    /**
     * Defaults to false like every other boolean here until a setter runs.
     */
    @Bindable
    protected boolean mIsMute;

    @Bindable
    protected boolean mSeeking;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected FeedVideoCardViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , ReadMoreTextView expandableView
        , android.widget.FrameLayout flButtons
        , android.widget.FrameLayout flCar
        , android.widget.FrameLayout flNotice
        , android.widget.FrameLayout flSimilarCar
        , android.widget.FrameLayout flVideoGroup
        , android.widget.ImageView ivCollect
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llSeekbar
        , com.torsavex.cylavik.bls.common.ui.ScrollviewSupportMaxHeight scrollView
        , android.widget.SeekBar seekBar
        , android.widget.TextView tvCurrentTime
        , android.widget.TextView tvTotalTime
        , com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView videoView
        , com.torsavex.cylavik.bls.common.view.GzLoadingView viewLoading
        , com.torsavex.cylavik.bl.content.feed.view.NetErrorView viewNetErr
        , com.torsavex.cylavik.bl.content.feed.view.TimeOutView viewTimeOut
    ) {
        // Java requires the superclass constructor to run first; only then are the views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.expandableView = expandableView;
        this.flButtons = flButtons;
        this.flCar = flCar;
        this.flNotice = flNotice;
        this.flSimilarCar = flSimilarCar;
        this.flVideoGroup = flVideoGroup;
        this.ivCollect = ivCollect;
        this.llBottom = llBottom;
        this.llSeekbar = llSeekbar;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
        this.viewLoading = viewLoading;
        this.viewNetErr = viewNetErr;
        this.viewTimeOut = viewTimeOut;
    }
    /**
     * These setters are abstract, so storing the value, marking it dirty and rebinding all happen
     * in the subclass.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
    public abstract void setNetErr(boolean netErr);
    public abstract void setCollect(boolean collect);
    public abstract void setButtonsVisible(boolean buttonsVisible);
    public abstract void setTimeOut(boolean timeOut);
    public abstract void setDesc(@Nullable String desc);
    public abstract void setIsMute(boolean isMute);
    public abstract void setSeeking(boolean seeking);
}
