/*
 * Base binding for the voice button layout. It holds the bindable buttonText value and leaves
 * setButtonText to the subclass, which stores the value and schedules a rebind.
 */
package com.torsavex.cylavik.bl.ai.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AiSendVoiceViewButtonBinding extends ViewDataBinding {
  @Bindable
  protected String mButtonText;

  protected AiSendVoiceViewButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setButtonText(@Nullable String buttonText);
}
