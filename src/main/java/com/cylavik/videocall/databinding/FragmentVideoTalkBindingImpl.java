/*
 * Binds the video-talk fragment layout to seven variables through the androidx data binding base
 * class ViewDataBinding: five boolean flags, a Live call-detail model and one click listener. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits and recomputes only the blocks whose
 * inputs changed: visibilities, texts, colours, drawables and image URLs. It pushes these to the
 * views. Bit 0x80 stands for a full refresh, so invalidateAll and the first pass update every
 * view. Clicks on the hangup, mute, answer and promote views all reach _internalCallbackOnClick,
 * which forwards them to the current click listener.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

/**
 * Implements the callback Listener so the four click wrappers built in the constructor can call
 * back into this binding with their numeric source id.
 */
public class FragmentVideoTalkBindingImpl extends FragmentVideoTalkBinding implements com.cylavik.videocall.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The only view mapBindings locates by id. It goes into slot 25, the last of the 26 slots
        // the public constructor requests, and is handed to the base class as the close ImageView.
        sViewsWithIds.put(R.id.iv_close, 25);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView21 and the other mboundView fields hold views that have no public field in the
     * base class, so only executeBindings updates them. The digits after mboundView give the
     * bindings slot each came from, for example bindings[21] here.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.cylavik.videocall.view.WaitingView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The digits in these names do not match the source ids they carry: mCallback5 carries 4
     * (promote), mCallback1 carries 1 (mute), mCallback6 carries 2 (hangup) and mCallback2 carries
     * 3 (answer).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root's view tree and fills an array of 26 slots, using sViewsWithIds
     * for the close image. The private constructor then reads views out of fixed slots.
     */
    public FragmentVideoTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentVideoTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are watched; this is why
        // onFieldChange always returns false. Views are passed in the order the base constructor
        // declares, and each slot index must match the one mapBindings filled.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag that mapBindings read from the layout to find each bound view, now that
        // mapping is done.
        this.banner.setTag(null);
        this.ivCarImage.setTag(null);
        this.ivCarSmall.setTag(null);
        this.ivPrepay.setTag(null);
        this.llHangup.setTag(null);
        this.llMute.setTag(null);
        this.llSpeaker.setTag(null);
        this.llAnswer.setTag(null);
        this.llExtra.setTag(null);
        this.llPromote.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cylavik.videocall.view.WaitingView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvPrompt.setTag(null);
        this.tvTitleSub.setTag(null);
        this.tvFirstAmount.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPromote.setTag(null);
        this.tvPromoteIcon.setTag(null);
        this.vgControl.setTag(null);
        this.vgParent.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 4);
        // Each wrapper keeps this binding and a source id; ids 1 to 4 select the case run in
        // _internalCallbackOnClick, and mCallback5 above holds id 4.
        mCallback1 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first full bind is scheduled only after every view field and click
        // wrapper has been assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than ORing it in. Every mask tested in executeBindings
     * contains 0x80, so this one bit makes the next pass recompute and set every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings copies and clears the
     * flags.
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
     * Sets a variable by BR id: BR.y hideControls, BR.q voiceMode, BR.o showExtra, BR.p speakerOn,
     * BR.K promoteHighlight, BR.H live, BR.b click listener. An unknown id returns false and
     * changes nothing. For the five boolean ids the cast unboxes, so a null or non-Boolean value
     * throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.y == variableId) {
            setHideControls((boolean) variable);
        }
        else if (BR.q == variableId) {
            setVoiceMode((boolean) variable);
        }
        else if (BR.o == variableId) {
            setShowExtra((boolean) variable);
        }
        else if (BR.p == variableId) {
            setSpeakerOn((boolean) variable);
        }
        else if (BR.K == variableId) {
            setPromoteHighlight((boolean) variable);
        }
        else if (BR.H == variableId) {
            setLive((com.oblalor.android.network.model.videocall.RtcDetailModel.Live) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same steps. It stores the value and sets its own bit under the lock
     * shared with executeBindings: 0x1 here, 0x2 voiceMode, 0x4 showExtra, 0x8 speakerOn, 0x10
     * promoteHighlight, 0x20 live, 0x40 listener. It then notifies observers of the BR id and
     * requests a rebind. Passing the same value again still marks the bit and rebinds.
     */
    @Override
    public void setHideControls(boolean HideControls) {
        this.mHideControls = HideControls;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.y);
        super.requestRebind();
    }
    @Override
    public void setVoiceMode(boolean VoiceMode) {
        this.mVoiceMode = VoiceMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.q);
        super.requestRebind();
    }
    @Override
    public void setShowExtra(boolean ShowExtra) {
        this.mShowExtra = ShowExtra;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.o);
        super.requestRebind();
    }
    @Override
    public void setSpeakerOn(boolean SpeakerOn) {
        this.mSpeakerOn = SpeakerOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.p);
        super.requestRebind();
    }
    @Override
    public void setPromoteHighlight(boolean PromoteHighlight) {
        this.mPromoteHighlight = PromoteHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.K);
        super.requestRebind();
    }
    /**
     * Null is accepted. executeBindings then treats every car and prepay string as null, which
     * hides the price and first-amount texts and turns the mute row off.
     */
    @Override
    public void setLive(@Nullable com.oblalor.android.network.model.videocall.RtcDetailModel.Live Live) {
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.H);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in no mask tested by executeBindings, so a new listener updates no view.
     * The click wrappers instead read mClickListener at click time, which makes the change take
     * effect at once.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }

    /**
     * Works in two phases under the same masks: first compute values, then apply them to views.
     * Each mask is the bits of the variables a value depends on plus 0x80. For example, 0x89 is
     * speakerOn 0x8, hideControls 0x1 and the full-refresh bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock the setters use. A setter that runs after
        // this point re-marks its bit and gets its own pass, so no change is lost. Fields are read
        // after the lock is released, so a concurrent change may show in this pass and again in
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideControls = mHideControls;
        boolean voiceMode = mVoiceMode;
        boolean showExtra = mShowExtra;
        boolean speakerOn = mSpeakerOn;
        boolean promoteHighlight = mPromoteHighlight;
        com.oblalor.android.network.model.videocall.RtcDetailModel.Live live = mLive;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Defaults only reach views whose mask matched this pass; the other views keep their
        // current state.
        int hideControlsVisibility = 0;
        int promptVisibility = 0;
        int waitingVisibility = 0;
        java.lang.String tipsText = null;
        int extraVisibility = 0;
        boolean promoteClickable = false;
        int promoteTextColor = 0;
        int promoteIconVisibility = 0;
        android.graphics.drawable.Drawable promoteBg = null;
        java.lang.String imagePrepay = null;
        java.lang.String tvPrepay = null;
        java.lang.String imageCar = null;
        java.lang.String tvCarPrice = null;
        java.lang.String tvCarFirstAmount = null;
        java.lang.String tvTitle = null;
        int tvCarPriceVisibility = 0;
        int tvCarFirstAmountVisibility = 0;
        boolean hasTitle = false;
        int speakerVisibility = 0;
        boolean titleInVoiceMode = false;
        boolean controlsShown = false;
        int controlVisibility = 0;
        int muteVisibility = 0;

        // Bits from 0x100 upward are ORed into this local copy only, to record which branch a
        // value took. Of these, only 0x2000, 0x2000000, 0x8000000 and 0x20000000000 are read back
        // below. Here hideControls true gives GONE for mboundView2 and mboundView5.
        if ((dirtyFlags & 0x81L) != 0) {

                if(hideControls) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                hideControlsVisibility = hideControls ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // In voice mode the prompt shows and the waiting views hide; outside it the reverse. The
        // tips text is chosen from call_voice_tips or call_waiting_tips through mboundView5's
        // resources.
        if ((dirtyFlags & 0x83L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {

                    if(voiceMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000000L;
                    }
            }
            if(voiceMode) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                promptVisibility = voiceMode ? android.view.View.VISIBLE : android.view.View.GONE;
                waitingVisibility = voiceMode ? android.view.View.GONE : android.view.View.VISIBLE;
                tipsText = this.mboundView5.getResources().getString(voiceMode ?
                        R.string.call_voice_tips : R.string.call_waiting_tips);
            }
        }
        // llExtra is VISIBLE only while showExtra is true.
        if ((dirtyFlags & 0x84L) != 0) {

                if(showExtra){
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
            }
                extraVisibility = showExtra ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x89L) != 0) {

                if(speakerOn) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // A highlighted promote row shows its icon, uses white text and the click background, and
        // stops being clickable (promoteClickable false). When not highlighted, the icon is gone,
        // the text uses main_color with the normal background, and the row is clickable.
        if ((dirtyFlags & 0x90L) != 0) {

                if(promoteHighlight) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x4000000000L;
            }
            promoteClickable = !promoteHighlight;
            promoteIconVisibility = promoteHighlight ? android.view.View.VISIBLE : android.view.View.GONE;
            if(promoteHighlight) {
                promoteTextColor = getColorFromResource(this.tvPromote, R.color.white);
            } else {
                promoteTextColor = getColorFromResource(this.tvPromote, R.color.main_color);
            }
            promoteBg = getDrawableFromResource(this.llPromote,
                    promoteHighlight ? R.drawable.promote_sell_click_bg : R.drawable.promote_sell_normal_bg);
        }
        // The title is derived under 0xa3 instead of 0xa0 because titleInVoiceMode and showMute
        // below also depend on voiceMode and hideControls. Prices, images and amounts change only
        // with live or a full refresh. A null live or null sub-object leaves these strings null.
        if ((dirtyFlags & 0xa3L) != 0) {
            com.oblalor.android.network.model.videocall.RtcDetailModel.CarSourceVo liveCarSourceVo = null;
            if ((dirtyFlags & 0xa0L) != 0) {
                com.oblalor.android.network.model.videocall.RtcDetailModel.PrepayVo livePrepayVo =
                        ((live) != (null)) ? (live.prepayVo) : (null);

                if ((livePrepayVo) != (null)) {
                    imagePrepay = livePrepayVo.prepayImage;
                    tvPrepay = livePrepayVo.prepayTxt;
                }
            }
            liveCarSourceVo = ((live) != (null)) ? (live.carSourceVo) : (null);

            if ((dirtyFlags & 0xa0L) != 0) {
                java.lang.String carFirstAmount = null;
                if ((liveCarSourceVo) != (null)) {
                    tvCarPrice = liveCarSourceVo.price;
                    imageCar = liveCarSourceVo.carImage;
                    carFirstAmount = liveCarSourceVo.firstAmount;
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a price of "" hides
                // tvPrice just as a missing one does.
                boolean hasPrice = !android.text.TextUtils.isEmpty(tvCarPrice);
                boolean hasFirstAmount = !android.text.TextUtils.isEmpty(carFirstAmount);
                // The text is built even when the amount is empty, but it stays unseen then
                // because tvCarFirstAmountVisibility is GONE. For example, firstAmount "3" yields
                // the fixed prefix, then "3", then the fixed suffix.
                tvCarFirstAmount = "首付" + carFirstAmount + "万";
                if(hasPrice) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
                if(hasFirstAmount) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
                tvCarPriceVisibility = hasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                tvCarFirstAmountVisibility = hasFirstAmount ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((liveCarSourceVo) != (null)) {
                tvTitle = liveCarSourceVo.title;
            }
            hasTitle = !android.text.TextUtils.isEmpty(tvTitle);
            if(hasTitle) {
                dirtyFlags |= 0x20000000000L;
            } else {
                dirtyFlags |= 0x10000000000L;
            }
        }
        // Only records again which hideControls branch was taken; no value that reaches a view
        // changes here.
        if ((dirtyFlags & 0x2000L) != 0 && (dirtyFlags & 0x81L) != 0) {

                if(hideControls) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
        }
        // When a title is present, this records the voiceMode branch bits again; no view value is
        // recomputed.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {

                    if(voiceMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000000L;
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if(voiceMode) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The speaker row shows only when speakerOn and hideControls are both true. For example,
        // speakerOn true with hideControls false gives GONE.
        if ((dirtyFlags & 0x89L) != 0) {
            boolean showSpeaker = speakerOn ? hideControls : false;
            if(showSpeaker) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            speakerVisibility = showSpeaker ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            // True only when a non-empty title exists and voice mode is on.
            titleInVoiceMode = hasTitle ? voiceMode : false;
            if(titleInVoiceMode) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        // controlsShown is set only when bit 0x8000000 (titleInVoiceMode true) was recorded.
        // Otherwise it stays false, and showMute then does not depend on it.
        if ((dirtyFlags & 0xa000000L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {

                    if(hideControls) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                controlsShown = !hideControls;
            }
        }
        // vgControl is VISIBLE only when voiceMode and hideControls are both true; the other three
        // combinations give GONE.
        if ((dirtyFlags & 0x83L) != 0) {
            boolean hiddenInVoiceMode = voiceMode ? hideControls : false;
            if(hiddenInVoiceMode) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
            controlVisibility = hiddenInVoiceMode ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The mute row shows only when there is a title, voice mode is on and controls are not
        // hidden. For example, title "X", voiceMode true and hideControls false give VISIBLE;
        // setting hideControls true makes controlsShown false and the row GONE.
        if ((dirtyFlags & 0xa3L) != 0) {
            boolean showMute = titleInVoiceMode ? controlsShown : false;
            if(showMute) {
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x40000000000L;
            }
            muteVisibility = showMute ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // waitingVisibility drives the banner, llPromote, mboundView3, mboundView4 and
        // mboundView6. llPromote's background and click handling are set separately under 0x90.
        if ((dirtyFlags & 0x82L) != 0) {
            this.banner.setVisibility(waitingVisibility);
            this.llPromote.setVisibility(waitingVisibility);
            this.mboundView3.setVisibility(waitingVisibility);
            this.mboundView4.setVisibility(waitingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tipsText);
            this.mboundView6.setVisibility(waitingVisibility);
            this.tvPrompt.setVisibility(promptVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Both car image views get the same URL, each with its own label string. Below,
            // mboundView24 and tvTitleSub both show the same title.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivCarImage, imageCar, 0, "car_img@videotalk", (java.lang.String)null );
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivCarSmall, imageCar, 0, "car_small_img@videotalk", (java.lang.String)null );
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivPrepay, imagePrepay, 0, "prepay_img@videotalk", (java.lang.String)null );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, tvPrepay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, tvTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSub, tvTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstAmount, tvCarFirstAmount);
            this.tvFirstAmount.setVisibility(tvCarFirstAmountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvCarPrice);
            this.tvPrice.setVisibility(tvCarPriceVisibility);
        }
        // Attached only on a full refresh. The wrappers are final and forward to whatever
        // mClickListener holds at click time, so they never need re-attaching.
        if ((dirtyFlags & 0x80L) != 0) {
            this.llHangup.setOnClickListener(mCallback6);
            this.llMute.setOnClickListener(mCallback1);
            this.llAnswer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            this.llMute.setVisibility(muteVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.llSpeaker.setVisibility(speakerVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.llExtra.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llPromote, promoteBg);
            // Attaches mCallback5 and sets the row clickable or not from promoteClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.llPromote, mCallback5, promoteClickable);
            this.tvPromote.setTextColor(promoteTextColor);
            this.tvPromoteIcon.setVisibility(promoteIconVisibility);
        }
        // mboundView5 takes its visibility from hideControls here and its text from voiceMode
        // under 0x82.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView2.setVisibility(hideControlsVisibility);
            this.mboundView5.setVisibility(hideControlsVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.vgControl.setVisibility(controlVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case, ids 1 to 4, does the same thing. It reads mClickListener once into a local
        // so a concurrent change cannot null it between the check and the call, then passes the
        // clicked view on. With no listener the click is dropped. Any other id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // clickListener::onClick()
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // clickListener::onClick()
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // clickListener::onClick()
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // clickListener::onClick()
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered (local field count 0), so no field change ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
