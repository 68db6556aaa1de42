/*
 * Gives typed access to four views of the voice-start layout: a top image, a close frame, the
 * start area and its text view. The root FrameLayout is not among these fields; the subclass keeps
 * it privately.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVoiceStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView draweeTop;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RelativeLayout rlVoiceStart;

  @NonNull
  public final TextView tvStart;

  protected ViewVoiceStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView draweeTop, FrameLayout flClose, RelativeLayout rlVoiceStart, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeTop = draweeTop;
    this.flClose = flClose;
    this.rlVoiceStart = rlVoiceStart;
    this.tvStart = tvStart;
  }
}
