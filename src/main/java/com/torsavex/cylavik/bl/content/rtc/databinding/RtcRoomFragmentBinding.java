/*
 * Gives the room screen typed access to every view of R.layout.rtc_room_fragment and to the
 * bindable state behind it. The constructor stores each view it receives and registers the two
 * error layouts as contained bindings. It then copies many of the same objects into a second set
 * of fields with descriptive names, so both fields of such a pair refer to one view. State lives
 * in protected @Bindable fields: each variable has an abstract setter for the concrete subclass
 * and a getter that returns the field. A few is and has methods derive flags from those fields.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import android.text.TextUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;

/**
 * Binding for R.layout.rtc_room_fragment; RtcRoomFragmentBindingImpl fills the views and variables.
 */
public abstract class RtcRoomFragmentBinding extends ViewDataBinding {
  /**
   * Stored twice: the constructor assigns this same argument to bottomWebViewMicView, so both
   * fields hold one view.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.BottomWebViewMicView d;

  @NonNull
  public final android.widget.TextView g;

  /**
   * The constructor also stores this as cardView; it is a separate parameter from e, so it need
   * not be the same view as e.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView carCardView;

  /**
   * Same object as chatRecyclerView.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.FadingEdgeRecyclerView n;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCallUser;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView llContent;

  /**
   * Same object as customWebviewBottomView.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView w;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mCallingIconView;

  @NonNull
  public final android.widget.ImageView mBackView;

  @NonNull
  public final android.widget.FrameLayout mTopView;

  @NonNull
  public final android.widget.FrameLayout mBottomView;

  @NonNull
  public final android.widget.FrameLayout mLeftView;

  /**
   * Same object as flVideo.
   */
  @NonNull
  public final android.widget.FrameLayout H;

  @NonNull
  public final android.widget.ImageView mCallButtonView;

  @NonNull
  public final android.widget.ImageView mCloseButtonView;

  /**
   * Same object as btnScrollBottom.
   */
  @NonNull
  public final android.widget.ImageView S;

  @NonNull
  public final android.widget.ImageView mBottomButtonView;

  /**
   * Same object as layoutEnd.
   */
  @NonNull
  public final android.widget.FrameLayout Z;

