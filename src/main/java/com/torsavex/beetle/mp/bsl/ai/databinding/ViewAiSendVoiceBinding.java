/*
 * Gives typed access to the six views of the send-voice panel layout: the outer container, a
 * background image, the wave row with its AiSendWaveView, the start area and a text view. A
 * subclass finds the views and passes them in, and the final fields keep pointing to the same
 * views for the binding's life.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.view.AiSendWaveView;

public abstract class ViewAiSendVoiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final RelativeLayout rlVoiceStart;

  @NonNull
  public final TextView tvShowText;

  @NonNull
  public final AiSendWaveView voiceWaveView;

  protected ViewAiSendVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBg, LinearLayout llWave, RelativeLayout rlVoiceStart,
      TextView tvShowText, AiSendWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.llWave = llWave;
    this.rlVoiceStart = rlVoiceStart;
    this.tvShowText = tvShowText;
    this.voiceWaveView = voiceWaveView;
  }
}
