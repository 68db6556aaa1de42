/*
 * Declares the binding for a privacy dialog: cancel and confirm buttons, a content TextView and
 * one bindable click listener shared by both buttons, whose setter the implementation defines.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * A single listener serves both buttons, so it must tell them apart by the View it receives.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
