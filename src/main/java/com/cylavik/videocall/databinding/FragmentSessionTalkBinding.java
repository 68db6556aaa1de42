/*
 * Declares the views and bindable state of the session talk layout: two previews (remote and
 * self), each with a LocalVideoView, an avatar, a switch and a shadow container, plus menu rows,
 * text views and frames. The static inflate methods ask ViewDataBinding to inflate
 * fragment_session_talk. The constructor stores each located view unchanged in the public final
 * field of the same name. The booleans, the two strings, the session model and the click listener
 * sit in protected bindable fields, which concrete subclasses fill through the abstract setters.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.session.view.LocalVideoView;
import com.cylavik.session.view.ShadowRelativeLayout;
import com.cylavik.videocall.R;

/**
 * Besides the view fields, this type has getters for the two visibility flags, and they read the
 * stored fields directly.
 */
public abstract class FragmentSessionTalkBinding extends ViewDataBinding {
  public final FrameLayout bannerView;

  public final FrameLayout localVideoContainer;

  public final SimpleDraweeView remoteAvatar;

  public final ImageView remoteSwitch;

  public final SimpleDraweeView selfAvatar;

  public final ImageView selfSwitch;

  public final LinearLayout llBottom;

  public final FrameLayout llLocalContainer;

  public final LinearLayout llTitle;

  public final LinearLayout menuBottom;

  public final LinearLayout menuLocal;

  public final LinearLayout menuMicroPhone;

  public final LinearLayout menuSpeaker;

  public final LinearLayout menuVideo;

  public final LocalVideoView remoteVideoView;

  public final LocalVideoView selfVideoView;

  public final ShadowRelativeLayout shadowRemotePreview;

  public final ShadowRelativeLayout shadowSelfPreview;

  public final TextView tvName;

  public final TextView tvOne;

  public final TextView tvSpeak;

  public final TextView tvThree;

  public final FrameLayout vBase;

  public final View vDevider;

  public final FrameLayout vRootView;

  @Bindable
  protected boolean mRemoteVisible;

  @Bindable
  protected boolean mLocalVisible;

  @Bindable
  protected boolean mAudioMuted;

  @Bindable
  protected boolean mVideoMuted;

  @Bindable
  protected boolean mSpeakerOn;

  @Bindable
  protected boolean mCameraFlipped;

  @Bindable
  protected boolean mScreenShared;

  @Bindable
  protected String mDealerName;

  @Bindable
  protected String mSessionTitle;

  @Bindable
  protected RtcDetailModel.SessionModel mSessionModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Callers must pass the views in this parameter order. Several share a type, so swapping two
   * would still compile but bind the wrong view.
   */
  protected FragmentSessionTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, FrameLayout localVideoContainer, SimpleDraweeView remoteAvatar,
      ImageView remoteSwitch, SimpleDraweeView selfAvatar, ImageView selfSwitch,
      LinearLayout llBottom, FrameLayout llLocalContainer, LinearLayout llTitle,
      LinearLayout menuBottom, LinearLayout menuLocal, LinearLayout menuMicroPhone,
      LinearLayout menuSpeaker, LinearLayout menuVideo, LocalVideoView remoteVideoView,
      LocalVideoView selfVideoView,
      ShadowRelativeLayout shadowRemotePreview, ShadowRelativeLayout shadowSelfPreview,
      TextView tvName, TextView tvOne, TextView tvSpeak, TextView tvThree, FrameLayout vBase,
      View vDevider, FrameLayout vRootView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.localVideoContainer = localVideoContainer;
    this.remoteAvatar = remoteAvatar;
    this.remoteSwitch = remoteSwitch;
    this.selfAvatar = selfAvatar;
    this.selfSwitch = selfSwitch;
    this.llBottom = llBottom;
    this.llLocalContainer = llLocalContainer;
    this.llTitle = llTitle;
    this.menuBottom = menuBottom;
    this.menuLocal = menuLocal;
    this.menuMicroPhone = menuMicroPhone;
    this.menuSpeaker = menuSpeaker;
    this.menuVideo = menuVideo;
    this.remoteVideoView = remoteVideoView;
    this.selfVideoView = selfVideoView;
    this.shadowRemotePreview = shadowRemotePreview;
    this.shadowSelfPreview = shadowSelfPreview;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvSpeak = tvSpeak;
    this.tvThree = tvThree;
    this.vBase = vBase;
    this.vDevider = vDevider;
    this.vRootView = vRootView;
  }

  public abstract void setRemoteVisible(boolean remoteVisible);

  public boolean isRemoteVisible() {
    // Returns the stored field as it is, which is false until a value is assigned.
    return mRemoteVisible;
  }

  public abstract void setLocalVisible(boolean localVisible);

  public boolean isLocalVisible() {
    // Like isRemoteVisible, this is false until a value is assigned.
    return mLocalVisible;
  }

  public abstract void setAudioMuted(boolean audioMuted);

  public abstract void setVideoMuted(boolean videoMuted);

  public abstract void setSpeakerOn(boolean speakerOn);

  public abstract void setDealerName(String dealerName);

  public abstract void setSessionTitle(String sessionTitle);

  public abstract void setSessionModel(RtcDetailModel.SessionModel sessionModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static FragmentSessionTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. attachToRoot decides whether the inflated tree
    // is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while fragment_session_talk resolves to a subclass of this type.
    return ViewDataBinding.<FragmentSessionTalkBinding>inflateInternal(inflater, R.layout.fragment_session_talk, root, attachToRoot, component);
  }
}
