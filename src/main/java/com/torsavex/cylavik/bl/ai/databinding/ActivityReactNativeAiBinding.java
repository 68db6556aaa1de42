/*
 * Declares the binding type for the React Native AI activity layout. It exposes five non-null view
 * references: the voice send view, the content root, two containers and the voice input view. A
 * subclass constructor must supply all of them, along with the base binding arguments.
 */
package com.torsavex.cylavik.bl.ai.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.view.AiSendVoiceView;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceInputView;

public abstract class ActivityReactNativeAiBinding extends ViewDataBinding {
  @NonNull
  public final AiSendVoiceView aiSendVoiceView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final VoiceInputView voiceInputView;

  /**
   * Each argument goes straight into a final field. A subclass must therefore pass the views in
   * exactly this order, since a swapped pair of FrameLayouts would still compile and bind the
   * wrong container.
   */
  protected ActivityReactNativeAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AiSendVoiceView aiSendVoiceView, FrameLayout flContent,
      FrameLayout mainContainer, FrameLayout subContainer, VoiceInputView voiceInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiSendVoiceView = aiSendVoiceView;
    this.flContent = flContent;
    this.mainContainer = mainContainer;
    this.subContainer = subContainer;
    this.voiceInputView = voiceInputView;
  }
}