  /**
   * A binding for an included layout, not a view; it is registered as a contained binding and is
   * also exposed as layoutError.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding mVideoErrorTop;

  /**
   * The second included error binding, also exposed as layoutErrorClearScreen.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding mVideoErrorBottom;

  /**
   * Same object as layoutRefreshQues; b0 and c0 below are likewise layoutReloadLoading and
   * layoutReloadLoadingClearScreen, and g0 is liveAnchorEnter.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout a0;

  @NonNull
  public final com.torsavex.cylavik.bls.common.view.GzLoadingView b0;

  @NonNull
  public final com.torsavex.cylavik.bls.common.view.GzLoadingView c0;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorEnterBottomView g0;

  @NonNull
  public final android.widget.LinearLayout h0;

  @NonNull
  public final android.widget.LinearLayout mCallingLayout;

  @NonNull
  public final android.widget.LinearLayout k0;

  @NonNull
  public final android.widget.LinearLayout mDealerTipView;

  @NonNull
  public final android.widget.RelativeLayout mTitleMarginView;

  @NonNull
  public final android.widget.LinearLayout mTitleLayout;

  @NonNull
  public final android.widget.LinearLayout s0;

  /**
   * Same object as ribbonContainer.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.RibbonAnimationContainer M0;

  @NonNull
  public final android.widget.LinearLayout mSideView;

  @NonNull
  public final android.widget.RelativeLayout mSideLayout;

  @NonNull
  public final android.widget.RelativeLayout mStateLayout;

  @NonNull
  public final android.widget.RelativeLayout mStateTipLayout;

  @NonNull
  public final android.widget.RelativeLayout mFloatLayout;

  @NonNull
  public final android.widget.RelativeLayout R0;

  @NonNull
  public final android.widget.LinearLayout mMarginView;

  /**
   * Same object as rtcIntroduceView.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.RtcIntroduceView W0;

  @NonNull
  public final android.widget.TextView mOptionView;

  @NonNull
  public final android.widget.TextView mBottomTipView;

  @NonNull
  public final android.widget.TextView mSubtitleView;

  @NonNull
  public final android.widget.TextView mSubtitleTextView;

  @NonNull
  public final android.widget.TextView mTagTextView;

  @NonNull
  public final android.widget.TextView mCallingTextView;

  @NonNull
  public final android.widget.TextView mAvatarImageView;

  /**
   * H1, I1, L1, N1 and O1 are the same objects as userCallTipView, viewAnchorInfo, viewBottomBtns,
   * viewCopon and viewDealerTagInfo.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.UserCallTipView H1;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorInfoView I1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mCountView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView L1;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.CouponTipView N1;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.DealerTagInfoView O1;

  /**
   * Typed CallExpertView; the same object is exposed as viewExpert, so go by the type rather than
   * the name.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.CallExpertView mHeaderView;

  /**
   * Typed GiftTipView; the same object is exposed as viewGift.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.GiftTipView mExpertLayout;

  /**
   * X1, Z1, a2 and e2 are the same objects as viewMiddleOptions, viewQuickQues, viewQus and
   * viewTopBtns.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.MiddleOptionsView X1;

  /**
   * Typed MiddleWebView; the same object is exposed as viewMiddleWeb.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.MiddleWebView mLeftIconView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.QuickQuesView Z1;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.RtcSwitchView a2;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mRightIconView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mQuesRightIconView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.TopBtnsView e2;

  /**
   * This field and the ones down to btnScrollBottom are second names for objects passed under
   * other parameter names; none of them has its own constructor parameter.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.BottomWebViewMicView bottomWebViewMicView;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView customWebviewBottomView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.MiddleOptionsView viewMiddleOptions;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorInfoView viewAnchorInfo;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView viewBottomBtns;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.GiftTipView viewGift;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.DealerTagInfoView viewDealerTagInfo;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.UserCallTipView userCallTipView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.CallExpertView viewExpert;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.FadingEdgeRecyclerView chatRecyclerView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.MiddleWebView viewMiddleWeb;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.RtcIntroduceView rtcIntroduceView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.CouponTipView viewCopon;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.RtcSwitchView viewQus;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.QuickQuesView viewQuickQues;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView cardView;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.RibbonAnimationContainer ribbonContainer;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.TopBtnsView viewTopBtns;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout layoutRefreshQues;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorEnterBottomView liveAnchorEnter;

  @NonNull
  public final com.torsavex.cylavik.bls.common.view.GzLoadingView layoutReloadLoading;

  @NonNull
  public final com.torsavex.cylavik.bls.common.view.GzLoadingView layoutReloadLoadingClearScreen;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding layoutError;

  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding layoutErrorClearScreen;

  @NonNull
  public final android.widget.FrameLayout flVideo;

  @NonNull
  public final android.widget.FrameLayout layoutEnd;

  @NonNull
  public final android.widget.ImageView btnScrollBottom;

  /**
   * From here on, each field has its own constructor parameter and no second name.
   */
  @NonNull
  public final android.widget.LinearLayout llBottomOption;

  @NonNull
  public final android.widget.TextView tvEmptyTips;

  @NonNull
  public final android.widget.RelativeLayout rlCar;

  @NonNull
  public final android.widget.LinearLayout llCardLayout;

  @NonNull
  public final android.widget.RelativeLayout rlCoupon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView couponSdv;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView couponAnimationSdv;

  @NonNull
  public final android.widget.LinearLayout llQusDealer;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewQusLeft;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewQusRight;

  @NonNull
  public final android.widget.TextView sendMsg;

  @NonNull
  public final android.widget.RelativeLayout rlClearScreen;

