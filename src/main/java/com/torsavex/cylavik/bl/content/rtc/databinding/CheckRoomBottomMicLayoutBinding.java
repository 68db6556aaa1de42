/*
 * Gives callers typed, non-null references to the views of the bottom mic bar plus one bindable
 * model. The fourteen view fields are set once in the constructor and never change. model is read
 * through getModel and written only through the abstract setModel. Every inflate and bind overload
 * without a component argument falls back to DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.check_room_bottom_mic_layout; CheckRoomBottomMicLayoutBindingImpl fills the views and variables.
 */
public abstract class CheckRoomBottomMicLayoutBinding extends ViewDataBinding {
  /**
   * The only field typed as a Fresco SimpleDraweeView; the other image fields are plain
   * ImageViews.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivApplyMic;

  @NonNull
  public final android.widget.ImageView ivDownMic;

  @NonNull
  public final android.widget.ImageView ivMicMute;

  @NonNull
  public final android.widget.ImageView ivMicOpen;

  @NonNull
  public final android.widget.ImageView ivVolume;

  @NonNull
  public final android.widget.LinearLayout llTimeDown;

  @NonNull
  public final android.widget.LinearLayout llUpMic;

  @NonNull
  public final android.widget.RelativeLayout rlApplyMic;

  @NonNull
  public final android.widget.LinearLayout rlMicWait;

  @NonNull
  public final android.widget.RelativeLayout rlOption;

  @NonNull
  public final android.widget.RelativeLayout rlSwitchMic;

  /**
   * Declared as a ProgressBar, so only ProgressBar methods are reachable through this field.
   */
  @NonNull
  public final android.widget.ProgressBar seekBarWait;

  @NonNull
  public final android.widget.TextView tvTimeDown;

  @NonNull
  public final android.widget.TextView tvWait;

  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are assigned
   * positionally to the fields of the same names, so they must arrive in exactly this order.
   */
  protected CheckRoomBottomMicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivApplyMic,
      android.widget.ImageView ivDownMic,
      android.widget.ImageView ivMicMute,
      android.widget.ImageView ivMicOpen,
      android.widget.ImageView ivVolume,
      android.widget.LinearLayout llTimeDown,
      android.widget.LinearLayout llUpMic,
      android.widget.RelativeLayout rlApplyMic,
      android.widget.LinearLayout rlMicWait,
      android.widget.RelativeLayout rlOption,
      android.widget.RelativeLayout rlSwitchMic,
      android.widget.ProgressBar seekBarWait,
      android.widget.TextView tvTimeDown,
      android.widget.TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplyMic = ivApplyMic;
    this.ivDownMic = ivDownMic;
    this.ivMicMute = ivMicMute;
    this.ivMicOpen = ivMicOpen;
    this.ivVolume = ivVolume;
    this.llTimeDown = llTimeDown;
    this.llUpMic = llUpMic;
    this.rlApplyMic = rlApplyMic;
    this.rlMicWait = rlMicWait;
    this.rlOption = rlOption;
    this.rlSwitchMic = rlSwitchMic;
    this.seekBarWait = seekBarWait;
    this.tvTimeDown = tvTimeDown;
    this.tvWait = tvWait;
  }

  /**
   * The field is protected, so this is the public way to change the model.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel getModel() {
    return model;
  }

  /**
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
      public static CheckRoomBottomMicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static CheckRoomBottomMicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckRoomBottomMicLayoutBinding>inflateInternal(inflater, R.layout.check_room_bottom_mic_layout, root, attachToRoot,
            component);
      }

      /**
       * Inflates with no parent and without attaching, so the root's layout params from a parent
       * are not applied.
       */
      @NonNull
      public static CheckRoomBottomMicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static CheckRoomBottomMicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckRoomBottomMicLayoutBinding>inflateInternal(inflater, R.layout.check_room_bottom_mic_layout, null, false,
            component);
      }

      /**
       * Attaches to a view already inflated from this layout and casts the base bind result to
       * this type.
       */
      public static CheckRoomBottomMicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static CheckRoomBottomMicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckRoomBottomMicLayoutBinding) bind(component, view, R.layout.check_room_bottom_mic_layout);
      }
    }
