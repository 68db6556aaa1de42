/*
 * Binds a video detail layout to eleven variables. The view tree is mapped into fixed slots, and
 * each variable goes through a setter that sets its own dirty bit and asks for a rebind.
 * executeBindings then recomputes only the visibilities, texts and listeners whose bits are set.
 * Two included layouts are observed as local fields 0 and 1, and they are rebound at the end of
 * every pass. Dirty bits live in mDirtyFlags under synchronized(this); a pass takes a snapshot and
 * clears it, so a setter called during a pass leaves its bit for the next pass. All fifteen click
 * listeners forward to the one clickHandler variable, which is read at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.DetailVideoCarModel;
import com.oblalor.android.network.model.detail.ServiceCallVideoModel;
import com.cylavik.detail.BR;

/**
 * Implements the callback Listener interface, so each of its fifteen per-view click listeners,
 * built with a source id from 1 to 15, calls back into _internalCallbackOnClick on this object.
 */
public class ActivityDetailVideoPlayerLayoutBindingImpl extends ActivityDetailVideoPlayerLayoutBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts included under binding slot 1; mapBindings receives it along with
     * the total slot count of 44.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 27 to 43, for views that carry an id but get no bound value
     * or listener here; the constructor hands them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the length of the bindings array: slots 0 to 24 hold views with expressions, 25
        // and 26 the two include bindings, and 27 to 43 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The FrameLayout in slot 1 gets the pre-play layout in slot 25 and the playing layout in
        // slot 26; the name, slot and layout arrays are matched by position, so their order must
        // agree.
        sIncludes.setIncludes(1, 
            new String[] {"item_detail_live_pre_play_state_new", "item_detail_live_playing_state_new"},
            new int[] {25, 26},
            new int[] {com.cylavik.detail.R.layout.item_detail_live_pre_play_state_new,
                com.cylavik.detail.R.layout.item_detail_live_playing_state_new});
        // Each put pairs a resource id with the slot where mapBindings stores the found view; a
        // slot number changed here without the matching cast in the constructor would hand the
        // base class the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.detail.R.id.content_layout, 27);
        sViewsWithIds.put(com.cylavik.detail.R.id.video_ll, 28);
        sViewsWithIds.put(com.cylavik.detail.R.id.video_play_fl, 29);
        sViewsWithIds.put(com.cylavik.detail.R.id.play_video, 30);
        sViewsWithIds.put(com.cylavik.detail.R.id.view_window_overcast, 31);
        sViewsWithIds.put(com.cylavik.detail.R.id.replay_des_tv, 32);
        sViewsWithIds.put(com.cylavik.detail.R.id.btns_layout, 33);
        sViewsWithIds.put(com.cylavik.detail.R.id.video_des_ll, 34);
        sViewsWithIds.put(com.cylavik.detail.R.id.video_des_tv, 35);
        sViewsWithIds.put(com.cylavik.detail.R.id.adPlayerView, 36);
        sViewsWithIds.put(com.cylavik.detail.R.id.detail_video_recycle, 37);
        sViewsWithIds.put(com.cylavik.detail.R.id.video_bottom_ll, 38);
        sViewsWithIds.put(com.cylavik.detail.R.id.video_des_title, 39);
        sViewsWithIds.put(com.cylavik.detail.R.id.like_tv, 40);
        sViewsWithIds.put(com.cylavik.detail.R.id.iv_custom_service, 41);
        sViewsWithIds.put(com.cylavik.detail.R.id.iv_share, 42);
        sViewsWithIds.put(com.cylavik.detail.R.id.iv_get_coupon, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows videoUrl; like the root FrameLayout above, this view has no field in the base class,
     * so it is kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows the service call model's mAvatarTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Each mCallbackN wraps this object with source id N. The number, not the field name, decides
     * which case of _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks root and fills an array of 44 slots using the include and id tables; the
     * private constructor then casts each slot to its view type.
     */
    public ActivityDetailVideoPlayerLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityDetailVideoPlayerLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the two include bindings
        // handled in onFieldChange as ids 0 and 1. The argument order must match the base
        // constructor's parameters one for one.
        super(bindingComponent, root, 2
            , (com.example.videoplayer.view.AdPlayerView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[43]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[42]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.cylavik.detail.databinding.ItemDetailLivePrePlayStateNewBinding) bindings[25]
            , (com.example.videoplayer.view.StandardGZSuperVideoView) bindings[30]
            , (com.cylavik.detail.databinding.ItemDetailLivePlayingStateNewBinding) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.view.View) bindings[31]
            );
        // Each view that receives a bound value or listener has its lookup tag cleared once it is
        // held in a field.
        this.tipTv.setTag(null);
        this.tipActionTv.setTag(null);
        this.consultTv.setTag(null);
        this.noticeTv.setTag(null);
        this.noticeActionTv.setTag(null);
        this.actionIv.setTag(null);
        this.serviceCallLayout.setTag(null);
        this.defaultCallLayout.setTag(null);
        this.liveStateLayout.setTag(null);
        this.rightActionLayout.setTag(null);
        this.leftActionLayout.setTag(null);
        this.middleActionLayout.setTag(null);
        this.videoUrlLayout.setTag(null);
        // The three views with no base-class field are stored here: slot 0 is the root, slot 24
        // the URL text and slot 3 the avatar title.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.consultActionTv.setTag(null);
        this.consultLayout.setTag(null);
        this.extraActionTv.setTag(null);
        this.carButtonTv.setTag(null);
        this.infoLayout.setTag(null);
        this.bottomConsultTv.setTag(null);
        this.floatConsultTv.setTag(null);
        this.floatCarButtonTv.setTag(null);
        this.bottomCarButtonTv.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback4 = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.cylavik.detail.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.cylavik.detail.generated.callback.OnClickListener(this, 14);
        mCallback15 = new com.cylavik.detail.generated.callback.OnClickListener(this, 15);
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.cylavik.detail.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.cylavik.detail.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.cylavik.detail.generated.callback.OnClickListener(this, 9);
        mCallback13 = new com.cylavik.detail.generated.callback.OnClickListener(this, 13);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.cylavik.detail.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.cylavik.detail.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.cylavik.detail.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.cylavik.detail.generated.callback.OnClickListener(this, 11);
        // The field initializer sets every dirty bit, but this call replaces that with 0x2000. It
        // runs last so every view and listener field is assigned before a pass can read them.
        invalidateAll();
    }

    /**
     * Setting exactly 0x2000 is enough for a full refresh, because every mask tested in
     * executeBindings includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The includes keep their own dirty state; without these calls their content would not
        // refresh with this layout.
        prePlayStateBinding.invalidateAll();
        playingStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include still has pending
     * bindings. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (prePlayStateBinding.hasPendingBindings()) {
            return true;
        }
        if (playingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * executeBindings never tests bit 0x40. The listeners read mClickHandler when clicked, so a
     * new handler takes effect at the next click without rebinding any view.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Setter bits: showNotice 0x4, showVideoUrl 0x8, showTip 0x10, showInfoLayout 0x20,
     * clickHandler 0x40, detailVideoCar 0x80, videoUrl 0x100, hideDefaultCallLayout 0x200,
     * showConsultLayout 0x400, serviceCallVideo 0x800, showFloatActions 0x1000. Bits 0x1 and 0x2
     * belong to the includes and 0x2000 to a full refresh.
     */
    @Override
    public void setVideoUrl(@Nullable java.lang.String VideoUrl) {
        // Bit 0x100 feeds both the slot 24 text (mask 0x2100) and the URL row's visibility (mask
        // 0x2108).
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.videoUrl);
        super.requestRebind();
    }
    /**
     * Bit 0x80 recomputes all six button texts. A null model leaves both button strings null, so
     * the consult texts fall back to the ask_watch_car string and the car button texts are set to
     * null.
     */
    @Override
    public void setDetailVideoCar(@Nullable com.oblalor.android.network.model.DetailVideoCarModel DetailVideoCar) {
        this.mDetailVideoCar = DetailVideoCar;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detailVideoCar);
        super.requestRebind();
    }
    /**
     * Bit 0x800 touches three groups: the avatar title (mask 0x2800), the layouts that depend on
     * float actions (0x3800) and the default call layout (0x2a00). All three read whether the
     * model or its call URL is present.
     */
    @Override
    public void setServiceCallVideo(@Nullable com.oblalor.android.network.model.detail.ServiceCallVideoModel ServiceCallVideo) {
        this.mServiceCallVideo = ServiceCallVideo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.serviceCallVideo);
        super.requestRebind();
    }
    /**
     * This and the other Boolean-object flags are unboxed with safeUnbox, so null behaves as false
     * and hides the matching view.
     */
    @Override
    public void setShowConsultLayout(@Nullable java.lang.Boolean ShowConsultLayout) {
        this.mShowConsultLayout = ShowConsultLayout;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showConsultLayout);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives the three float action views directly (mask 0x3000). Through mask 0x3800
     * it also drives the service call and live state layouts, which show only while float actions
     * are hidden.
     */
    @Override
    public void setShowFloatActions(boolean ShowFloatActions) {
        this.mShowFloatActions = ShowFloatActions;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.showFloatActions);
        super.requestRebind();
    }
    /**
     * Bit 0x8 joins videoUrl's 0x100 in mask 0x2108; the URL row shows only when this is true and
     * videoUrl is non-empty.
     */
    @Override
    public void setShowVideoUrl(boolean ShowVideoUrl) {
        this.mShowVideoUrl = ShowVideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showVideoUrl);
        super.requestRebind();
    }
    /**
     * One value sets the visibility of both tipTv and tipActionTv.
     */
    @Override
    public void setShowTip(@Nullable java.lang.Boolean ShowTip) {
        this.mShowTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showTip);
        super.requestRebind();
    }
    /**
     * Only the default call layout depends on this flag (mask 0x2a00). When it is true, that
     * layout is hidden whatever the service call model holds.
     */
    @Override
    public void setHideDefaultCallLayout(boolean HideDefaultCallLayout) {
        this.mHideDefaultCallLayout = HideDefaultCallLayout;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.hideDefaultCallLayout);
        super.requestRebind();
    }
    @Override
    public void setShowInfoLayout(@Nullable java.lang.Boolean ShowInfoLayout) {
        this.mShowInfoLayout = ShowInfoLayout;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showInfoLayout);
        super.requestRebind();
    }
    /**
     * Bit 0x4 gives noticeTv and noticeActionTv the same visibility.
     */
    @Override
    public void setShowNotice(@Nullable java.lang.Boolean ShowNotice) {
        this.mShowNotice = ShowNotice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showNotice);
        super.requestRebind();
    }

    /**
     * Called when an observed include signals a change. Local id 0 is the playing-state include
     * and 1 the pre-play one, matching the 2 passed to the base constructor. True means this
     * binding needs a pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayingStateChange((com.cylavik.detail.databinding.ItemDetailLivePlayingStateNewBinding) object, fieldId);
            case 1 :
                return onPrePlayStateChange((com.cylavik.detail.databinding.ItemDetailLivePrePlayStateNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onPlayingStateChange(com.cylavik.detail.databinding.ItemDetailLivePlayingStateNewBinding PlayingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the playing-state handler, using bit 0x2.
     */
    private boolean onPrePlayStateChange(com.cylavik.detail.databinding.ItemDetailLivePrePlayStateNewBinding PrePlayState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The flags are copied and cleared under the lock, then every variable
     * is read once into a local, so the whole pass works from one snapshot even if a setter runs
     * meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showNotice = mShowNotice;
        boolean showVideoUrl = mShowVideoUrl;
        java.lang.Boolean showTip = mShowTip;
        java.lang.Boolean showInfoLayout = mShowInfoLayout;
        DetailVideoCarModel detailVideoCar = mDetailVideoCar;
        java.lang.String videoUrl = mVideoUrl;
        boolean hideDefaultCallLayout = mHideDefaultCallLayout;
        java.lang.Boolean showConsultLayout = mShowConsultLayout;
        ServiceCallVideoModel serviceCallVideo = mServiceCallVideo;
        boolean showFloatActions = mShowFloatActions;

        // These defaults stand when a group is not recomputed. They are written to views only
        // inside blocks guarded by the same masks that compute them.
        int noticeVisibility = 0;
        int tipVisibility = 0;
        int infoLayoutVisibility = 0;
        int consultLayoutVisibility = 0;
        int floatActionsVisibility = 0;
        int videoUrlLayoutVisibility = 0;
        int serviceCallLayoutVisibility = 0;
        int liveStateVisibility = 0;
        int defaultCallVisibility = 0;
        java.lang.String mConsulteButton = null;
        java.lang.String mCarButton = null;
        java.lang.String consultText = null;
        java.lang.String bottomConsultText = null;
        java.lang.String floatConsultText = null;
        java.lang.String serviceCallVideoMAvatarTitle = null;
        boolean consulteButtonIsEmpty = false;
        boolean videoUrlIsEmpty = false;
        boolean hideVideoUrlLayout = false;
        boolean showDefaultCall = false;
        boolean floatActionsHidden = false;
        boolean serviceCallVideoNotNull = false;
        boolean serviceCallVideoIsNull = false;
        boolean callUrlIsEmpty = false;
        boolean callUrlNotEmpty = false;
        boolean noCallUrl = false;

        // bits above 0x2000 record which branch each condition took
        if ((dirtyFlags & 0x2004L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showNotice hides both notice
            // views.
            boolean showNoticeUnboxed = safeUnbox(showNotice);
            if ((dirtyFlags & 0x2004L) != 0) {
                if (showNoticeUnboxed) {
                        // Branch bits are set only in the local copy. Later steps test them to
                        // decide which values still need computing, and they disappear when the
                        // pass ends.
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            noticeVisibility = (showNoticeUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            boolean showTipUnboxed = safeUnbox(showTip);
            if ((dirtyFlags & 0x2010L) != 0) {
                if (showTipUnboxed) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            tipVisibility = (showTipUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            boolean showInfoLayoutUnboxed = safeUnbox(showInfoLayout);
            if ((dirtyFlags & 0x2020L) != 0) {
                if (showInfoLayoutUnboxed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            infoLayoutVisibility = (showInfoLayoutUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null detailVideoCar leaves both button strings null; only the consult button has a
        // fallback text.
        if ((dirtyFlags & 0x2080L) != 0) {
                if (detailVideoCar != null) {
                        // read detailVideoCar.mCarButton
                        mCarButton = detailVideoCar.mCarButton;
                        // read detailVideoCar.mConsulteButton
                        mConsulteButton = detailVideoCar.mConsulteButton;
                }
            // TextUtils.isEmpty is true for null or "", so either case selects the ask_watch_car
            // resource below.
            consulteButtonIsEmpty = TextUtils.isEmpty(mConsulteButton);
            if((dirtyFlags & 0x2080L) != 0) {
                if(consulteButtonIsEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // Runs when showVideoUrl or videoUrl changed. The branch bit set for a non-empty URL,
        // 0x400000000000, is what lets a later step read showVideoUrl.
        if ((dirtyFlags & 0x2108L) != 0) {
                videoUrlIsEmpty = TextUtils.isEmpty(videoUrl);
            if((dirtyFlags & 0x2108L) != 0) {
                if(videoUrlIsEmpty) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // Inverts hideDefaultCallLayout. The true branch bit, 0x2000000000, requests the
        // serviceCallVideo null check further down.
        if ((dirtyFlags & 0x2a00L) != 0) {
                showDefaultCall = !hideDefaultCallLayout;
            if((dirtyFlags & 0x2a00L) != 0) {
                if(showDefaultCall) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // A null or false showConsultLayout makes consultLayout GONE.
        if ((dirtyFlags & 0x2400L) != 0) {
            boolean showConsultLayoutUnboxed = safeUnbox(showConsultLayout);
            if ((dirtyFlags & 0x2400L) != 0) {
                if (showConsultLayoutUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            consultLayoutVisibility = (showConsultLayoutUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null serviceCallVideo leaves the title null, which clears the slot 3 text.
        if ((dirtyFlags & 0x2800L) != 0) {
                if (serviceCallVideo != null) {
                        // read serviceCallVideo.mAvatarTitle
                        serviceCallVideoMAvatarTitle = serviceCallVideo.mAvatarTitle;
                }
        }
        // Mask 0x3000 (showFloatActions or a full refresh) decides the float views' own
        // visibility. The wider 0x3800 also covers serviceCallVideo changes, because the service
        // call and live state layouts depend on both values.
        if ((dirtyFlags & 0x3800L) != 0) {
            if((dirtyFlags & 0x3000L) != 0) {
                if(showFloatActions) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // A hidden state sets 0x2000000 (null test of serviceCallVideo) and 0x200000000
                // (non-null test); these are the inputs of the live state and service call
                // layouts.
                floatActionsHidden = !showFloatActions;
            if((dirtyFlags & 0x3800L) != 0) {
                if(floatActionsHidden) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3000L) != 0) {
                floatActionsVisibility = (showFloatActions) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each consult text reads the fallback through its own view's resources. All three end up
        // equal: either the model's mConsulteButton or the ask_watch_car string.
        if ((dirtyFlags & 0x2080L) != 0) {
                consultText = ((consulteButtonIsEmpty) ? (consultTv.getResources().getString(com.cylavik.detail.R.string.ask_watch_car)) : (mConsulteButton));
                bottomConsultText = ((consulteButtonIsEmpty) ? (bottomConsultTv.getResources().getString(com.cylavik.detail.R.string.ask_watch_car)) : (mConsulteButton));
                floatConsultText = ((consulteButtonIsEmpty) ? (floatConsultTv.getResources().getString(com.cylavik.detail.R.string.ask_watch_car)) : (mConsulteButton));
        }
        // Reached only when videoUrl is non-empty, so in that case showVideoUrl alone decides the
        // row. Otherwise hideVideoUrlLayout is forced true below.
        if ((dirtyFlags & 0x400000000000L) != 0) {
                hideVideoUrlLayout = !showVideoUrl;
        }
        // The serviceCallVideo checks run only when a later step needs them. The non-null test
        // runs while float actions are hidden; the null test runs when float actions are hidden or
        // the default call layout is allowed.
        if ((dirtyFlags & 0x2202000000L) != 0) {
            if ((dirtyFlags & 0x200000000L) != 0) {
                serviceCallVideoNotNull = serviceCallVideo != null;
            }
            if((dirtyFlags & 0x2002000000L) != 0) {
                serviceCallVideoIsNull = serviceCallVideo == null;
                if(serviceCallVideoIsNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        if ((dirtyFlags & 0x3800L) != 0) {
                // While float actions are shown, clearing serviceCallVideoNotNull forces the
                // service call layout hidden, whatever the model holds.
                if (!floatActionsHidden) {
                        serviceCallVideoNotNull = false;
                }
            if((dirtyFlags & 0x3800L) != 0) {
                if(serviceCallVideoNotNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        else {
                // Outside mask 0x3800 nothing reads this value, because the views it feeds are
                // updated only under that mask.
                serviceCallVideoNotNull = false;
        }
        // Trace: videoUrl "" gives hideVideoUrlLayout true and GONE whatever showVideoUrl is.
        // videoUrl "a" with showVideoUrl false gives GONE, and "a" with true gives VISIBLE.
        if ((dirtyFlags & 0x2108L) != 0) {
                if (videoUrlIsEmpty) {
                        hideVideoUrlLayout = true;
                }
            if((dirtyFlags & 0x2108L) != 0) {
                if(hideVideoUrlLayout) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                videoUrlLayoutVisibility = (hideVideoUrlLayout) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The call URL is read when the non-null branch bit is set or the null test came out
        // not-null. The guard keeps the read valid on both paths, and a missing model counts as an
        // empty URL.
        if ((dirtyFlags & 0x8040000000L) != 0) {
                // read serviceCallVideo.mCallUrl
                callUrlIsEmpty = TextUtils.isEmpty(serviceCallVideo != null ? serviceCallVideo.mCallUrl : null);
            if ((dirtyFlags & 0x8000000000L) != 0) {
                callUrlNotEmpty = !callUrlIsEmpty;
            }
        }
        if ((dirtyFlags & 0x2002000000L) != 0) {
                // noCallUrl is true when there is no serviceCallVideo, or when its mCallUrl is
                // null or empty. It stays false when the null test did not run.
                noCallUrl = (serviceCallVideoIsNull) ? (true) : (callUrlIsEmpty);
        }
        // serviceCallLayout is VISIBLE only when float actions are hidden, serviceCallVideo is
        // non-null and mCallUrl is non-empty. For example, with float actions shown it is GONE
        // even when a URL exists.
        if ((dirtyFlags & 0x3800L) != 0) {
                if (!serviceCallVideoNotNull) {
                        callUrlNotEmpty = false;
                }
            if((dirtyFlags & 0x3800L) != 0) {
                if(callUrlNotEmpty) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                serviceCallLayoutVisibility = (callUrlNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3800L) != 0) {
                // Live state shows only when float actions are hidden and there is no call URL.
                // With float actions hidden, exactly one of the live state and service call
                // layouts is VISIBLE; with them shown, both are GONE.
                boolean showLiveState = (floatActionsHidden) ? (noCallUrl) : (false);
            if((dirtyFlags & 0x3800L) != 0) {
                if(showLiveState) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                liveStateVisibility = (showLiveState) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
                // The default call layout shows when hideDefaultCallLayout is false and there is
                // no call URL. For example, false with a model whose URL is "x" gives GONE, while
                // false with a null model gives VISIBLE.
                boolean showDefaultCallLayout = (showDefaultCall) ? (noCallUrl) : (false);
            if((dirtyFlags & 0x2a00L) != 0) {
                if(showDefaultCallLayout) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
                defaultCallVisibility = (showDefaultCallLayout) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // tipTv and tipActionTv always change visibility together.
        if ((dirtyFlags & 0x2010L) != 0) {
                this.tipTv.setVisibility(tipVisibility);
                this.tipActionTv.setVisibility(tipVisibility);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers through
        // invalidateAll. A new handler needs no reattach, because each listener reads
        // mClickHandler when clicked.
        if ((dirtyFlags & 0x2000L) != 0) {
                this.tipActionTv.setOnClickListener(mCallback4);
                this.consultTv.setOnClickListener(mCallback8);
                this.noticeActionTv.setOnClickListener(mCallback2);
                this.actionIv.setOnClickListener(mCallback7);
                this.serviceCallLayout.setOnClickListener(mCallback1);
                this.rightActionLayout.setOnClickListener(mCallback13);
                this.leftActionLayout.setOnClickListener(mCallback11);
                this.middleActionLayout.setOnClickListener(mCallback12);
                this.consultActionTv.setOnClickListener(mCallback10);
                this.extraActionTv.setOnClickListener(mCallback3);
                this.carButtonTv.setOnClickListener(mCallback9);
                this.bottomConsultTv.setOnClickListener(mCallback14);
                this.floatConsultTv.setOnClickListener(mCallback5);
                this.floatCarButtonTv.setOnClickListener(mCallback6);
                this.bottomCarButtonTv.setOnClickListener(mCallback15);
        }
        // The consult views take the texts computed above, with their fallback.
        if ((dirtyFlags & 0x2080L) != 0) {
                TextViewBindingAdapter.setText(this.consultTv, consultText);
                // The three car button views all show mCarButton as it is, with no fallback.
                TextViewBindingAdapter.setText(this.carButtonTv, mCarButton);
                TextViewBindingAdapter.setText(this.bottomConsultTv, bottomConsultText);
                TextViewBindingAdapter.setText(this.floatConsultTv, floatConsultText);
                TextViewBindingAdapter.setText(this.floatCarButtonTv, mCarButton);
                TextViewBindingAdapter.setText(this.bottomCarButtonTv, mCarButton);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.noticeTv.setVisibility(noticeVisibility);
            this.noticeActionTv.setVisibility(noticeVisibility);
        }
        // Float visibility covers actionIv and the float consult and car button views; the bottom
        // and inline buttons are not affected.
        if ((dirtyFlags & 0x3000L) != 0) {
                this.actionIv.setVisibility(floatActionsVisibility);
                this.floatConsultTv.setVisibility(floatActionsVisibility);
                this.floatCarButtonTv.setVisibility(floatActionsVisibility);
        }
        // Both layouts are set together, so they keep the exclusive pairing computed above.
        if ((dirtyFlags & 0x3800L) != 0) {
                this.serviceCallLayout.setVisibility(serviceCallLayoutVisibility);
                this.liveStateLayout.setVisibility(liveStateVisibility);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
                this.defaultCallLayout.setVisibility(defaultCallVisibility);
        }
        if ((dirtyFlags & 0x2108L) != 0) {
                this.videoUrlLayout.setVisibility(videoUrlLayoutVisibility);
        }
        // The slot 24 text follows videoUrl's bit alone; showVideoUrl changes only the row's
        // visibility.
        if ((dirtyFlags & 0x2100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, videoUrl);
        }
        // Set whenever serviceCallVideo changes, whether or not float actions are shown.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, serviceCallVideoMAvatarTitle);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
                this.consultLayout.setVisibility(consultLayoutVisibility);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
                this.infoLayout.setVisibility(infoLayoutVisibility);
        }
        // The included bindings run last, after this layout's views are updated, and on every pass
        // whether or not their bits were set.
        executeBindingsOn(prePlayStateBinding);
        executeBindingsOn(playingStateBinding);
    }
    /**
     * Every source id from 1 to 15 does the same thing: it reads mClickHandler at click time and,
     * if it is non-null, passes it the clicked view, so the handler tells the buttons apart by
     * that view. A null handler makes clicks do nothing, and any other id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from serviceCallLayout. The other ids map as follows: 2 noticeActionTv, 3
            // extraActionTv, 4 tipActionTv, 5 floatConsultTv, 6 floatCarButtonTv, 7 actionIv, 8
            // consultTv, 9 carButtonTv, 10 consultActionTv, 11 leftActionLayout, 12
            // middleActionLayout, 13 rightActionLayout, 14 bottomConsultTv, 15 bottomCarButtonTv.
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                // The field is copied into a local first, so the null check and the call see the
                // same handler.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 15 comes from bottomCarButtonTv and uses the same forwarding as every other case.
            case 15: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes a variable by its BR id to the typed setter and returns false for any id this layout
     * does not declare. A wrong type throws ClassCastException. For showFloatActions, showVideoUrl
     * and hideDefaultCallLayout the Boolean is unboxed into a primitive, so null throws
     * NullPointerException there, while the other Boolean flags accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.videoUrl == variableId) {
            setVideoUrl((java.lang.String) variable);
        }
        else if (BR.detailVideoCar == variableId) {
            setDetailVideoCar((com.oblalor.android.network.model.DetailVideoCarModel) variable);
        }
        else if (BR.serviceCallVideo == variableId) {
            setServiceCallVideo((com.oblalor.android.network.model.detail.ServiceCallVideoModel) variable);
        }
        else if (BR.showConsultLayout == variableId) {
            setShowConsultLayout((java.lang.Boolean) variable);
        }
        else if (BR.showFloatActions == variableId) {
            setShowFloatActions((java.lang.Boolean) variable);
        }
        else if (BR.showVideoUrl == variableId) {
            setShowVideoUrl((java.lang.Boolean) variable);
        }
        else if (BR.showTip == variableId) {
            setShowTip((java.lang.Boolean) variable);
        }
        else if (BR.hideDefaultCallLayout == variableId) {
            setHideDefaultCallLayout((java.lang.Boolean) variable);
        }
        else if (BR.showInfoLayout == variableId) {
            setShowInfoLayout((java.lang.Boolean) variable);
        }
        else if (BR.showNotice == variableId) {
            setShowNotice((java.lang.Boolean) variable);
        }
        else {
            // An unknown id leaves every field and dirty bit unchanged.
            variableSet = false;
        }
            return variableSet;
    }
}