  @NonNull
  public final android.widget.RelativeLayout rlAnchorInfo;

  @NonNull
  public final android.widget.FrameLayout flRtc;

  /**
   * A separate RtcCarCardView argument from carCardView; the constructor does not link the two.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView e;

  @NonNull
  public final android.widget.ImageView m;

  /**
   * Bindable state starts at Java defaults until something assigns it: ints are 0, booleans false,
   * and String, Integer and model references null.
   */
  @Bindable
  protected int mTopMargin;

  @Bindable
  protected String mEmptyTips;

  @Bindable
  protected int mChatHeight;

  @Bindable
  protected int mBottomHeight;

  @Bindable
  protected String mDefaultImg;

  @Bindable
  protected String mCornerIcon;

  @Bindable
  protected String mCornerTitle;

  /**
   * Independent of mCallSellerModel even though both hold a CallSellerModel; writing one leaves
   * the other unchanged.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel mCallSeller;

  @Bindable
  protected String mUserNum;

  @Bindable
  protected String mCallerName;

  /**
   * Independent of mQuestionModel, which holds the same model type.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel mQuesDealer;

  @Bindable
  protected String mDealerIcon;

  @Bindable
  protected String mDealerName;

  /**
   * Read by isMicOn, where true forces the result to false.
   */
  @Bindable
  protected boolean mMute;

  @Bindable
  protected boolean mCloseVideo;

  @Bindable
  protected boolean mScaled;

  /**
   * Backs getShowCar, hasCarLayout and isCarCardShown, which therefore always agree.
   */
  @Bindable
  protected boolean mShowCar;

  @Bindable
  protected boolean mShowComment;

  @Bindable
  protected boolean mShowCoupon;

  @Bindable
  protected boolean mShowError;

  /**
   * Backs both getShowMiddleWeb and isMiddleWebShown.
   */
  @Bindable
  protected boolean mShowMiddleWeb;

  /**
   * The other input of isMicOn: the mic counts as on only while this is true.
   */
  @Bindable
  protected boolean mUpMic;

  @Bindable
  protected String mCouponText;

  @Bindable
  protected boolean mShowCouponIcon;

  @Bindable
  protected String mCouponBigIcon;

  @Bindable
  protected String mCouponIcon;

  /**
   * Boxed, so getUnreadCount can return null, and a caller that unboxes it must check for null
   * first; mMarginSize and mCouponCount behave the same way.
   */
  @Bindable
  protected Integer mUnreadCount;

  @Bindable
  protected Integer mMarginSize;

  @Bindable
  protected String mHint;

  @Bindable
  protected boolean mLoadingState;

  @Bindable
  protected boolean mCallEnabled;

  @Bindable
  protected String mBottomTip;

  @Bindable
  protected boolean mDealerOnline;

  @Bindable
  protected boolean mAnchorMode;

  @Bindable
  protected String mTipText;

  @Bindable
  protected String mNoticeText;

  /**
   * Read by getOnClickListener; the field name differs from the accessor name, so search for both
   * when renaming.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mSellerVisible;

  @Bindable
  protected String mTagText;

  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel mQuestionModel;

  @Bindable
  protected boolean mShowWebView;

  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel mCallSellerModel;

  @Bindable
  protected boolean mExpertMode;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected boolean mVoiceOn;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected boolean mCallButtonEnabled;

  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected boolean mAutoPlay;

  @Bindable
  protected Integer mCouponCount;

  /**
   * Read by getClueNum; the only abstract method here with a clueNum parameter is e.
   */
  @Bindable
  protected String mClueNum;

  /**
   * Read by getMicActive; the only abstract method here with a micActive parameter is b.
   */
  @Bindable
  protected boolean mMicActive;

