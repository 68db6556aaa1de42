/*
 * Holds typed handles for a live-player test screen: seven buttons, a URL input, a container frame
 * and two text views, plus one bindable click listener. The constructor forwards root and
 * local-field count to ViewDataBinding and stores each view once in a final field. The set of
 * handles therefore stays fixed for the binding's lifetime. Subclasses decide through the abstract
 * setter how the listener is stored.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLivePlayerTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMute;

  @NonNull
  public final Button btnPausePlay;

  @NonNull
  public final Button btnRenderMode;

  @NonNull
  public final Button btnResumePlay;

  @NonNull
  public final Button btnRotation;

  @NonNull
  public final Button btnStartPlay;

  @NonNull
  public final Button btnStopPlay;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvPlayerType;

  @NonNull
  public final TextView tvStatistics;

  /**
   * Assigned only through the subclass setter. It is protected so the subclass can read it when
   * dispatching clicks.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected ActivityLivePlayerTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMute, Button btnPausePlay, Button btnRenderMode, Button btnResumePlay,
      Button btnRotation, Button btnStartPlay, Button btnStopPlay, EditText etUrl,
      FrameLayout playerContainer, TextView tvPlayerType, TextView tvStatistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMute = btnMute;
    this.btnPausePlay = btnPausePlay;
    this.btnRenderMode = btnRenderMode;
    this.btnResumePlay = btnResumePlay;
    this.btnRotation = btnRotation;
    this.btnStartPlay = btnStartPlay;
    this.btnStopPlay = btnStopPlay;
    this.etUrl = etUrl;
    this.playerContainer = playerContainer;
    this.tvPlayerType = tvPlayerType;
    this.tvStatistics = tvStatistics;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
