/*
 * Declares the view handles of a dialog layout with two buttons and a text view, plus one bindable
 * click listener. A subclass fills the handles and implements the listener setter.
 */
package com.torsavex.beetle.mp.cbl.startup.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpDialogPrivacyBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The implementing subclass reads this at click time, so replacing it changes what either button
   * does without re-attaching anything.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected MpDialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
