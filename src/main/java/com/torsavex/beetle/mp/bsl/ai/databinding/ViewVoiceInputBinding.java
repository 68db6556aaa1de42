/*
 * Gives typed access to the voice-input panel. Its views include an edit field with its container
 * and top bar, a bottom row, and several state containers (states 0 to 3 plus a VoiceStartView).
 * The rest are a wave view, a mic image, and the buttons and text views for keyboard, voice,
 * clear, collapse and send. Besides the final view fields, it keeps two bindable values, a shared
 * click listener and a showStart flag, which the subclass stores.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.view.VoiceStartView;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceWaveView;

public abstract class ViewVoiceInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVoiceInput;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flEditContainer;

  @NonNull
  public final FrameLayout flInputState2;

  @NonNull
  public final FrameLayout flInputState3;

  @NonNull
  public final ImageButton ibKeyboard;

  @NonNull
  public final ImageButton ibVoiceInput;

  @NonNull
  public final VoiceStartView inputStateStart;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInputState0;

  @NonNull
  public final LinearLayout llInputState1;

  @NonNull
  public final RelativeLayout rlEditStateTop;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvState2Send;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * One listener serves every clickable view in the layout; the subclass forwards each click to it
   * along with the view that was clicked.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * This is a nullable Boolean, so null is a possible value besides true and false.
   */
  @Bindable
  protected Boolean showStart;

  protected ViewVoiceInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVoiceInput, FrameLayout flContainer, FrameLayout flEditContainer,
      FrameLayout flInputState2, FrameLayout flInputState3, ImageButton ibKeyboard,
      ImageButton ibVoiceInput, VoiceStartView inputStateStart, ImageView ivMic,
      LinearLayout llBottom, LinearLayout llInputState0, LinearLayout llInputState1,
      RelativeLayout rlEditStateTop, TextView tvClear, TextView tvCollapse, TextView tvSend,
      TextView tvState2Send, VoiceWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVoiceInput = etVoiceInput;
    this.flContainer = flContainer;
    this.flEditContainer = flEditContainer;
    this.flInputState2 = flInputState2;
    this.flInputState3 = flInputState3;
    this.ibKeyboard = ibKeyboard;
    this.ibVoiceInput = ibVoiceInput;
    this.inputStateStart = inputStateStart;
    this.ivMic = ivMic;
    this.llBottom = llBottom;
    this.llInputState0 = llInputState0;
    this.llInputState1 = llInputState1;
    this.rlEditStateTop = rlEditStateTop;
    this.tvClear = tvClear;
    this.tvCollapse = tvCollapse;
    this.tvSend = tvSend;
    this.tvState2Send = tvState2Send;
    this.voiceWaveView = voiceWaveView;
  }

  /**
   * Implementations store the listener and schedule a rebind; clicks read the field at click time,
   * so a new listener applies from the next click on.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
