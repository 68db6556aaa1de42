/*
 * Holds the title, description, input field and their container for a confirm answer item, along
 * with the answer model bound into them; a subclass implements setConfirmAnswer and the binding
 * logic.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.ConfirmAnswerModel;

public abstract class RtcRoomConfirmAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ConfirmAnswerModel mConfirmAnswer;

  /**
   * Stores the four views handed in by the subclass as final fields, fixed for the life of the
   * binding.
   */
  protected RtcRoomConfirmAnswerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, LinearLayout llContent, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setConfirmAnswer(@Nullable ConfirmAnswerModel confirmAnswer);
}
