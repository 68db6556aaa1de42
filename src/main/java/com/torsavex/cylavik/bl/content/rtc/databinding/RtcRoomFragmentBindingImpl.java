/*
 * Binds a fragment layout of 79 mapped views, two copies of an included error layout and six click
 * wrappers to a set of bindable variables. Each tracked setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock, notifies observers and requests a rebind. executeBindings
 * then takes and clears the flags under the same lock, derives visibilities, margins, texts and
 * image sources from the copied values, writes only the views whose bits are set, and then runs
 * the included bindings. Clicks on six views go through _internalCallbackOnClick to the single
 * listener held in mClickListener, which is read at click time. The two included layouts report
 * changes back through onFieldChange, and invalidateAll, hasPendingBindings and setLifecycleOwner
 * pass on to them as well.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;

/**
 * Implements the callback Listener so each click wrapper created in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class RtcRoomFragmentBindingImpl extends RtcRoomFragmentBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    /**
     * Describes which binding slots hold included layouts; mapBindings reads it while it walks the
     * view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 37 to 78 so that views with an id but no binding expression
     * still get a slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 79, the same slot count passed to mapBindings, so every slot index used below
        // is in range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(79);
        // The view in slot 2 hosts one live_video_error_layout include, whose binding is placed in
        // slot 35.
        sIncludes.setIncludes(2, 
            new String[] {"live_video_error_layout"},
            new int[] {35},
            new int[] {com.torsavex.cylavik.bl.content.rtc.R.layout.live_video_error_layout});
        // The view in slot 7 hosts a second include of the same layout, whose binding is placed in
        // slot 36; the two includes share one layout resource but have separate bindings.
        sIncludes.setIncludes(7, 
            new String[] {"live_video_error_layout"},
            new int[] {36},
            new int[] {com.torsavex.cylavik.bl.content.rtc.R.layout.live_video_error_layout});
        // Slots 37 onward come from this table, after the 37 slots numbered 0 to 36 that
        // mapBindings fills from layout tags and includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.H, 37);
        sViewsWithIds.put(R.id.c0, 38);
        sViewsWithIds.put(R.id.s0, 39);
        sViewsWithIds.put(R.id.O1, 40);
        sViewsWithIds.put(R.id.I1, 41);
        sViewsWithIds.put(R.id.e2, 42);
        sViewsWithIds.put(R.id.a2, 43);
        sViewsWithIds.put(R.id.W0, 44);
        sViewsWithIds.put(R.id.h0, 45);
        sViewsWithIds.put(R.id.L1, 46);
        sViewsWithIds.put(R.id.M0, 47);
        sViewsWithIds.put(R.id.g0, 48);
        sViewsWithIds.put(R.id.N1, 49);
        sViewsWithIds.put(R.id.a0, 50);
        sViewsWithIds.put(R.id.Z1, 51);
        sViewsWithIds.put(R.id.n, 52);
        sViewsWithIds.put(R.id.g, 53);
        sViewsWithIds.put(R.id.R0, 54);
        sViewsWithIds.put(R.id.k0, 55);
        sViewsWithIds.put(R.id.w, 56);
        sViewsWithIds.put(R.id.d, 57);
        sViewsWithIds.put(R.id.X1, 58);
        sViewsWithIds.put(R.id.b0, 59);
        sViewsWithIds.put(R.id.S, 60);
        sViewsWithIds.put(R.id.H1, 61);
        sViewsWithIds.put(R.id.Z, 62);
        sViewsWithIds.put(R.id.ll_bottom_option, 63);
        sViewsWithIds.put(R.id.tv_empty_tips, 64);
        sViewsWithIds.put(R.id.rl_car, 65);
        sViewsWithIds.put(R.id.ll_card_layout, 66);
        sViewsWithIds.put(R.id.rl_coupon, 67);
        sViewsWithIds.put(R.id.coupon_sdv, 68);
        sViewsWithIds.put(R.id.coupon_animation_sdv, 69);
        sViewsWithIds.put(R.id.ll_qus_dealer, 70);
        sViewsWithIds.put(R.id.view_qus_left, 71);
        sViewsWithIds.put(R.id.view_qus_right, 72);
        sViewsWithIds.put(R.id.send_msg, 73);
        sViewsWithIds.put(R.id.rl_clear_screen, 74);
        sViewsWithIds.put(R.id.rl_anchor_info, 75);
        sViewsWithIds.put(R.id.fl_rtc, 76);
        sViewsWithIds.put(R.id.e, 77);
        sViewsWithIds.put(R.id.m, 78);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback6;
    /**
     * The six wrappers are final and read mClickListener only when clicked, so replacing the
     * listener needs no new wrapper and no rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback5;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;

    /**
     * Public entry point: mapBindings walks root once and fills a 79-slot array, which the private
     * constructor unpacks by index.
     */
    public RtcRoomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the field type the parent binding expects; a slot holding another view
     * type would throw ClassCastException here.
     */
    private RtcRoomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.torsavex.cylavik.bl.content.rtc.view.BottomWebViewMicView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView) bindings[32]
            , (com.torsavex.cylavik.bl.content.rtc.view.FadingEdgeRecyclerView) bindings[52]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[34]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView) bindings[56]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[62]
            , (com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding) bindings[36]
            , (com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding) bindings[35]
            , (com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout) bindings[50]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[59]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[38]
            , (com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorEnterBottomView) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[39]
            , (com.torsavex.cylavik.bl.content.rtc.view.RibbonAnimationContainer) bindings[47]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[22]
            , (com.torsavex.cylavik.bl.content.rtc.view.RtcIntroduceView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (com.torsavex.cylavik.bl.content.rtc.view.UserCallTipView) bindings[61]
            , (com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorInfoView) bindings[41]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView) bindings[46]
            , (com.torsavex.cylavik.bl.content.rtc.view.CouponTipView) bindings[49]
            , (com.torsavex.cylavik.bl.content.rtc.view.DealerTagInfoView) bindings[40]
            , (com.torsavex.cylavik.bl.content.rtc.view.CallExpertView) bindings[33]
            , (com.torsavex.cylavik.bl.content.rtc.view.GiftTipView) bindings[23]
            , (com.torsavex.cylavik.bl.content.rtc.view.MiddleOptionsView) bindings[58]
            , (com.torsavex.cylavik.bl.content.rtc.view.MiddleWebView) bindings[1]
            , (com.torsavex.cylavik.bl.content.rtc.view.QuickQuesView) bindings[51]
            , (com.torsavex.cylavik.bl.content.rtc.view.RtcSwitchView) bindings[43]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            , (com.torsavex.cylavik.bl.content.rtc.view.TopBtnsView) bindings[42]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[67]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[68]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[71]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.FrameLayout) bindings[76]
            , (com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView) bindings[77]
            , (android.widget.ImageView) bindings[78]
            );
        // Clearing the tags that mapBindings used to find the bound views stops a later mapping
        // pass from treating them as bound views again.
        this.carCardView.setTag(null);
        this.ivCallUser.setTag(null);
        this.llContent.setTag(null);
        this.mCallingIconView.setTag(null);
        this.mBackView.setTag(null);
        this.mTopView.setTag(null);
        this.mBottomView.setTag(null);
        this.mLeftView.setTag(null);
        this.mCallButtonView.setTag(null);
        this.mCloseButtonView.setTag(null);
        this.mBottomButtonView.setTag(null);
        // Registers each included binding as a child so its invalidation reaches this binding
        // through onFieldChange.
        setContainedBinding(this.mVideoErrorTop);
        setContainedBinding(this.mVideoErrorBottom);
        this.mCallingLayout.setTag(null);
        this.mDealerTipView.setTag(null);
        this.mTitleMarginView.setTag(null);
        this.mTitleLayout.setTag(null);
        // Slot 3 is the only bound view kept in a private field; it receives footerText in
        // executeBindings.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mSideView.setTag(null);
        this.mSideLayout.setTag(null);
        this.mStateLayout.setTag(null);
        this.mStateTipLayout.setTag(null);
        this.mFloatLayout.setTag(null);
        this.mMarginView.setTag(null);
        this.mOptionView.setTag(null);
        this.mBottomTipView.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mSubtitleTextView.setTag(null);
        this.mTagTextView.setTag(null);
        this.mCallingTextView.setTag(null);
        this.mAvatarImageView.setTag(null);
        this.mCountView.setTag(null);
        this.mHeaderView.setTag(null);
        this.mExpertLayout.setTag(null);
        this.mLeftIconView.setTag(null);
        this.mRightIconView.setTag(null);
        this.mQuesRightIconView.setTag(null);
        // Links root back to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mClickCallback6 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 6);
        // Source ids match the views wired in executeBindings: 1 call button, 2 back view, 3
        // bottom button, 4 close button, 5 option view, 6 expert layout.
        mClickCallback4 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 4);
        mClickCallback5 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 5);
        mClickCallback2 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        mClickCallback3 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 3);
        mClickCallback1 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so no view keeps its
        // layout-file state once binding starts.
        invalidateAll();
    }

    /**
     * Resets both flag words, then does the same for the two included bindings so that a full
     * refresh reaches them too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000000 is part of every mask tested in executeBindings, so setting it
                // alone makes each block compute and write its views; it also replaces the
                // all-ones start value.
                mDirtyFlags = 0x8000000l;
                // Cleared because no setter sets bits in this word; during executeBindings it only
                // holds branch markers in a local copy.
                mDirtyFlags_1 = 0x0l;
        }
        // Without these calls the included error layouts would keep stale content after a full
        // refresh of the parent.
        mVideoErrorBottom.invalidateAll();
        mVideoErrorTop.invalidateAll();
        // Schedules executeBindings rather than running it now, so several changes made before the
        // next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag words are read under the same lock the setters and executeBindings use, so a
        // bit set by another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Pending work in an included layout also counts, because executeBindings runs those
        // bindings at its end.
        if (mVideoErrorBottom.hasPendingBindings()) {
            return true;
        }
        if (mVideoErrorTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.unreadCount == variableId) {
            // Each branch casts the untyped value; a value of the wrong type throws
            // ClassCastException in that branch.
            setUnreadCount((java.lang.Integer) variable);
        }
        else if (BR.marginSize == variableId) {
            setMarginSize((java.lang.Integer) variable);
        }
        else if (BR.hint == variableId) {
            // setHint only stores the value; it sets no dirty bit and requests no rebind.
            setHint((java.lang.String) variable);
        }
        else if (BR.loadingState == variableId) {
            // setLoadingState takes a primitive, so a null Boolean passed here throws
            // NullPointerException on unboxing; the same holds for the other boolean setters
            // called from this method.
            setLoadingState((java.lang.Boolean) variable);
        }
        else if (BR.callEnabled == variableId) {
            setCallEnabled((java.lang.Boolean) variable);
        }
        else if (BR.bottomTip == variableId) {
            setBottomTip((java.lang.String) variable);
        }
        else if (BR.dealerOnline == variableId) {
            setDealerOnline((java.lang.Boolean) variable);
        }
        else if (BR.anchorMode == variableId) {
            setAnchorMode((java.lang.Boolean) variable);
        }
        else if (BR.tipText == variableId) {
            setTipText((java.lang.String) variable);
        }
        else if (BR.noticeText == variableId) {
            setNoticeText((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.sellerVisible == variableId) {
            setSellerVisible((java.lang.Boolean) variable);
        }
        else if (BR.tagText == variableId) {
            setTagText((java.lang.String) variable);
        }
        else if (BR.questionModel == variableId) {
            setQuestionModel((LiveQuesDealerModel) variable);
        }
        else if (BR.showWebView == variableId) {
            setShowWebView((java.lang.Boolean) variable);
        }
        else if (BR.callSellerModel == variableId) {
            setCallSellerModel((CallSellerModel) variable);
        }
        else if (BR.expertMode == variableId) {
            setExpertMode((java.lang.Boolean) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.voiceOn == variableId) {
            setVoiceOn((java.lang.Boolean) variable);
        }
        else if (BR.footerText == variableId) {
            setFooterText((java.lang.String) variable);
        }
        else if (BR.callButtonEnabled == variableId) {
            setCallButtonEnabled((java.lang.Boolean) variable);
        }
        else if (BR.avatarUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.autoPlay == variableId) {
            setAutoPlay((java.lang.Boolean) variable);
        }
        else if (BR.couponCount == variableId) {
            setCouponCount((java.lang.Integer) variable);
        }
        else {
            // Reached only when no branch matched, so setting a declared variable to null still
            // returns true.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This and the plain setters after it, through setCouponIcon, only store the value: they set
     * no dirty bit and request no rebind, so views change only on a later pass that reads the
     * field.
     */
    @Override
    public void setTopMargin(int topMargin) {
        this.mTopMargin = topMargin;
    }

    @Override
    public void setEmptyTips(@Nullable String emptyTips) {
        this.mEmptyTips = emptyTips;
    }

    @Override
    public void setChatHeight(int chatHeight) {
        this.mChatHeight = chatHeight;
    }

    @Override
    public void setBottomHeight(int bottomHeight) {
        this.mBottomHeight = bottomHeight;
    }

    @Override
    public void setDefaultImg(@Nullable String defaultImg) {
        this.mDefaultImg = defaultImg;
    }

    @Override
    public void setCornerIcon(@Nullable String cornerIcon) {
        this.mCornerIcon = cornerIcon;
    }

    @Override
    public void setCornerTitle(@Nullable String cornerTitle) {
        this.mCornerTitle = cornerTitle;
    }

    @Override
    public void setCallSeller(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel callSeller) {
        this.mCallSeller = callSeller;
    }

    @Override
    public void setUserNum(@Nullable String userNum) {
        this.mUserNum = userNum;
    }

    @Override
    public void setCallerName(@Nullable String callerName) {
        this.mCallerName = callerName;
    }

    @Override
    public void setQuesDealer(@Nullable com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel quesDealer) {
        this.mQuesDealer = quesDealer;
    }

    @Override
    public void setDealerIcon(@Nullable String dealerIcon) {
        this.mDealerIcon = dealerIcon;
    }

    @Override
    public void setDealerName(@Nullable String dealerName) {
        this.mDealerName = dealerName;
    }

    @Override
    public void setMute(boolean mute) {
        this.mMute = mute;
    }

    @Override
    public void setCloseVideo(boolean closeVideo) {
        this.mCloseVideo = closeVideo;
    }

    @Override
    public void setScaled(boolean scaled) {
        this.mScaled = scaled;
    }

    @Override
    public void setShowCar(boolean showCar) {
        this.mShowCar = showCar;
    }

    @Override
    public void setShowComment(boolean showComment) {
        this.mShowComment = showComment;
    }

    @Override
    public void setShowCoupon(boolean showCoupon) {
        this.mShowCoupon = showCoupon;
    }

    @Override
    public void setShowError(boolean showError) {
        this.mShowError = showError;
    }

    @Override
    public void setShowMiddleWeb(boolean showMiddleWeb) {
        this.mShowMiddleWeb = showMiddleWeb;
    }

    @Override
    public void setUpMic(boolean upMic) {
        this.mUpMic = upMic;
    }

    @Override
    public void setCouponText(@Nullable String couponText) {
        this.mCouponText = couponText;
    }

    @Override
    public void setShowCouponIcon(boolean showCouponIcon) {
        this.mShowCouponIcon = showCouponIcon;
    }

    @Override
    public void setCouponBigIcon(@Nullable String couponBigIcon) {
        this.mCouponBigIcon = couponBigIcon;
    }

    @Override
    public void setCouponIcon(@Nullable String couponIcon) {
        this.mCouponIcon = couponIcon;
    }

    @Override
    public void e(@Nullable String clueNum) {
        this.mClueNum = clueNum;
    }

    /**
     * Unlike the flagged setters, this applies the change at once outside executeBindings, so it
     * appears without waiting for the next binding pass.
     */
    @Override
    public void b(boolean micActive) {
        this.mMicActive = micActive;
        // true shows view m and false removes it from layout (GONE), so it takes up no space.
        this.m.setVisibility(micActive ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the value, sets a dirty bit under the lock shared with executeBindings, notifies
     * observers of the property and requests a rebind; most flagged setters below follow the same
     * four steps with their own bit.
     */
    @Override
    public void setUnreadCount(@Nullable Integer unreadCount) {
        this.mUnreadCount = unreadCount;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0x8000004 and drives the bottom margin of
            // mTitleMarginView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.unreadCount);
        super.requestRebind();
    }

    @Override
    public void setMarginSize(@Nullable Integer marginSize) {
        this.mMarginSize = marginSize;
        synchronized(this) {
            // Bit 0x8 is tested through mask 0x8000008 and drives the top margins of mTopView,
            // mSideView and mBottomView.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.marginSize);
        super.requestRebind();
    }

    public void setHint(@Nullable String hint) {
        this.mHint = hint;
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        this.mLoadingState = loadingState;
        synchronized(this) {
            // Bit 0x20 drives the car card visibility and, together with bottomTip, the side
            // layout and margin view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }

    @Override
    public void setCallEnabled(boolean callEnabled) {
        this.mCallEnabled = callEnabled;
        synchronized(this) {
            // Bit 0x40 is part of mask 0x8140040, which controls the visibility of both error
            // layouts.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.callEnabled);
        super.requestRebind();
    }

    @Override
    public void setBottomTip(@Nullable String bottomTip) {
        this.mBottomTip = bottomTip;
        synchronized(this) {
            // Bit 0x80 drives the image loaded into llContent and takes part in the side layout,
            // content and bottom tip visibility masks.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.bottomTip);
        super.requestRebind();
    }

    @Override
    public void setDealerOnline(boolean dealerOnline) {
        this.mDealerOnline = dealerOnline;
        synchronized(this) {
            // Bit 0x100 is part of mask 0x8080100, which controls mDealerTipView together with
            // subtitle.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.dealerOnline);
        super.requestRebind();
    }

    @Override
    public void setAnchorMode(boolean anchorMode) {
        this.mAnchorMode = anchorMode;
        synchronized(this) {
            // Bit 0x200 switches between mStateLayout and mFloatLayout.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.anchorMode);
        super.requestRebind();
    }

    @Override
    public void setTipText(@Nullable String tipText) {
        this.mTipText = tipText;
        synchronized(this) {
            // Bit 0x400 drives both the image source and the visibility of ivCallUser.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }

    @Override
    public void setNoticeText(@Nullable String noticeText) {
        // Only stores the value; no bit is set and no rebind is requested.
        this.mNoticeText = noticeText;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1000: the click wrappers read mClickListener
            // when a click happens, so a new listener takes effect without any view being rebound.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setSellerVisible(boolean sellerVisible) {
        this.mSellerVisible = sellerVisible;
        synchronized(this) {
            // Bit 0x2000 takes part in masks 0x8002080 and 0x9002080, which control llContent and
            // mBottomTipView.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.sellerVisible);
        super.requestRebind();
    }

    @Override
    public void setTagText(@Nullable String tagText) {
        this.mTagText = tagText;
        synchronized(this) {
            // Bit 0x4000 drives both the text and the visibility of mTagTextView.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.tagText);
        super.requestRebind();
    }

    @Override
    public void setQuestionModel(@Nullable LiveQuesDealerModel questionModel) {
        this.mQuestionModel = questionModel;
        synchronized(this) {
            // Bit 0x8000 drives the title layout, the title text and both question icon views.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.questionModel);
        super.requestRebind();
    }

    @Override
    public void setShowWebView(boolean showWebView) {
        // Only stores the value; no bit is set and no rebind is requested.
        this.mShowWebView = showWebView;
    }

    @Override
    public void setCallSellerModel(@Nullable CallSellerModel callSellerModel) {
        this.mCallSellerModel = callSellerModel;
        synchronized(this) {
            // Bit 0x20000 drives the calling layout, the calling icon and the calling text.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.callSellerModel);
        super.requestRebind();
    }

    @Override
    public void setExpertMode(boolean expertMode) {
        this.mExpertMode = expertMode;
        synchronized(this) {
            // Bit 0x40000 drives mLeftIconView and also takes part in the footer and error layout
            // masks.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.expertMode);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Bit 0x80000 drives mSubtitleTextView and, through mask 0x8080100, the dealer tip
            // visibility.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setVoiceOn(boolean voiceOn) {
        this.mVoiceOn = voiceOn;
        synchronized(this) {
            // Bit 0x100000 takes part in masks 0x8140000 (footer) and 0x8140040 (error layouts).
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.voiceOn);
        super.requestRebind();
    }

    @Override
    public void setFooterText(@Nullable String footerText) {
        this.mFooterText = footerText;
        synchronized(this) {
            // Bit 0x200000 sets the same text on mboundView3 and mSubtitleView.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.footerText);
        super.requestRebind();
    }

    @Override
    public void setCallButtonEnabled(boolean callButtonEnabled) {
        this.mCallButtonEnabled = callButtonEnabled;
        synchronized(this) {
            // Bit 0x400000 drives mStateTipLayout visibility.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.callButtonEnabled);
        super.requestRebind();
    }

    @Override
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized(this) {
            // Bit 0x800000 drives the image loaded into mCountView.
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.mButtonText = buttonText;
        synchronized(this) {
            // Bit 0x1000000 drives the text of mBottomTipView and joins its visibility mask
            // 0x9002080.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    public void setAutoPlay(boolean autoPlay) {
        // Only stores the value; no bit is set and no rebind is requested.
        this.mAutoPlay = autoPlay;
    }

    @Override
    public void setCouponCount(@Nullable Integer couponCount) {
        this.mCouponCount = couponCount;
        synchronized(this) {
            // Bit 0x4000000 forms mask 0xc000000 together with the invalidate-all bit and drives
            // the top margin of mHeaderView.
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.couponCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the two included bindings run under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mVideoErrorBottom.setLifecycleOwner(lifecycleOwner);
        mVideoErrorTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top error layout and 1 is the bottom one, matching the count of 2
        // given to the parent constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoErrorTop((com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVideoErrorBottom((com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoErrorTop(LiveVideoErrorLayoutBinding VideoErrorTop, int fieldId) {
        // Only a whole-binding invalidation (BR._all) counts; returning true tells the base class
        // to schedule a rebind, and false ignores the change.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 appears in no mask, yet executeBindings still runs the included binding
                // at its end, which is where the change is applied.
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoErrorBottom(LiveVideoErrorLayoutBinding VideoErrorBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 plays the same part for the bottom error layout.
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Copying fields into locals keeps the pass using one set of values even if a setter runs
        // on another thread halfway through.
        java.lang.Integer unreadCount = mUnreadCount;
        java.lang.Integer marginSize = mMarginSize;
        boolean loadingState = mLoadingState;
        boolean callEnabled = mCallEnabled;
        java.lang.String bottomTip = mBottomTip;
        boolean dealerOnline = mDealerOnline;
        boolean anchorMode = mAnchorMode;
        java.lang.String tipText = mTipText;
        boolean sellerVisible = mSellerVisible;
        java.lang.String tagText = mTagText;
        LiveQuesDealerModel questionModel = mQuestionModel;
        CallSellerModel callSellerModel = mCallSellerModel;
        boolean expertMode = mExpertMode;
        java.lang.String subtitle = mSubtitle;
        boolean voiceOn = mVoiceOn;
        java.lang.String footerText = mFooterText;
        boolean callButtonEnabled = mCallButtonEnabled;
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.String buttonText = mButtonText;
        java.lang.Integer couponCount = mCouponCount;

        boolean unreadCountPositive;
        // Mask 0x8000004 is unreadCount plus invalidate-all; safeUnbox turns null into 0, so null
        // counts as not positive. Extra bits OR'd into the local flags from here on only record
        // which branch a boolean took, for later blocks to test.
        if ((dirtyFlags & 0x8000004L) != 0) {
            unreadCountPositive = ViewDataBinding.safeUnbox(unreadCount) > 0;
            if ((dirtyFlags & 0x8000004L) != 0) {
                if (unreadCountPositive) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
        } else {
            unreadCountPositive = false;
        }

        boolean marginSizePositive;
        // Same null-to-zero rule for marginSize: a value of 24 counts as positive, while 0, null
        // or -3 fall back to the dimension resource.
        if ((dirtyFlags & 0x8000008L) != 0) {
            marginSizePositive = ViewDataBinding.safeUnbox(marginSize) > 0;
            if ((dirtyFlags & 0x8000008L) != 0) {
                if (marginSizePositive) {
                    dirtyFlags |= 0x800000000000L | 0x2000000000000000L;
                    dirtyFlags_1 |= 0x200L;
                } else {
                    dirtyFlags |= 0x400000000000L | 0x1000000000000000L;
                    dirtyFlags_1 |= 0x100L;
                }
            }
        } else {
            marginSizePositive = false;
        }

        boolean notLoading;
        int carCardVisibility;
        // Entered when loadingState or bottomTip changed; marker 0x2000000000 records not loading,
        // which later decides whether bottomTip emptiness is computed.
        if ((dirtyFlags & 0x80000a0L) != 0) {
            if ((dirtyFlags & 0x8000020L) != 0) {
                if (loadingState) {
                    dirtyFlags_1 |= 0x8000000L;
                } else {
                    dirtyFlags_1 |= 0x4000000L;
                }
            }
            notLoading = !loadingState;
            if ((dirtyFlags & 0x80000a0L) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // Car card visibility is inverted from loading: loadingState true gives VISIBLE and
            // false gives GONE; the value is written only when the loading bit or invalidate-all
            // is set.
            carCardVisibility = (dirtyFlags & 0x8000020L) != 0 && !loadingState ? View.GONE : View.VISIBLE;
        } else {
            carCardVisibility = View.VISIBLE;
            notLoading = false;
        }

        if ((dirtyFlags & 0x8140040L) != 0) {
            if ((dirtyFlags & 0x8140040L) != 0) {
                // Marker 0x20000000 records that calling is enabled, which later gates the
                // voice-off check.
                if (callEnabled) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }

        if ((dirtyFlags & 0x8080100L) != 0) {
            if ((dirtyFlags & 0x8080100L) != 0) {
                // Marker 0x40000000 records dealer offline; only then is subtitle emptiness
                // computed, since an online dealer hides the tip anyway.
                if (dealerOnline) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }

        int floatLayoutVisibility;
        int stateLayoutVisibility;
        if ((dirtyFlags & 0x8000200L) != 0) {
            if ((dirtyFlags & 0x8000200L) != 0) {
                if (anchorMode) {
                    dirtyFlags_1 |= 0x8000L | 0x20000L;
                } else {
                    dirtyFlags_1 |= 0x4000L | 0x10000L;
                }
            }
            // Exactly one of the two layouts is shown: anchorMode true shows the state layout and
            // hides the float layout, false does the reverse.
            floatLayoutVisibility = anchorMode ? View.GONE : View.VISIBLE;
            stateLayoutVisibility = anchorMode ? View.VISIBLE : View.GONE;
        } else {
            stateLayoutVisibility = View.VISIBLE;
            floatLayoutVisibility = View.VISIBLE;
        }

        int tipIconVisibility;
        if ((dirtyFlags & 0x8000400L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so a null tipText hides the icon.
            boolean tipTextEmpty = TextUtils.isEmpty(tipText);
            if ((dirtyFlags & 0x8000400L) != 0) {
                if (tipTextEmpty) {
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
            tipIconVisibility = tipTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            tipIconVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x9002080L) != 0) {
            if ((dirtyFlags & 0x9002080L) != 0) {
                // Marker bit 0x2000 in the second word records sellerVisible, which later gates
                // the bottomTip emptiness check.
                if (sellerVisible) {
                    dirtyFlags_1 |= 0x2000L;
                } else {
                    dirtyFlags_1 |= 0x1000L;
                }
            }
        }

        int tagTextVisibility;
        if ((dirtyFlags & 0x8004000L) != 0) {
            // An empty or null tagText hides mTagTextView (GONE); any other text shows it.
            boolean tagTextEmpty = TextUtils.isEmpty(tagText);
            if ((dirtyFlags & 0x8004000L) != 0) {
                if (tagTextEmpty) {
                    dirtyFlags_1 |= 0x2000000L;
                } else {
                    dirtyFlags_1 |= 0x1000000L;
                }
            }
            tagTextVisibility = tagTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            tagTextVisibility = View.VISIBLE;
        }

        boolean questionModelNull;
        java.lang.String leftIcon = null;
        java.lang.String title = null;
        java.lang.String rightIcon = null;
        if ((dirtyFlags & 0x8008000L) != 0) {
            // The three strings stay null when the model is null; the null case is then forced to
            // hide all three views below.
            if (questionModel != null) {
                leftIcon = questionModel.leftIcon;
                title = questionModel.title;
                rightIcon = questionModel.rightIcon;
            }
            questionModelNull = questionModel == null;
            if ((dirtyFlags & 0x8008000L) != 0) {
                if (questionModelNull) {
                    // Null and non-null cases set different markers; 0x100000000000 (non-null)
                    // later gates the title check and 0x40000000000000 the right icon check.
                    dirtyFlags |= 0x200000000000L | 0x80000000000000L;
                    dirtyFlags_1 |= 0x80L;
                } else {
                    dirtyFlags |= 0x100000000000L | 0x40000000000000L;
                    dirtyFlags_1 |= 0x40L;
                }
            }
        } else {
            questionModelNull = false;
        }

        boolean callSellerModelNull;
        java.lang.String callingText = null;
        java.lang.String callingIcon = null;
        int callingLayoutVisibility;
        if ((dirtyFlags & 0x8020000L) != 0) {
            callSellerModelNull = callSellerModel == null;
            if ((dirtyFlags & 0x8020000L) != 0) {
                if (callSellerModelNull) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags_1 |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags_1 |= 0x400000L;
                }
            }
            // callingIcon and callingText stay null for a null model, which hides the icon and
            // clears the text.
            if (callSellerModel != null) {
                callingIcon = callSellerModel.callingIcon;
                callingText = callSellerModel.callingText;
            }
            // A missing call-seller model removes the whole calling layout (GONE); any model, even
            // one with empty fields, shows it.
            callingLayoutVisibility = callSellerModelNull ? View.GONE : View.VISIBLE;
        } else {
            callingLayoutVisibility = View.VISIBLE;
            callSellerModelNull = false;
        }

        int expertVisibility;
        if ((dirtyFlags & 0x8040000L) != 0) {
            if ((dirtyFlags & 0x8040000L) != 0) {
                if (expertMode) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // mLeftIconView is shown only in expert mode.
            expertVisibility = expertMode ? View.VISIBLE : View.GONE;
        } else {
            expertVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x8140000L) != 0) {
            if ((dirtyFlags & 0x8140000L) != 0) {
                // Marker 0x20000000000000 records voiceOn; it later decides whether notExpertMode
                // is computed for the footer.
                if (voiceOn) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
        }

        int callButtonVisibility;
        if ((dirtyFlags & 0x8400000L) != 0) {
            if ((dirtyFlags & 0x8400000L) != 0) {
                if (callButtonEnabled) {
                    dirtyFlags_1 |= 0x80000L;
                } else {
                    dirtyFlags_1 |= 0x40000L;
                }
            }
            // mStateTipLayout follows callButtonEnabled: true gives VISIBLE, false gives GONE.
            callButtonVisibility = callButtonEnabled ? View.VISIBLE : View.GONE;
        } else {
            callButtonVisibility = View.VISIBLE;
        }

        // Null couponCount unboxes to 0, so the header gets a zero top margin; a count of 5 gives
        // a 5-pixel top margin.
        int couponCountValue = (dirtyFlags & 0xc000000L) != 0 ? ViewDataBinding.safeUnbox(couponCount) : 0;

        boolean callingIconEmpty;
        // Checked only when the model is non-null (marker 0x400000000); the null case is handled
        // further down.
        if ((dirtyFlags & 0x400000000L) != 0) {
            callingIconEmpty = TextUtils.isEmpty(callingIcon);
        } else {
            callingIconEmpty = false;
        }

        int topViewMargin;
        int sideViewMargin;
        int bottomViewMargin;
        // Trace: marginSize 24 sets a top margin of 24 on all three views; marginSize null or 0
        // uses dimension b, converted from a float to int by truncation.
        if ((dirtyFlags & 0x8000008L) != 0) {
            // a positive marginSize overrides the default dimension
            topViewMargin = marginSizePositive ? marginSize : (int) mTopView.getResources().getDimension(R.dimen.b);
            sideViewMargin = marginSizePositive ? marginSize : (int) mSideView.getResources().getDimension(R.dimen.b);
            bottomViewMargin = marginSizePositive ? marginSize.intValue() : (int) mBottomView.getResources().getDimension(R.dimen.b);
        } else {
            bottomViewMargin = 0;
            sideViewMargin = 0;
            topViewMargin = 0;
        }

        boolean bottomTipShown;
        boolean bottomTipEmpty;
        // bottomTip emptiness is needed only when not loading (for the side layout) or when the
        // seller is visible (for the content view); otherwise both flags stay false.
        if ((dirtyFlags & 0x2000000000L) == 0 && (dirtyFlags_1 & 0x2000L) == 0) {
            bottomTipEmpty = false;
            bottomTipShown = false;
        } else {
            bottomTipEmpty = TextUtils.isEmpty(bottomTip);
            if ((dirtyFlags_1 & 0x2000L) != 0) {
                // Before any seller check, a non-empty bottomTip counts as shown; the block at the
                // sellerVisible mask then clears this when the seller is hidden.
                bottomTipShown = !bottomTipEmpty;
            } else {
                bottomTipShown = false;
            }
        }

        int titleMargin;
        if ((dirtyFlags & 0x8000004L) != 0) {
            // Trace: unreadCount 12 gives mTitleMarginView a bottom margin of 12; unreadCount 0 or
            // null uses dimension g instead.
            titleMargin = unreadCountPositive ? unreadCount : (int) mTitleMarginView.getResources().getDimension(R.dimen.g);
        } else {
            titleMargin = 0;
        }

        // Marker 0x40 in the second word is set only for a non-null question model, so emptiness
        // is checked only when there is a string to check.
        boolean leftIconEmpty = (dirtyFlags_1 & 0x40L) != 0 ? TextUtils.isEmpty(leftIcon) : false;
        boolean rightIconEmpty;
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            rightIconEmpty = TextUtils.isEmpty(rightIcon);
        } else {
            rightIconEmpty = false;
        }
        boolean subtitleEmpty;
        if ((dirtyFlags & 0x40000000L) != 0) {
            subtitleEmpty = TextUtils.isEmpty(subtitle);
        } else {
            subtitleEmpty = false;
        }

        boolean callEnabledVoiceOff;
        // Computes the voice-off half of callEnabled and not voiceOn; when calling is disabled the
        // value is forced false in the next block.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if ((dirtyFlags & 0x8140000L) != 0) {
                if (voiceOn) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            callEnabledVoiceOff = !voiceOn;
        } else {
            callEnabledVoiceOff = false;
        }

        boolean titleEmpty;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            titleEmpty = TextUtils.isEmpty(title);
        } else {
            titleEmpty = false;
        }

        // The result is callEnabled && !voiceOn: calling enabled with voice off gives true, every
        // other pair gives false, and marker 0x8 in the second word records the true case.
        if ((dirtyFlags & 0x8140040L) != 0) {
            if (!callEnabled) {
                callEnabledVoiceOff = false;
            }
            if ((dirtyFlags & 0x8140040L) != 0) {
                dirtyFlags_1 |= callEnabledVoiceOff ? 0x8L : 0x4L;
            }
        } else {
            callEnabledVoiceOff = false;
        }

        int dealerTipVisibility;
        if ((dirtyFlags & 0x8080100L) != 0) {
            // An online dealer hides the tip whatever the subtitle; offline with subtitle "abc"
            // shows it, and offline with an empty subtitle hides it.
            if (dealerOnline) {
                subtitleEmpty = true;
            }
            if ((dirtyFlags & 0x8080100L) != 0) {
                dirtyFlags |= subtitleEmpty ? 0x8000000000000L : 0x4000000000000L;
            }
            dealerTipVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            dealerTipVisibility = View.VISIBLE;
        }

        int callingIconVisibility;
        if ((dirtyFlags & 0x8020000L) != 0) {
            // A null model hides the icon even though the icon emptiness was never checked; a
            // model with an empty callingIcon hides it too.
            if (callSellerModelNull) {
                callingIconEmpty = true;
            }
            if ((dirtyFlags & 0x8020000L) != 0) {
                dirtyFlags |= callingIconEmpty ? 0x200000000000000L : 0x100000000000000L;
            }
            callingIconVisibility = callingIconEmpty ? View.GONE : View.VISIBLE;
        } else {
            callingIconVisibility = View.VISIBLE;
        }

        int sideLayoutVisibility;
        int marginViewMargin;
        // While loading, bottomTip is treated as non-empty, so the side layout stays VISIBLE and
        // the margin uses dimension f; when not loading, an empty bottomTip makes it INVISIBLE,
        // keeping its space, and uses dimension e.
        if ((dirtyFlags & 0x80000a0L) != 0) {
            if (!notLoading) {
                bottomTipEmpty = false;
            }
            if ((dirtyFlags & 0x80000a0L) != 0) {
                if (bottomTipEmpty) {
                    dirtyFlags |= 0x200000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x100000000L | 0x40000000000L;
                }
            }
            float dimension;
            if (bottomTipEmpty) {
                dimension = mMarginView.getResources().getDimension(R.dimen.e);
            } else {
                dimension = mMarginView.getResources().getDimension(R.dimen.f);
            }
            marginViewMargin = (int) dimension;
            sideLayoutVisibility = bottomTipEmpty ? View.INVISIBLE : View.VISIBLE;
        } else {
            sideLayoutVisibility = View.VISIBLE;
            marginViewMargin = 0;
        }

        int titleLayoutVisibility;
        int leftIconVisibility;
        int rightIconVisibility;
        if ((dirtyFlags & 0x8008000L) != 0) {
            // A null model forces all three views hidden; with a model, each view hides only when
            // its own string is empty.
            if (questionModelNull) {
                titleEmpty = true;
            }
            if (questionModelNull) {
                rightIconEmpty = true;
            }
            if (questionModelNull) {
                leftIconEmpty = true;
            }
            if ((dirtyFlags & 0x8008000L) != 0) {
                dirtyFlags_1 |= titleEmpty ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x8008000L) != 0) {
                dirtyFlags_1 |= rightIconEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x8008000L) != 0) {
                dirtyFlags_1 |= leftIconEmpty ? 0x200000L : 0x100000L;
            }
            // Trace: a model with title "Q", empty leftIcon and a set rightIcon shows the title
            // layout, hides the left icon view and shows the right one.
            titleLayoutVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            leftIconVisibility = leftIconEmpty ? View.GONE : View.VISIBLE;
            rightIconVisibility = rightIconEmpty ? View.GONE : View.VISIBLE;
        } else {
            leftIconVisibility = View.VISIBLE;
            titleLayoutVisibility = View.VISIBLE;
            rightIconVisibility = View.VISIBLE;
        }

        int contentVisibility;
        // Result: llContent is VISIBLE only if sellerVisible is true and bottomTip is non-empty,
        // else INVISIBLE; marker 0x20 in the second word then allows the buttonText check.
        if ((dirtyFlags & 0x9002080L) != 0) {
            if (!sellerVisible) {
                bottomTipShown = false;
            }
            if ((dirtyFlags & 0x8002080L) != 0) {
                dirtyFlags |= bottomTipShown ? 0x2000000000000L : 0x1000000000000L;
            }
            if ((dirtyFlags & 0x9002080L) != 0) {
                dirtyFlags_1 |= bottomTipShown ? 0x20L : 0x10L;
            }
            contentVisibility = (dirtyFlags & 0x8002080L) != 0 && !bottomTipShown ? View.INVISIBLE : View.VISIBLE;
        } else {
            contentVisibility = View.VISIBLE;
            bottomTipShown = false;
        }

        boolean notExpertMode;
        // notExpertMode is needed for the footer when voice is on, or for the error layouts when
        // calling is enabled with voice off; otherwise it stays false.
        if ((dirtyFlags & 0x20000000000000L) == 0 && (dirtyFlags_1 & 0x8L) == 0) {
            notExpertMode = false;
        } else {
            if ((dirtyFlags & 0x8040000L) != 0) {
                dirtyFlags |= expertMode ? 0x20000000000L : 0x10000000000L;
            }
            notExpertMode = !expertMode;
        }

        boolean buttonTextNotEmpty;
        // buttonText is examined only when the bottom tip is shown, since the tip view is hidden
        // otherwise.
        if ((dirtyFlags_1 & 0x20L) != 0) {
            buttonTextNotEmpty = !TextUtils.isEmpty(buttonText);
        } else {
            buttonTextNotEmpty = false;
        }

        int footerVisibility;
        // The footer is visible only when voiceOn is true and expertMode is false; voice off, or
        // voice on in expert mode, gives GONE.
        if ((dirtyFlags & 0x8140000L) != 0 && (voiceOn ? !notExpertMode : true)) {
            footerVisibility = View.GONE;
        } else {
            footerVisibility = View.VISIBLE;
        }

        int videoErrorVisibility;
        // Trace: callEnabled true, voiceOn false and expertMode false show both error layouts;
        // changing any one of the three hides them (GONE).
        if ((dirtyFlags & 0x8140040L) != 0) {
            if (!callEnabledVoiceOff) {
                notExpertMode = false;
            }
            if ((dirtyFlags & 0x8140040L) != 0) {
                dirtyFlags |= notExpertMode ? 0x8000000000L : 0x4000000000L;
            }
            videoErrorVisibility = notExpertMode ? View.VISIBLE : View.GONE;
        } else {
            videoErrorVisibility = View.VISIBLE;
        }

        int bottomTipViewVisibility;
        // mBottomTipView is shown only when the tip is shown and buttonText is non-empty; seller
        // visible with tip "x" and an empty buttonText still hides it.
        if ((dirtyFlags & 0x9002080L) != 0) {
            bottomTipViewVisibility = (bottomTipShown && buttonTextNotEmpty) ? View.VISIBLE : View.GONE;
        } else {
            bottomTipViewVisibility = View.VISIBLE;
        }

        // The write phase: each view is set only when its own mask hits, so views whose sources
        // did not change keep their current state.
        if ((dirtyFlags & 0x8000020L) != 0) {
            this.carCardView.setVisibility(carCardVisibility);
        }
        if ((dirtyFlags & 0x8000400L) != 0) {
            this.ivCallUser.setVisibility(tipIconVisibility);
            // tipText is passed as the image source of ivCallUser; the numeric argument is passed
            // to the image adapter unchanged.
            DraweeViewBindingAdapter.loadImage(this.ivCallUser, tipText, 0, null, null);
        }
        if ((dirtyFlags & 0x8002080L) != 0) {
            this.llContent.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x8000080L) != 0) {
            // bottomTip is also used as an image source, loaded into llContent through the same
            // adapter.
            DraweeViewBindingAdapter.loadImage(this.llContent, bottomTip, 4, null, null);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            this.mCallingIconView.setVisibility(callingIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.mCallingIconView, callingIcon, 3, null, null);
            this.mCallingLayout.setVisibility(callingLayoutVisibility);
            // callingText is set as the text of mAvatarImageView in the same step that sets the
            // calling icon and layout.
            TextViewBindingAdapter.setText(this.mAvatarImageView, callingText);
        }
        // Listeners are attached only on a full invalidate; because each wrapper reads
        // mClickListener when clicked, they do not need attaching again when the listener changes.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.mBackView.setOnClickListener(mClickCallback2);
            this.mCallButtonView.setOnClickListener(mClickCallback1);
            this.mCloseButtonView.setOnClickListener(mClickCallback4);
            this.mBottomButtonView.setOnClickListener(mClickCallback3);
            this.mOptionView.setOnClickListener(mClickCallback5);
            this.mExpertLayout.setOnClickListener(mClickCallback6);
        }
        if ((dirtyFlags & 0x8000008L) != 0) {
            // One adapter sets the top margin on all three views, the bottom view included, from
            // the values chosen above.
            MarginBindingAdapter.setTopMargin(this.mTopView, topViewMargin);
            MarginBindingAdapter.setTopMargin(this.mBottomView, bottomViewMargin);
            MarginBindingAdapter.setTopMargin(this.mSideView, sideViewMargin);
        }
        if ((dirtyFlags & 0x8140040L) != 0) {
            // Both included error roots share one visibility value, so they always appear and
            // disappear together.
            this.mVideoErrorTop.getRoot().setVisibility(videoErrorVisibility);
            this.mVideoErrorBottom.getRoot().setVisibility(videoErrorVisibility);
        }
        if ((dirtyFlags & 0x8080100L) != 0) {
            this.mDealerTipView.setVisibility(dealerTipVisibility);
        }
        if ((dirtyFlags & 0x8000004L) != 0) {
            MarginBindingAdapter.setBottomMargin(this.mTitleMarginView, titleMargin);
        }
        if ((dirtyFlags & 0x8008000L) != 0) {
            this.mTitleLayout.setVisibility(titleLayoutVisibility);
            TextViewBindingAdapter.setText(this.mCallingTextView, title);
            // leftIcon drives both the visibility and the image of mRightIconView, while rightIcon
            // drives mQuesRightIconView.
            this.mRightIconView.setVisibility(leftIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.mRightIconView, leftIcon, 4, null, null);
            this.mQuesRightIconView.setVisibility(rightIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.mQuesRightIconView, rightIcon, 4, null, null);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            // footerText goes to both views, and their visibility is set together under the
            // voiceOn and expertMode mask below.
            TextViewBindingAdapter.setText(this.mboundView3, footerText);
            TextViewBindingAdapter.setText(this.mSubtitleView, footerText);
        }
        if ((dirtyFlags & 0x8140000L) != 0) {
            this.mboundView3.setVisibility(footerVisibility);
            this.mSubtitleView.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x80000a0L) != 0) {
            // Side layout visibility and margin-view start margin come from the same bottomTip and
            // loading result, so they always change together.
            this.mSideLayout.setVisibility(sideLayoutVisibility);
            MarginBindingAdapter.setStartMargin(this.mMarginView, marginViewMargin);
        }
        if ((dirtyFlags & 0x8000200L) != 0) {
            this.mStateLayout.setVisibility(stateLayoutVisibility);
            this.mFloatLayout.setVisibility(floatLayoutVisibility);
        }
        if ((dirtyFlags & 0x8400000L) != 0) {
            this.mStateTipLayout.setVisibility(callButtonVisibility);
        }
        // Mask 0x9000000 is buttonText plus invalidate-all; the visibility uses the wider mask
        // because it also depends on sellerVisible and bottomTip.
        if ((dirtyFlags & 0x9000000L) != 0) {
            TextViewBindingAdapter.setText(this.mBottomTipView, buttonText);
        }
        if ((dirtyFlags & 0x9002080L) != 0) {
            this.mBottomTipView.setVisibility(bottomTipViewVisibility);
        }
        if ((dirtyFlags & 0x8080000L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleTextView, subtitle);
        }
        if ((dirtyFlags & 0x8004000L) != 0) {
            TextViewBindingAdapter.setText(this.mTagTextView, tagText);
            this.mTagTextView.setVisibility(tagTextVisibility);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.mCountView, avatarUrl, 0, null, null);
        }
        if ((dirtyFlags & 0xc000000L) != 0) {
            // Mask 0xc000000 is couponCount plus invalidate-all, the same condition under which
            // couponCountValue was unboxed.
            MarginBindingAdapter.setTopMargin(this.mHeaderView, couponCountValue);
        }
        if ((dirtyFlags & 0x8040000L) != 0) {
            this.mLeftIconView.setVisibility(expertVisibility);
        }
        // The included bindings run after the parent views are written, each doing its own dirty
        // check, so a rebind of this binding always reaches them.
        ViewDataBinding.executeBindingsOn(this.mVideoErrorBottom);
        ViewDataBinding.executeBindingsOn(this.mVideoErrorTop);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each of the six source ids forwards the clicked view to mClickListener when it is
        // non-null; a null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Calls through the local copy, so a listener set to null on another thread
                    // after the check cannot cause a NullPointerException here.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Same forwarding for source 2, the back view.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Same forwarding for source 3, the bottom button view.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Same forwarding for source 4, the close button view.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Same forwarding for source 5, the option view.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Same forwarding for source 6, the expert layout.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /**
     * Both words start with all bits set, so the binding counts as pending before invalidateAll
     * runs; invalidateAll then replaces these values in the constructor.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffl;
}
