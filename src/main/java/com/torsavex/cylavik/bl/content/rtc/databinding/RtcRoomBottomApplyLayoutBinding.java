/*
 * Holds the views of the bottom mic-request area (request icon, waiting panel with its progress
 * bar and countdown text, and outer option container) plus a bindable RtcOptionItemModel. The
 * concrete subclass supplies setModel, which switches between the request icon and the waiting
 * panel and fills the countdown from the model's wait time.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 底部连麦视图
 */
public abstract class RtcRoomBottomApplyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivApplyMic;

  @NonNull
  public final LinearLayout llTimeDown;

  @NonNull
  public final RelativeLayout rlApplyMic;

  @NonNull
  public final RelativeLayout rlMicWait;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final ProgressBar seekBarWait;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvWait;

  /**
   * Only the subclass's setModel assigns this; this class declares no setter for it.
   */
  @Bindable
  protected RtcOptionItemModel model;

  protected RtcRoomBottomApplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivApplyMic, LinearLayout llTimeDown, RelativeLayout rlApplyMic, RelativeLayout rlMicWait,
      RelativeLayout rlOption, ProgressBar seekBarWait, TextView tvTimeDown, TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplyMic = ivApplyMic;
    this.llTimeDown = llTimeDown;
    this.rlApplyMic = rlApplyMic;
    this.rlMicWait = rlMicWait;
    this.rlOption = rlOption;
    this.seekBarWait = seekBarWait;
    this.tvTimeDown = tvTimeDown;
    this.tvWait = tvWait;
  }

}
