/*
 * Declares the views and bindable variables of the gold dealer video talk layout, and creates the
 * binding by inflating that layout. The inflate methods pass the layout resource to
 * ViewDataBinding, which builds the concrete binding. The constructor stores each located view in
 * a public final field. The four protected variables change only through the abstract setters, and
 * FragmentGoldVideoTalkBindingImpl turns them into visibility, text, image and click state when
 * its bindings run.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.session.view.ShadowRelativeLayout;
import com.cylavik.videocall.R;
import com.youth.banner.Banner;

/**
 * Callers hold this abstract type: the views it exposes are fixed at construction, while the
 * variables below can change and request a rebind.
 */
public abstract class FragmentGoldVideoTalkBinding extends ViewDataBinding {
  public final Banner banner;

  public final FrameLayout bannerView;

  public final ViewFlipper flipperContent;

  public final ImageView ivClose;

  public final SimpleDraweeView ivDealer;

  public final ImageView ivSmall;

  public final LinearLayout layoutBannerContainer;

  public final LinearLayout layoutBottomButton;

  public final LinearLayout layoutFlipperContent;

  public final FrameLayout layoutViewTop;

  public final LinearLayout layoutMainContent;

  public final FrameLayout llBottom;

  public final LinearLayout llSessionLeftButton;

  public final LinearLayout llSessionPromote;

  public final LinearLayout llSessionRightButton;

  public final LinearLayout llTitle;

  public final LinearLayout llSessionStatus;

  public final LinearLayout llTopAvatarParent;

  public final ShadowRelativeLayout rlTopSale;

  public final TextView time;

  public final TextView tvGather;

  public final TextView tvPush;

  public final FrameLayout waitingFrame;

  public final FrameLayout webFrame;

  /**
   * Its title, subTitle, pushText and dealerIcon drive the texts, the avatars and the banner. A
   * null dealer is treated like one whose strings are all empty.
   */
  @Bindable
  protected RtcDetailModel.GoldDealerModel mGoldDealer;

  /**
   * When true, FragmentGoldVideoTalkBindingImpl shows the status and waiting views and hides the
   * bottom buttons, the main content and the promote row.
   */
  @Bindable
  protected boolean mSessionActive;

  /**
   * Chooses the promote row background, the gather text colour and whether tvPush shows. The
   * promote row is clickable only while this is true.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * All three button callbacks read it at click time, so a new listener takes effect without a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * FragmentGoldVideoTalkBindingImpl passes the views in exactly this order, casting each from its
   * bindings array. Many share a type, so a reordered list would still compile.
   */
  protected FragmentGoldVideoTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout bannerView, ViewFlipper flipperContent, ImageView ivClose,
      SimpleDraweeView ivDealer, ImageView ivSmall, LinearLayout layoutBannerContainer,
      LinearLayout layoutBottomButton, LinearLayout layoutFlipperContent,
      FrameLayout layoutViewTop, LinearLayout layoutMainContent, FrameLayout llBottom,
      LinearLayout llSessionLeftButton, LinearLayout llSessionPromote,
      LinearLayout llSessionRightButton, LinearLayout llTitle, LinearLayout llSessionStatus,
      LinearLayout llTopAvatarParent, ShadowRelativeLayout rlTopSale, TextView time,
      TextView tvGather, TextView tvPush, FrameLayout waitingFrame, FrameLayout webFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerView = bannerView;
    this.flipperContent = flipperContent;
    this.ivClose = ivClose;
    this.ivDealer = ivDealer;
    this.ivSmall = ivSmall;
    this.layoutBannerContainer = layoutBannerContainer;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutFlipperContent = layoutFlipperContent;
    this.layoutViewTop = layoutViewTop;
    this.layoutMainContent = layoutMainContent;
    this.llBottom = llBottom;
    this.llSessionLeftButton = llSessionLeftButton;
    this.llSessionPromote = llSessionPromote;
    this.llSessionRightButton = llSessionRightButton;
    this.llTitle = llTitle;
    this.llSessionStatus = llSessionStatus;
    this.llTopAvatarParent = llTopAvatarParent;
    this.rlTopSale = rlTopSale;
    this.time = time;
    this.tvGather = tvGather;
    this.tvPush = tvPush;
    this.waitingFrame = waitingFrame;
    this.webFrame = webFrame;
  }

  public abstract void setGoldDealer(RtcDetailModel.GoldDealerModel goldDealer);

  public abstract void setSessionActive(boolean sessionActive);

  public abstract void setSelected(boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static FragmentGoldVideoTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldVideoTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while fragment_gold_video_talk resolves to a subclass of this type.
    return ViewDataBinding.<FragmentGoldVideoTalkBinding>inflateInternal(inflater, R.layout.fragment_gold_video_talk, root, attachToRoot, component);
  }
}
