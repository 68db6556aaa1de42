/*
 * Holds the views of the anchor application dialog (agree and refuse buttons, message text and
 * two-button panel) plus one bindable click listener. inflate builds the dialog layout without a
 * parent, and the concrete subclass routes clicks on both buttons to that listener once it binds.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * 主播申请弹窗
 */
public abstract class RtcRoomAnchorApplyDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final LinearLayout twoBtnPanel;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected RtcRoomAnchorApplyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvMessage, TextView tvRefuse, LinearLayout twoBtnPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvMessage = tvMessage;
    this.tvRefuse = tvRefuse;
    this.twoBtnPanel = twoBtnPanel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static RtcRoomAnchorApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component set through DataBindingUtil; it can be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcRoomAnchorApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the layout comes back not attached to any view
    // group, so the caller decides where the root goes. The result is cast to this binding type.
    return (RtcRoomAnchorApplyDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rtc_room_anchor_apply_dialog, null, false, bindingComponent);
  }
}
