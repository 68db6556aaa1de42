/*
 * Declares typed references to the playback control views (top and bottom bars, cover, play, share
 * and back images, danmu controls, car information and prepay tip views, a seek bar). It also
 * declares two bindable variables: the related live car whose fields fill those views, and a click
 * listener. Subclasses assign the views in the constructor and implement the two setters, where
 * the binding logic lives.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.cylavik.liveroom.view.FlutteringLayout;
import com.cylavik.liveroom.view.KaiGuanButton;

public abstract class FragmentPlaybackControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout danmuLayout;

  @NonNull
  public final KaiGuanButton danmuSwitchButton;

  @NonNull
  public final SimpleDraweeView backImage;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final RelativeLayout carInfoLayout;

  @NonNull
  public final TextView carNumText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView prepayText;

  @NonNull
  public final LinearLayout prepayTipLayout;

  @NonNull
  public final TextView prepayTipText;

  @NonNull
  public final SimpleDraweeView prepayTipBgImage;

  @NonNull
  public final FlutteringLayout flutterView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout sendDanmuLayout;

  @NonNull
  public final TextView showMsgInputButton;

  @NonNull
  public final SimpleDraweeView shareImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Car record shown in the car and prepay views; set through setRelativeLiveCar, whose annotation
   * allows null.
   */
  @Bindable
  protected LiveRelatedCarListModel.RelativeLiveCar mRelativeLiveCar;

  /**
   * Listener that receives clicks from several views of this layout; set through setClickListener
   * and may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters arrive in a different order from the field declarations, and subclasses pass views
   * by position, so a new view has to be added at matching positions in this signature and in
   * every call.
   */
  protected FragmentPlaybackControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, LinearLayout bottomLayout,
      KaiGuanButton danmuSwitchButton, TextView showMsgInputButton,
      SimpleDraweeView coverImage, ImageView playIcon, SimpleDraweeView shareImage,
      SimpleDraweeView backImage, SimpleDraweeView prepayTipBgImage, RelativeLayout rootLayout,
      FrameLayout danmuLayout, LinearLayout sendDanmuLayout, FlutteringLayout flutterView,
      RelativeLayout carInfoLayout, SeekBar progressBar, TextView carNumText,
      TextView prepayText, TextView prepayTipText, LinearLayout prepayTipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.danmuSwitchButton = danmuSwitchButton;
    this.showMsgInputButton = showMsgInputButton;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.shareImage = shareImage;
    this.backImage = backImage;
    this.prepayTipBgImage = prepayTipBgImage;
    this.rootLayout = rootLayout;
    this.danmuLayout = danmuLayout;
    this.sendDanmuLayout = sendDanmuLayout;
    this.flutterView = flutterView;
    this.carInfoLayout = carInfoLayout;
    this.progressBar = progressBar;
    this.carNumText = carNumText;
    this.prepayText = prepayText;
    this.prepayTipText = prepayTipText;
    this.prepayTipLayout = prepayTipLayout;
  }

  /**
   * The implementation stores the car, marks it dirty and requests a rebind that refreshes every
   * view derived from it.
   */
  public abstract void setRelativeLiveCar(@Nullable LiveRelatedCarListModel.RelativeLiveCar relativeLiveCar);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