  /**
   * The argument order must match the order a subclass passes the views. Many arguments are stored
   * under two field names, so a misplaced argument would be wrong under both names.
   */
  protected RtcRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.content.rtc.view.BottomWebViewMicView d,
      android.widget.TextView g,
      com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView carCardView,
      com.torsavex.cylavik.bl.content.rtc.view.FadingEdgeRecyclerView n,
      com.facebook.drawee.view.SimpleDraweeView ivCallUser,
      com.facebook.drawee.view.SimpleDraweeView llContent,
      com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView w,
      com.facebook.drawee.view.SimpleDraweeView mCallingIconView,
      android.widget.ImageView mBackView,
      android.widget.FrameLayout mTopView,
      android.widget.FrameLayout mBottomView,
      android.widget.FrameLayout mLeftView,
      android.widget.FrameLayout H,
      android.widget.ImageView mCallButtonView,
      android.widget.ImageView mCloseButtonView,
      android.widget.ImageView S,
      android.widget.ImageView mBottomButtonView,
      android.widget.FrameLayout Z,
      com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding mVideoErrorTop,
      com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBinding mVideoErrorBottom,
      com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout a0,
      com.torsavex.cylavik.bls.common.view.GzLoadingView b0,
      com.torsavex.cylavik.bls.common.view.GzLoadingView c0,
      com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorEnterBottomView g0,
      android.widget.LinearLayout h0,
      android.widget.LinearLayout mCallingLayout,
      android.widget.LinearLayout k0,
      android.widget.LinearLayout mDealerTipView,
      android.widget.RelativeLayout mTitleMarginView,
      android.widget.LinearLayout mTitleLayout,
      android.widget.LinearLayout s0,
      com.torsavex.cylavik.bl.content.rtc.view.RibbonAnimationContainer M0,
      android.widget.LinearLayout mSideView,
      android.widget.RelativeLayout mSideLayout,
      android.widget.RelativeLayout mStateLayout,
      android.widget.RelativeLayout mStateTipLayout,
      android.widget.RelativeLayout mFloatLayout,
      android.widget.RelativeLayout R0,
      android.widget.LinearLayout mMarginView,
      com.torsavex.cylavik.bl.content.rtc.view.RtcIntroduceView W0,
      android.widget.TextView mOptionView,
      android.widget.TextView mBottomTipView,
      android.widget.TextView mSubtitleView,
      android.widget.TextView mSubtitleTextView,
      android.widget.TextView mTagTextView,
      android.widget.TextView mCallingTextView,
      android.widget.TextView mAvatarImageView,
      com.torsavex.cylavik.bl.content.rtc.view.UserCallTipView H1,
      com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorInfoView I1,
      com.facebook.drawee.view.SimpleDraweeView mCountView,
      com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView L1,
      com.torsavex.cylavik.bl.content.rtc.view.CouponTipView N1,
      com.torsavex.cylavik.bl.content.rtc.view.DealerTagInfoView O1,
      com.torsavex.cylavik.bl.content.rtc.view.CallExpertView mHeaderView,
      com.torsavex.cylavik.bl.content.rtc.view.GiftTipView mExpertLayout,
      com.torsavex.cylavik.bl.content.rtc.view.MiddleOptionsView X1,
      com.torsavex.cylavik.bl.content.rtc.view.MiddleWebView mLeftIconView,
      com.torsavex.cylavik.bl.content.rtc.view.QuickQuesView Z1,
      com.torsavex.cylavik.bl.content.rtc.view.RtcSwitchView a2,
      com.facebook.drawee.view.SimpleDraweeView mRightIconView,
      com.facebook.drawee.view.SimpleDraweeView mQuesRightIconView,
      com.torsavex.cylavik.bl.content.rtc.view.TopBtnsView e2,
      android.widget.LinearLayout llBottomOption,
      android.widget.TextView tvEmptyTips,
      android.widget.RelativeLayout rlCar,
      android.widget.LinearLayout llCardLayout,
      android.widget.RelativeLayout rlCoupon,
      com.facebook.drawee.view.SimpleDraweeView couponSdv,
      com.facebook.drawee.view.SimpleDraweeView couponAnimationSdv,
      android.widget.LinearLayout llQusDealer,
      com.facebook.drawee.view.SimpleDraweeView viewQusLeft,
      com.facebook.drawee.view.SimpleDraweeView viewQusRight,
      android.widget.TextView sendMsg,
      android.widget.RelativeLayout rlClearScreen,
      android.widget.RelativeLayout rlAnchorInfo,
      android.widget.FrameLayout flRtc,
      com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarCardView e,
      android.widget.ImageView m) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.g = g;
    this.carCardView = carCardView;
    this.n = n;
    this.ivCallUser = ivCallUser;
    this.llContent = llContent;
    this.w = w;
    this.mCallingIconView = mCallingIconView;
    this.mBackView = mBackView;
    this.mTopView = mTopView;
    this.mBottomView = mBottomView;
    this.mLeftView = mLeftView;
    this.H = H;
    this.mCallButtonView = mCallButtonView;
    this.mCloseButtonView = mCloseButtonView;
    this.S = S;
    this.mBottomButtonView = mBottomButtonView;
    this.Z = Z;
    this.mVideoErrorTop = mVideoErrorTop;
    // Marks this binding as the container of the included binding, so the child's rebind requests
    // go through this binding. It comes after the assignment because it reads the field.
    setContainedBinding(this.mVideoErrorTop);
    this.mVideoErrorBottom = mVideoErrorBottom;
    // The same registration for the second error layout.
    setContainedBinding(this.mVideoErrorBottom);
    this.a0 = a0;
    this.b0 = b0;
    this.c0 = c0;
    this.g0 = g0;
    this.h0 = h0;
    this.mCallingLayout = mCallingLayout;
    this.k0 = k0;
    this.mDealerTipView = mDealerTipView;
    this.mTitleMarginView = mTitleMarginView;
    this.mTitleLayout = mTitleLayout;
    this.s0 = s0;
    this.M0 = M0;
    this.mSideView = mSideView;
    this.mSideLayout = mSideLayout;
    this.mStateLayout = mStateLayout;
    this.mStateTipLayout = mStateTipLayout;
    this.mFloatLayout = mFloatLayout;
    this.R0 = R0;
    this.mMarginView = mMarginView;
    this.W0 = W0;
    this.mOptionView = mOptionView;
    this.mBottomTipView = mBottomTipView;
    this.mSubtitleView = mSubtitleView;
    this.mSubtitleTextView = mSubtitleTextView;
    this.mTagTextView = mTagTextView;
    this.mCallingTextView = mCallingTextView;
    this.mAvatarImageView = mAvatarImageView;
    this.H1 = H1;
    this.I1 = I1;
    this.mCountView = mCountView;
    this.L1 = L1;
    this.N1 = N1;
    this.O1 = O1;
    this.mHeaderView = mHeaderView;
    this.mExpertLayout = mExpertLayout;
    this.X1 = X1;
    this.mLeftIconView = mLeftIconView;
    this.Z1 = Z1;
    this.a2 = a2;
    this.mRightIconView = mRightIconView;
    this.mQuesRightIconView = mQuesRightIconView;
    this.e2 = e2;
    // Second names start here: each right-hand side is a parameter already stored above, so both
    // fields point to one object.
    this.bottomWebViewMicView = d;
    this.customWebviewBottomView = w;
    this.viewMiddleOptions = X1;
    this.viewAnchorInfo = I1;
    this.viewBottomBtns = L1;
    this.viewGift = mExpertLayout;
    this.viewDealerTagInfo = O1;
    this.userCallTipView = H1;
    this.viewExpert = mHeaderView;
    this.chatRecyclerView = n;
    this.viewMiddleWeb = mLeftIconView;
    this.rtcIntroduceView = W0;
    this.viewCopon = N1;
    this.viewQus = a2;
    this.viewQuickQues = Z1;
    this.cardView = carCardView;
    this.ribbonContainer = M0;
    this.viewTopBtns = e2;
    this.layoutRefreshQues = a0;
    this.liveAnchorEnter = g0;
    this.layoutReloadLoading = b0;
    this.layoutReloadLoadingClearScreen = c0;
    // The contained error bindings get second names too; they were registered above, so no further
    // setContainedBinding call is needed.
    this.layoutError = mVideoErrorTop;
    this.layoutErrorClearScreen = mVideoErrorBottom;
    // flVideo, layoutEnd and btnScrollBottom reuse H, Z and S.
    this.flVideo = H;
    this.layoutEnd = Z;
    this.btnScrollBottom = S;
    // The remaining parameters are stored once, under their own names.
    this.llBottomOption = llBottomOption;
    this.tvEmptyTips = tvEmptyTips;
    this.rlCar = rlCar;
    this.llCardLayout = llCardLayout;
    this.rlCoupon = rlCoupon;
    this.couponSdv = couponSdv;
    this.couponAnimationSdv = couponAnimationSdv;
    this.llQusDealer = llQusDealer;
    this.viewQusLeft = viewQusLeft;
    this.viewQusRight = viewQusRight;
    this.sendMsg = sendMsg;
    this.rlClearScreen = rlClearScreen;
    this.rlAnchorInfo = rlAnchorInfo;
    this.flRtc = flRtc;
    // e stays separate from carCardView and cardView.
    this.e = e;
    this.m = m;
  }

  public abstract void setUnreadCount(@Nullable Integer unreadCount);

  /**
   * Returns mUnreadCount as stored, null included.
   */
  @Nullable
  public Integer getUnreadCount() {
    return mUnreadCount;
  }

  /**
   * Nullable Integer: getMarginSize returns whatever reference was stored, so null must be handled
   * by the reader.
   */
  public abstract void setMarginSize(@Nullable Integer marginSize);

  @Nullable
  public Integer getMarginSize() {
    return mMarginSize;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  /**
   * Primitive boolean: a setter never called and a stored false read back the same through the
   * getter.
   */
  public abstract void setLoadingState(boolean loadingState);

  public boolean getLoadingState() {
    return mLoadingState;
  }

  public abstract void setCallEnabled(boolean callEnabled);

  public boolean getCallEnabled() {
    return mCallEnabled;
  }

  public abstract void setBottomTip(@Nullable String bottomTip);

  @Nullable
  public String getBottomTip() {
    return mBottomTip;
  }

  public abstract void setDealerOnline(boolean dealerOnline);

  public boolean getDealerOnline() {
    return mDealerOnline;
  }

  public abstract void setAnchorMode(boolean anchorMode);

  public boolean getAnchorMode() {
    return mAnchorMode;
  }

  public abstract void setTipText(@Nullable String tipText);

  @Nullable
  public String getTipText() {
    return mTipText;
  }

  public abstract void setNoticeText(@Nullable String noticeText);

  @Nullable
  public String getNoticeText() {
    return mNoticeText;
  }

  /**
   * getOnClickListener reads mClickListener, so an implementation must store the listener there
   * for the getter to return it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Null until a listener is stored.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mClickListener;
  }

  public abstract void setSellerVisible(boolean sellerVisible);

  public boolean getSellerVisible() {
    return mSellerVisible;
  }

  public abstract void setTagText(@Nullable String tagText);

  @Nullable
  public String getTagText() {
    return mTagText;
  }

  /**
   * Distinct from setQuesDealer: getQuestionModel reads mQuestionModel, while getQuesDealer reads
   * mQuesDealer.
   */
  public abstract void setQuestionModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel questionModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel getQuestionModel() {
    return mQuestionModel;
  }

  public abstract void setShowWebView(boolean showWebView);

  public boolean getShowWebView() {
    return mShowWebView;
  }

  /**
   * Distinct from setCallSeller: getCallSellerModel reads mCallSellerModel, while getCallSeller
   * reads mCallSeller.
   */
  public abstract void setCallSellerModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel callSellerModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel getCallSellerModel() {
    return mCallSellerModel;
  }

  public abstract void setExpertMode(boolean expertMode);

  public boolean getExpertMode() {
    return mExpertMode;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setVoiceOn(boolean voiceOn);

  public boolean getVoiceOn() {
    return mVoiceOn;
  }

  public abstract void setFooterText(@Nullable String footerText);

  @Nullable
  public String getFooterText() {
    return mFooterText;
  }

  public abstract void setCallButtonEnabled(boolean callButtonEnabled);

  public boolean getCallButtonEnabled() {
    return mCallButtonEnabled;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setAutoPlay(boolean autoPlay);

  public boolean getAutoPlay() {
    return mAutoPlay;
  }

  public abstract void setCouponCount(@Nullable Integer couponCount);

  /**
   * May return null, like getUnreadCount and getMarginSize.
   */
  @Nullable
  public Integer getCouponCount() {
    return mCouponCount;
  }

  /**
   * Takes a primitive int, so through getTopMargin a stored 0 looks the same as a value never set.
   */
  public abstract void setTopMargin(int topMargin);

  public int getTopMargin() {
    return mTopMargin;
  }

  public abstract void setEmptyTips(@Nullable String emptyTips);

  @Nullable
  public String getEmptyTips() {
    return mEmptyTips;
  }

  /**
   * Primitive int as well; 0 cannot be told apart from never set.
   */
  public abstract void setChatHeight(int chatHeight);

  public int getChatHeight() {
    return mChatHeight;
  }

  /**
   * The same 0 default applies to mBottomHeight.
   */
  public abstract void setBottomHeight(int bottomHeight);

  public int getBottomHeight() {
    return mBottomHeight;
  }

  public abstract void setDefaultImg(@Nullable String defaultImg);

  @Nullable
  public String getDefaultImg() {
    return mDefaultImg;
  }

  public abstract void setCornerIcon(@Nullable String cornerIcon);

  @Nullable
  public String getCornerIcon() {
    return mCornerIcon;
  }

  public abstract void setCornerTitle(@Nullable String cornerTitle);

  @Nullable
  public String getCornerTitle() {
    return mCornerTitle;
  }

  public abstract void setCallSeller(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel callSeller);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel getCallSeller() {
    return mCallSeller;
  }

  public abstract void setUserNum(@Nullable String userNum);

  @Nullable
  public String getUserNum() {
    return mUserNum;
  }

  public abstract void setCallerName(@Nullable String callerName);

  @Nullable
  public String getCallerName() {
    return mCallerName;
  }

  public abstract void setQuesDealer(@Nullable com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel quesDealer);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.LiveQuesDealerModel getQuesDealer() {
    return mQuesDealer;
  }

  public abstract void setDealerIcon(@Nullable String dealerIcon);

  @Nullable
  public String getDealerIcon() {
    return mDealerIcon;
  }

  public abstract void setDealerName(@Nullable String dealerName);

  @Nullable
  public String getDealerName() {
    return mDealerName;
  }

  public abstract void setMute(boolean mute);

  public boolean getMute() {
    return mMute;
  }

  public abstract void setCloseVideo(boolean closeVideo);

  public boolean getCloseVideo() {
    return mCloseVideo;
  }

  public abstract void setScaled(boolean scaled);

  public boolean getScaled() {
    return mScaled;
  }

  /**
   * The three car getters read mShowCar, so an implementation must write that field for them to
   * change.
   */
  public abstract void setShowCar(boolean showCar);

  public boolean getShowCar() {
    return mShowCar;
  }

  public abstract void setShowComment(boolean showComment);

  public boolean getShowComment() {
    return mShowComment;
  }

  public abstract void setShowCoupon(boolean showCoupon);

  public boolean getShowCoupon() {
    return mShowCoupon;
  }

  public abstract void setShowError(boolean showError);

  public boolean getShowError() {
    return mShowError;
  }

  public abstract void setShowMiddleWeb(boolean showMiddleWeb);

  public boolean getShowMiddleWeb() {
    return mShowMiddleWeb;
  }

  /**
   * isMicOn reads mUpMic and mMute directly, so it reflects this call only if the implementation
   * writes mUpMic.
   */
  public abstract void setUpMic(boolean upMic);

  public boolean getUpMic() {
    return mUpMic;
  }

  public abstract void setCouponText(@Nullable String couponText);

  @Nullable
  public String getCouponText() {
    return mCouponText;
  }

  /**
   * Separate from setShowCoupon: getShowCouponIcon reads mShowCouponIcon and getShowCoupon reads
   * mShowCoupon.
   */
  public abstract void setShowCouponIcon(boolean showCouponIcon);

  public boolean getShowCouponIcon() {
    return mShowCouponIcon;
  }

  /**
   * Separate from setCouponIcon; getCouponBigIcon and getCouponIcon read different fields.
   */
  public abstract void setCouponBigIcon(@Nullable String couponBigIcon);

  @Nullable
  public String getCouponBigIcon() {
    return mCouponBigIcon;
  }

  /**
   * Its getter, getCouponIcon, comes further down, after the clue and mic accessors.
   */
  public abstract void setCouponIcon(@Nullable String couponIcon);

  /**
   * Clue-count text of the car-list badge.
   */
  public abstract void e(@Nullable String clueNum);

  /**
   * Returns mClueNum; the method taking clueNum is e, not a setClueNum.
   */
  @Nullable
  public String getClueNum() {
    return mClueNum;
  }

  /**
   * Whether the mic is active; the mic volume image shows only while it is.
   */
  public abstract void b(boolean micActive);

  /**
   * Returns mMicActive; the method taking micActive is b.
   */
  public boolean getMicActive() {
    return mMicActive;
  }

  @Nullable
  public String getCouponIcon() {
    return mCouponIcon;
  }

  /**
   * True only when mUpMic is true and mMute is false. Up-mic true with mute false gives true;
   * up-mic true with mute true gives false; up-mic false gives false whatever mute is.
   */
  public boolean isMicOn() {
    return mUpMic && !mMute;
  }

  /**
   * Same value as isCarCardShown and getShowCar, since all three read mShowCar.
   */
  public boolean hasCarLayout() {
    return mShowCar;
  }

  public boolean isCarCardShown() {
    return mShowCar;
  }

  /**
   * Same value as getShowMiddleWeb.
   */
  public boolean isMiddleWebShown() {
    return mShowMiddleWeb;
  }

  /**
   * Same value as getScaled.
   */
  public boolean isScaled() {
    return mScaled;
  }

  /**
   * Same value as getCloseVideo.
   */
  public boolean isCloseVideo() {
    return mCloseVideo;
  }

  /**
   * Uses the default component; with attachToRoot false, a non-null root only supplies layout
   * parameters.
   */
  @NonNull
      public static RtcRoomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Calls inflateInternal with R.layout.rtc_room_fragment, passing root and attachToRoot
       * unchanged; with true, the view is added to root.
       */
      @NonNull
      public static RtcRoomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcRoomFragmentBinding>inflateInternal(inflater, R.layout.rtc_room_fragment, root, attachToRoot,
            component);
      }

      /**
       * Root-less inflate using the default component.
       */
      @NonNull
      public static RtcRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static RtcRoomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: root is null and attachToRoot is false, so the caller attaches the view
        // itself.
        return ViewDataBinding.<RtcRoomFragmentBinding>inflateInternal(inflater, R.layout.rtc_room_fragment, null, false,
            component);
      }

      /**
       * For a view already inflated from rtc_room_fragment; the cast in the overload below assumes
       * the layout id maps to this binding class.
       */
      public static RtcRoomFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Passes the component, possibly null, to the library bind call together with this layout
       * id.
       */
      public static RtcRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcRoomFragmentBinding) bind(component, view, R.layout.rtc_room_fragment);
      }
    }
