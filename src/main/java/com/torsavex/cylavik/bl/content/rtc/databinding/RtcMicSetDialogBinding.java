/*
 * Declares the microphone settings dialog binding: the close button, a switch row and a toggle
 * button, plus bindable title, content and click listener values whose setters the subclass
 * implements. The static inflate methods build the dialog's layout and return it wrapped in this
 * binding.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

public abstract class RtcMicSetDialogBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mMicTitle;

  @Bindable
  protected String mMicContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final ToggleButton tbStatus;

  protected RtcMicSetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout llSwitch, ToggleButton tbStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.llSwitch = llSwitch;
    this.tbStatus = tbStatus;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setMicTitle(@Nullable String micTitle);

  public abstract void setMicContent(@Nullable String micContent);

  @NonNull
  public static RtcMicSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcMicSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.rtc_mic_set_dialog with no parent and without attaching it, so the caller
    // decides where the root view goes.
    return ViewDataBinding.<RtcMicSetDialogBinding>inflateInternal(inflater, R.layout.rtc_mic_set_dialog, null, false, component);
  }
}
