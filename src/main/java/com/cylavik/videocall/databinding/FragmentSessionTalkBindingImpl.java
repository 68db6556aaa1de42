/*
 * Keeps the views of a video-call session screen in step with eleven bindable values set through
 * setVariable or the typed setters. Each setter except setCalling stores its value, sets one bit
 * in mDirtyFlags, notifies observers of the property and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, derives visibilities, texts, images, a color and a
 * background from the stored values, and touches only the views whose inputs changed. Bit 0x800,
 * set by invalidateAll when the binding is built, is part of every mask that guards a view update,
 * so the first pass applies everything, including the one-time click wiring. Three click wrappers
 * with source ids 1 to 3 all lead back through callback to the single bound click listener.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

/**
 * Implements the click Listener so that each wrapper built in the constructor can call callback
 * with its own source id, and one method can handle all three clickable areas.
 */
public class FragmentSessionTalkBindingImpl extends FragmentSessionTalkBinding implements com.cylavik.videocall.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slots in the bindings
     * array, slots 22 to 30, which the constructor then casts and hands to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Wrapper with source id 2, attached to menuLocal on a full rebind.
     */
    private final android.view.View.OnClickListener muteButtonClickCallback;
    /**
     * Wrapper with source id 3, attached to menuBottom together with a clickable flag that follows
     * audioMuted.
     */
    private final android.view.View.OnClickListener bottomBarClickCallback;
    /**
     * Wrapper with source id 1, attached to llTitle on a full rebind.
     */
    private final android.view.View.OnClickListener topBarClickCallback;
    // views
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView saleIconView;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final com.cylavik.videocall.view.WaitingView waitingView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView skuIconView;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Written only by setCalling, and no dirty bit tracks it, so changing it does not by itself
     * update any view.
     */
    private boolean mCalling;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.fl_seller ends up in bindings[23], which is the second
        // view passed to the superclass constructor.
        sViewsWithIds.put(R.id.ll_avatar, 22);
        sViewsWithIds.put(R.id.fl_seller, 23);
        sViewsWithIds.put(R.id.tv_tip, 24);
        sViewsWithIds.put(R.id.ll_title, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
        sViewsWithIds.put(R.id.ll_top_avatar_parent, 27);
        sViewsWithIds.put(R.id.ll_top_avatar, 28);
        sViewsWithIds.put(R.id.iv_small, 29);
        sViewsWithIds.put(R.id.ll_bottom, 30);
    }

    /**
     * Asks mapBindings to walk the root view into an array of 31 slots (indices 0 to 30), then
     * hands that array to the private constructor.
     */
    public FragmentSessionTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed fields, which is why onFieldChange never has
     * anything to react to; the remaining arguments pick the named views out of their array slots.
     */
    private FragmentSessionTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.cylavik.session.view.LocalVideoView) bindings[7]
            , (com.cylavik.session.view.LocalVideoView) bindings[16]
            , (com.cylavik.session.view.ShadowRelativeLayout) bindings[12]
            , (com.cylavik.session.view.ShadowRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag on each bound view once the array has been built, so the tags used to
        // find the views do not stay on them.
        this.bannerView.setTag(null);
        this.remoteAvatar.setTag(null);
        this.selfAvatar.setTag(null);
        this.llTitle.setTag(null);
        this.menuBottom.setTag(null);
        this.menuLocal.setTag(null);
        this.remoteVideoView.setTag(null);
        this.selfVideoView.setTag(null);
        // These six views are kept only in this class, taken from slots 11, 14, 2, 3, 4 and 6.
        this.nameView = (android.widget.TextView) bindings[11];
        this.nameView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[14];
        this.titleView.setTag(null);
        this.saleIconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.saleIconView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.waitingView = (com.cylavik.videocall.view.WaitingView) bindings[4];
        this.waitingView.setTag(null);
        this.skuIconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.skuIconView.setTag(null);
        this.shadowRemotePreview.setTag(null);
        this.shadowSelfPreview.setTag(null);
        this.tvName.setTag(null);
        this.tvOne.setTag(null);
        this.tvSpeak.setTag(null);
        this.vBase.setTag(null);
        this.vDevider.setTag(null);
        this.vRootView.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        muteButtonClickCallback = new com.cylavik.videocall.generated.callback.OnClickListener(this, 2);
        // Source ids must match the case labels in callback: 1 is the top bar, 2 is menuLocal, 3
        // is menuBottom.
        bottomBarClickCallback = new com.cylavik.videocall.generated.callback.OnClickListener(this, 3);
        topBarClickCallback = new com.cylavik.videocall.generated.callback.OnClickListener(this, 1);
        // Must run after the three wrappers exist, because the pass it schedules attaches them
        // under bit 0x800.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 instead of OR-ing it in; that is enough, because every
     * view-update mask in executeBindings contains 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter call or invalidateAll until executeBindings takes the flags and
     * zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its setter and returns false for an unknown id, leaving all state alone.
     * The names of the id and the setter differ in three cases: cameraFlipped goes to
     * setRemoteVisible, screenShared to setLocalVisible, and muteState to setMuteState. Unboxing a
     * null for a boolean id throws NullPointerException, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.speakerOn == variableId) {
            setSpeakerOn((boolean) variable);
        }
        else if (BR.dealerName == variableId) {
            setDealerName((java.lang.String) variable);
        }
        else if (BR.cameraFlipped == variableId) {
            setRemoteVisible((boolean) variable);
        }
        else if (BR.calling == variableId) {
            setCalling((boolean) variable);
        }
        else if (BR.screenShared == variableId) {
            setLocalVisible((boolean) variable);
        }
        else if (BR.sessionModel == variableId) {
            setSessionModel((com.oblalor.android.network.model.videocall.RtcDetailModel.SessionModel) variable);
        }
        else if (BR.videoMuted == variableId) {
            setVideoMuted((boolean) variable);
        }
        else if (BR.audioMuted == variableId) {
            setAudioMuted((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.muteState == variableId) {
            setMuteState((boolean) variable);
        }
        else if (BR.sessionTitle == variableId) {
            setSessionTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is part of masks 0x811 (divider), 0x831 (both video views) and 0xa41 (overlay), so a
     * speaker change can update all three.
     */
    @Override
    public void setSpeakerOn(boolean SpeakerOn) {
        this.mSpeakerOn = SpeakerOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speakerOn);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only affects mask 0x802, which sets titleView's text.
     */
    @Override
    public void setDealerName(@Nullable java.lang.String DealerName) {
        this.mDealerName = DealerName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dealerName);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only affects mask 0x804, which sets the visibility of bannerView and
     * shadowRemotePreview, while the notification goes out under BR.cameraFlipped.
     */
    @Override
    public void setRemoteVisible(boolean CameraFlipped) {
        this.mRemoteVisible = CameraFlipped;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cameraFlipped);
        super.requestRebind();
    }
    // stored only, no rebind is requested
    public void setCalling(boolean Calling) {
        this.mCalling = Calling;
    }
    /**
     * Bit 0x10 is part of masks 0x811 and 0x831, so it can change the divider and both video
     * views; the notification goes out under BR.screenShared.
     */
    @Override
    public void setLocalVisible(boolean ScreenShared) {
        this.mLocalVisible = ScreenShared;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.screenShared);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of mask 0x820 (the four images and tvOne's text) and mask 0x831 (the video
     * views, through carVideoUrl).
     */
    @Override
    public void setSessionModel(@Nullable com.oblalor.android.network.model.videocall.RtcDetailModel.SessionModel SessionModel) {
        this.mSessionModel = SessionModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sessionModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of mask 0x840 (five visibilities) and mask 0xa41 (the vBase overlay).
     */
    @Override
    public void setVideoMuted(boolean VideoMuted) {
        this.mVideoMuted = VideoMuted;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.videoMuted);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only affects mask 0x880: tvOne's color, tvSpeak's visibility, and menuBottom's
     * background and clickable state.
     */
    @Override
    public void setAudioMuted(boolean AudioMuted) {
        this.mAudioMuted = AudioMuted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.audioMuted);
        super.requestRebind();
    }
    /**
     * No view-update mask contains bit 0x100, so this rebind changes no view; the new listener
     * takes effect because callback reads mClickListener at the moment of each click.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Stores its value in mCameraFlipped under bit 0x200, which only affects mask 0xa41, the
     * overlay.
     */
    public void setMuteState(boolean MuteState) {
        this.mCameraFlipped = MuteState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.muteState);
        super.requestRebind();
    }
    /**
     * Bit 0x400 only affects mask 0xc00, which sets nameView's text.
     */
    @Override
    public void setSessionTitle(@Nullable java.lang.String SessionTitle) {
        this.mSessionTitle = SessionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.sessionTitle);
        super.requestRebind();
    }

    /**
     * Works in two phases: it first derives every value whose inputs are dirty, recording each
     * branch taken as an extra bit in the local dirtyFlags, and then pushes only the dirty results
     * to the views.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits, and those bits schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every derived value in this pass comes from one
        // consistent set of inputs.
        boolean speakerOn = mSpeakerOn;
        java.lang.String dealerName = mDealerName;
        boolean remoteVisible = mRemoteVisible;
        boolean localVisible = mLocalVisible;
        com.oblalor.android.network.model.videocall.RtcDetailModel.SessionModel sessionModel = mSessionModel;
        boolean videoMuted = mVideoMuted;
        boolean audioMuted = mAudioMuted;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean cameraFlipped = mCameraFlipped;
        java.lang.String sessionTitle = mSessionTitle;

        // Serves as the overlay's value whenever its condition does not hold.
        int hiddenVisibility = android.view.View.GONE;
        int remoteVisible1 = 0;
        java.lang.String skuPic = null;
        java.lang.String salePic = null;
        java.lang.String pushText = null;
        boolean pushTextIsEmpty = false;
        boolean carVideoUrlIsEmpty = false;
        int videoMutedGone = 0;
        int videoMutedVisible = 0;
        android.graphics.drawable.Drawable bottomBarBackground = null;
        int timeTextColor = 0;
        int statusTextVisibility = 0;
        boolean videoMutedAndSpeakerOn = false;
        boolean noCarVideoOrSpeakerOn = false;
        boolean notLocalVisible = false;
        boolean notCameraFlipped = false;
        int dividerVisibility = 0;
        int localVideoVisibility = 0;
        int remoteVideoVisibility = 0;
        int overlayVisibility = 0;

        // Of these two branch bits, only 0x4000 (speaker off) is tested later, and only to decide
        // whether notLocalVisible needs computing.
        if ((dirtyFlags & 0x811L) != 0) {
                if(speakerOn) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
        }
        // For example, remoteVisible true gives VISIBLE and false gives GONE, applied to both
        // bannerView and shadowRemotePreview.
        if ((dirtyFlags & 0x804L) != 0) {


            if((dirtyFlags & 0x804L) != 0) {
                if(remoteVisible) {
                        dirtyFlags |= 0x80000000000L;
                } else {
                        dirtyFlags |= 0x40000000000L;
                }
            }


                // read remoteVisible ? View.VISIBLE : View.GONE
                remoteVisible1 = ((remoteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x831L) != 0) {


            // The icons and pushText are read only when the model itself changed; a null model
            // leaves all three null, which also makes pushTextIsEmpty true.
            if((dirtyFlags & 0x820L) != 0) {
                if(sessionModel != null) {
                    // read sessionModel.skuIcon
                    skuPic = sessionModel.skuIcon;
                    // read sessionModel.pushText
                    pushText = sessionModel.pushText;
                    // read sessionModel.saleIcon
                    salePic = sessionModel.saleIcon;
                }


                // read TextUtils.isEmpty(pushText)
                pushTextIsEmpty = android.text.TextUtils.isEmpty(pushText);
                if((dirtyFlags & 0x820L) != 0) {
                    if(pushTextIsEmpty) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }


                // read TextUtils.isEmpty(sessionModel.carVideoUrl)
                carVideoUrlIsEmpty = android.text.TextUtils.isEmpty((sessionModel != null) ? (sessionModel.carVideoUrl) : (null));
                if((dirtyFlags & 0x831L) != 0) {
                    if(carVideoUrlIsEmpty) {
                            dirtyFlags |= 0x20000000000L;
                    } else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0xa41L) != 0) {

                if((dirtyFlags & 0x840L) != 0) {
                        if(videoMuted) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                        } else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0xa41L) != 0) {
                    if(videoMuted) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // These two values are always opposites: a muted video hides menuBottom, imageView
                // and waitingView and shows shadowSelfPreview and tvName.
                if((dirtyFlags & 0x840L) != 0) {
                    // read videoMuted ? View.GONE : View.VISIBLE
                    videoMutedGone = ((videoMuted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read videoMuted ? View.VISIBLE : View.GONE
                    videoMutedVisible = ((videoMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x880L) != 0) {

                if((dirtyFlags & 0x880L) != 0) {
                        if(audioMuted) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x200000000000L;
                        } else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x100000000000L;
                        }
                }


                // read audioMuted ? @color/main_color : @color/color_ccffffff
                timeTextColor = getColorFromResource(tvOne, (audioMuted) ? (R.color.main_color) : (R.color.color_ccffffff));
                // read audioMuted ? View.GONE : View.VISIBLE
                statusTextVisibility = ((audioMuted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read audioMuted ? @drawable/promote_sell_normal_bg : @drawable/promote_sell_click_bg
                bottomBarBackground = getDrawableFromResource(menuBottom, (audioMuted) ? (R.drawable.promote_sell_normal_bg) : (R.drawable.promote_sell_click_bg));
        }
        if ((dirtyFlags & 0x10800000000L) != 0) {
                if((dirtyFlags & 0x811L) != 0) {
                        if(speakerOn) {
                                dirtyFlags |= 0x8000L;
                        } else {
                                dirtyFlags |= 0x4000L;
                        }
                }
        }
        // Applies the fallback text: with a model whose pushText is null or empty, tvOne shows the
        // session_promote_sale string. Outside mask 0x820 pushText is nulled, but it is only
        // applied under that same mask.
        if ((dirtyFlags & 0x820L) != 0) {
                // read TextUtils.isEmpty(pushText) ? @string/session_promote_sale : pushText
                if(pushTextIsEmpty) {
                        pushText = tvOne.getResources().getString(R.string.session_promote_sale);
                }
        } else {
                pushText = null;
        }
        if ((dirtyFlags & 0xa41L) != 0) {

                // read videoMuted ? speakerOn : false
                videoMutedAndSpeakerOn = ((videoMuted) ? (speakerOn) : (false));
                if((dirtyFlags & 0xa41L) != 0) {
                        if(videoMutedAndSpeakerOn) {
                                dirtyFlags |= 0x200000000L;
                        } else {
                                dirtyFlags |= 0x100000000L;
                        }
                }
        }
        if ((dirtyFlags & 0x831L) != 0) {

                // read TextUtils.isEmpty(sessionModel.carVideoUrl) ? true : speakerOn
                noCarVideoOrSpeakerOn = ((carVideoUrlIsEmpty) ? (true) : (speakerOn));
                if((dirtyFlags & 0x831L) != 0) {
                        if(noCarVideoOrSpeakerOn) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x20000000L;
                        } else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x10000000L;
                        }
                }
        }
        // notLocalVisible is computed only if the speaker is off (0x4000) or noCarVideoOrSpeakerOn
        // is false (0x100000); otherwise it stays false, and each later use either ignores it or
        // overrides it.
        if ((dirtyFlags & 0x10104000L) != 0) {
                if((dirtyFlags & 0x104000L) != 0) {
                        // read !localVisible
                        notLocalVisible = !localVisible;
                }
        }
        // Computed only when videoMutedAndSpeakerOn is true, the only case where its value
        // matters.
        if ((dirtyFlags & 0x200000000L) != 0) {
                // read !cameraFlipped
                notCameraFlipped = !cameraFlipped;
        }
        // Divider hides when speakerOn OR not localVisible. For example, speaker off and
        // localVisible true gives VISIBLE; speaker on always gives GONE.
        if ((dirtyFlags & 0x811L) != 0) {

                // read speakerOn ? true : !localVisible
                boolean hideDivider = ((speakerOn) ? (true) : (notLocalVisible));
                if((dirtyFlags & 0x811L) != 0) {
                        if(hideDivider) {
                                dirtyFlags |= 0x20000L;
                        } else {
                                dirtyFlags |= 0x10000L;
                        }
                }


                dividerVisibility = ((hideDivider) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // If noCarVideoOrSpeakerOn, both flags are forced true, so both video views become GONE.
        // Otherwise selfVideoView shows exactly when localVisible is true and remoteVideoView
        // exactly when it is false. For example, a URL present, speaker off and localVisible true
        // gives self VISIBLE and remote GONE.
        if ((dirtyFlags & 0x831L) != 0) {

                if(noCarVideoOrSpeakerOn) {
                        notLocalVisible = true;
                }
                if(noCarVideoOrSpeakerOn) {
                        localVisible = true;
                }
                if((dirtyFlags & 0x831L) != 0) {
                        if(notLocalVisible) {
                                dirtyFlags |= 0x80000000L;
                        } else {
                                dirtyFlags |= 0x40000000L;
                        }
                }
                if((dirtyFlags & 0x831L) != 0) {
                        if(localVisible) {
                                dirtyFlags |= 0x2000000L;
                        } else {
                                dirtyFlags |= 0x1000000L;
                        }
                }


                localVideoVisibility = ((notLocalVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                remoteVideoVisibility = ((localVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Overlay shows only when videoMuted, speakerOn and !mCameraFlipped all hold. Forcing
        // false first also covers the case where notCameraFlipped was never computed. For example,
        // true, true, false gives vBase VISIBLE.
        if ((dirtyFlags & 0xa41L) != 0) {

                if(!videoMutedAndSpeakerOn) {
                        notCameraFlipped = false;
                }
                if((dirtyFlags & 0xa41L) != 0) {
                        if(notCameraFlipped) {
                                dirtyFlags |= 0x8000000000L;
                        } else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }


                overlayVisibility = ((notCameraFlipped) ? (android.view.View.VISIBLE) : (hiddenVisibility));
        }

        if ((dirtyFlags & 0x804L) != 0) {
            this.bannerView.setVisibility(remoteVisible1);
            this.shadowRemotePreview.setVisibility(remoteVisible1);
        }
        // remoteAvatar and skuIconView both get skuPic, while selfAvatar and saleIconView both get
        // salePic.
        if ((dirtyFlags & 0x820L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.remoteAvatar, skuPic, 0, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.selfAvatar, salePic, 0, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.saleIconView, salePic, 0, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.skuIconView, skuPic, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOne, pushText);
        }
        // Bit 0x800 is set only by invalidateAll, so the two listeners are attached on full
        // rebinds and not on ordinary changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.llTitle.setOnClickListener(topBarClickCallback);
            this.menuLocal.setOnClickListener(muteButtonClickCallback);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuBottom, bottomBarBackground);
            // Sets the bottom-bar wrapper as menuBottom's listener and makes the view clickable
            // only while audioMuted is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.menuBottom, bottomBarClickCallback, audioMuted);
            this.tvOne.setTextColor(timeTextColor);
            this.tvSpeak.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.menuBottom.setVisibility(videoMutedGone);
            this.imageView.setVisibility(videoMutedGone);
            this.waitingView.setVisibility(videoMutedGone);
            this.shadowSelfPreview.setVisibility(videoMutedVisible);
            this.tvName.setVisibility(videoMutedVisible);
        }
        // Both video-view visibilities come from mask 0x831, so a change to speakerOn,
        // localVisible or the model refreshes both together.
        if ((dirtyFlags & 0x831L) != 0) {
            this.remoteVideoView.setVisibility(remoteVideoVisibility);
            this.selfVideoView.setVisibility(localVideoVisibility);
        }
        // Mask 0xc00 combines the session-title bit with the full-rebind bit.
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, sessionTitle);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dealerName);
        }
        // Overlay visibility comes from mask 0xa41: speaker, video-mute or mute-state changes, or
        // a full rebind.
        if ((dirtyFlags & 0xa41L) != 0) {
            this.vBase.setVisibility(overlayVisibility);
        }
        // The divider shares mask 0x811 with the speaker and local-visibility inputs it was
        // computed from.
        if ((dirtyFlags & 0x811L) != 0) {
            this.vDevider.setVisibility(dividerVisibility);
        }
    }

    // all three click sources forward to the bound click listener
    @Override
    public final void callback(int sourceId , android.view.View callbackArg_0) {
        // Each case takes one snapshot of mClickListener and does nothing if it is null. The
        // clicked view is passed through, so the listener must tell the three sources apart by the
        // view, not by the id.
        switch(sourceId) {
            // Source 2 is menuLocal.
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);


                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is menuBottom, which only receives clicks while it is clickable, that is,
            // while audioMuted is true.
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);


                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is llTitle.
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);


                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Always returns false: the binding was built with zero observed fields, so no field change
     * ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
