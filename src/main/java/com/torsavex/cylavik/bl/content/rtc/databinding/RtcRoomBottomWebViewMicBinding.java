/*
 * Holds the mic icon, the volume indicator and their row, plus four bound values: a click
 * listener, forbid and up flags for the mic, and a card model. A subclass implements the setters
 * and turns these values into the icon and the volume visibility.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.LiveLookCardModel;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RtcRoomBottomWebViewMicBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bottomCardMic;

  @NonNull
  public final MicVolumeView ivVolume;

  @NonNull
  public final LinearLayout ll;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected boolean mForbidMic;

  @Bindable
  protected boolean mUpMic;

  @Bindable
  protected LiveLookCardModel mLiveLookCardModel;

  /**
   * Keeps the three views supplied by the subclass as final fields.
   */
  protected RtcRoomBottomWebViewMicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView bottomCardMic, MicVolumeView ivVolume,
      LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCardMic = bottomCardMic;
    this.ivVolume = ivVolume;
    this.ll = ll;
  }

  public abstract void setForbidMic(boolean forbidMic);

  public abstract void setUpMic(boolean upMic);

  public abstract void setLiveLookCardModel(@Nullable LiveLookCardModel liveLookCardModel);

  /**
   * Returns the last value stored by setForbidMic, or false before any call.
   */
  public boolean getForbidMic() {
    return mForbidMic;
  }

  public boolean getUpMic() {
    return mUpMic;
  }
}
