/*
 * Gives typed access to the fragment_video_talk layout. It holds nineteen fixed view references
 * and seven binding variables: five boolean flags, a RtcDetailModel.Live and a click listener. The
 * static inflate and bind methods produce the binding for that layout id. The generated subclass
 * implements every setter and so decides how each variable changes the views. The getters here
 * only return the stored fields. The intended order is to inflate or bind first, then set the
 * variables.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;

/**
 * Binding for R.layout.fragment_video_talk; FragmentVideoTalkBindingImpl fills the views and variables.
 */
public abstract class FragmentVideoTalkBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so the references never change
   * after the binding is built.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarImage;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarSmall;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivPrepay;

  /**
   * llHangup is declared as an ImageView, unlike the other ll fields, which are LinearLayouts, so
   * it cannot be cast to LinearLayout.
   */
  @NonNull
  public final android.widget.ImageView llHangup;

  @NonNull
  public final android.widget.LinearLayout llMute;

  @NonNull
  public final android.widget.LinearLayout llSpeaker;

  @NonNull
  public final android.widget.LinearLayout llAnswer;

  @NonNull
  public final android.widget.LinearLayout llExtra;

  @NonNull
  public final android.widget.LinearLayout llPromote;

  @NonNull
  public final android.widget.TextView tvPrompt;

  @NonNull
  public final android.widget.TextView tvTitleSub;

  @NonNull
  public final android.widget.TextView tvFirstAmount;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPromote;

  @NonNull
  public final android.widget.TextView tvPromoteIcon;

  /**
   * vgControl and vgParent are FrameLayouts, kept apart from the LinearLayout rows above.
   */
  @NonNull
  public final android.widget.FrameLayout vgControl;

  @NonNull
  public final android.widget.FrameLayout vgParent;

  /**
   * This class never writes the five boolean flags. Each getter returns the field as the
   * subclass's setter left it, not a state read back from the views.
   */
  @Bindable
  protected boolean mHideControls;

  @Bindable
  protected boolean mVoiceMode;

  @Bindable
  protected boolean mShowExtra;

  @Bindable
  protected boolean mSpeakerOn;

  @Bindable
  protected boolean mPromoteHighlight;

  /**
   * Live is a type nested in RtcDetailModel. The field is marked nullable, so code reading getLive
   * must handle null.
   */
  @Bindable
  protected com.oblalor.android.network.model.videocall.RtcDetailModel.Live mLive;

  /**
   * A single listener variable is kept for the whole layout. Telling views apart, for example by
   * id, is up to the listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The parameters must arrive in field order. Five LinearLayouts and six TextViews share a type,
   * so swapping two of them still compiles but wires the wrong view.
   */
  protected FragmentVideoTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner,
      com.facebook.drawee.view.SimpleDraweeView ivCarImage,
      com.facebook.drawee.view.SimpleDraweeView ivCarSmall,
      android.widget.ImageView ivClose,
      com.facebook.drawee.view.SimpleDraweeView ivPrepay,
      android.widget.ImageView llHangup,
      android.widget.LinearLayout llMute,
      android.widget.LinearLayout llSpeaker,
      android.widget.LinearLayout llAnswer,
      android.widget.LinearLayout llExtra,
      android.widget.LinearLayout llPromote,
      android.widget.TextView tvPrompt,
      android.widget.TextView tvTitleSub,
      android.widget.TextView tvFirstAmount,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPromote,
      android.widget.TextView tvPromoteIcon,
      android.widget.FrameLayout vgControl,
      android.widget.FrameLayout vgParent) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivCarImage = ivCarImage;
    this.ivCarSmall = ivCarSmall;
    this.ivClose = ivClose;
    this.ivPrepay = ivPrepay;
    this.llHangup = llHangup;
    this.llMute = llMute;
    this.llSpeaker = llSpeaker;
    this.llAnswer = llAnswer;
    this.llExtra = llExtra;
    this.llPromote = llPromote;
    this.tvPrompt = tvPrompt;
    this.tvTitleSub = tvTitleSub;
    this.tvFirstAmount = tvFirstAmount;
    this.tvPrice = tvPrice;
    this.tvPromote = tvPromote;
    this.tvPromoteIcon = tvPromoteIcon;
    this.vgControl = vgControl;
    this.vgParent = vgParent;
  }

  /**
   * This is abstract because only the subclass knows which views depend on the flag and when to
   * schedule rebinding.
   */
  public abstract void setHideControls(boolean hideControls);

  public boolean getHideControls() {
    return mHideControls;
  }

  public abstract void setVoiceMode(boolean voiceMode);

  public boolean getVoiceMode() {
    return mVoiceMode;
  }

  public abstract void setShowExtra(boolean showExtra);

  public boolean getShowExtra() {
    return mShowExtra;
  }

  public abstract void setSpeakerOn(boolean speakerOn);

  public boolean getSpeakerOn() {
    return mSpeakerOn;
  }

  public abstract void setPromoteHighlight(boolean promoteHighlight);

  public boolean getPromoteHighlight() {
    return mPromoteHighlight;
  }

  /**
   * Setting the live model is separate from the flags, so the flags can change without replacing
   * the data.
   */
  public abstract void setLive(@Nullable com.oblalor.android.network.model.videocall.RtcDetailModel.Live live);

  @Nullable
  public com.oblalor.android.network.model.videocall.RtcDetailModel.Live getLive() {
    return mLive;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
      public static FragmentVideoTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // This uses DataBindingUtil's default component, so globally registered binding adapters
        // also apply to the views here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentVideoTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters, and attachToRoot decides whether the inflated views are
        // added to it immediately.
        return ViewDataBinding.<FragmentVideoTalkBinding>inflateInternal(inflater, R.layout.fragment_video_talk, root, attachToRoot,
            component);
      }

      @NonNull
      public static FragmentVideoTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentVideoTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates detached and without a parent, so the root element's layout_ attributes
        // are not applied.
        return ViewDataBinding.<FragmentVideoTalkBinding>inflateInternal(inflater, R.layout.fragment_video_talk, null, false,
            component);
      }

      public static FragmentVideoTalkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static FragmentVideoTalkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_video_talk.
        return (FragmentVideoTalkBinding) bind(component, view, R.layout.fragment_video_talk);
      }
    }
