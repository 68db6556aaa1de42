/*
 * Holds direct references to the two views of the send-voice dialog layout: a container frame and
 * the AiSendVoiceView inside it. A subclass finds both views and passes them in once, and the
 * final fields keep them for the binding's life.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.view.AiSendVoiceView;

public abstract class DialogAiSendVoiceBinding extends ViewDataBinding {
  @NonNull
  public final AiSendVoiceView aiSendVoiceView;

  @NonNull
  public final FrameLayout flContainer;

  protected DialogAiSendVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AiSendVoiceView aiSendVoiceView, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiSendVoiceView = aiSendVoiceView;
    this.flContainer = flContainer;
  }
}
