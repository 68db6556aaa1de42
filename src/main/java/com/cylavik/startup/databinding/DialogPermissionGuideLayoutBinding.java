/*
 * Base binding for the permission dialog: exposes its confirm button, cancel button and content
 * text as final fields and keeps one bindable click listener shared by both buttons, whose setter
 * subclasses supply.
 */
package com.cylavik.startup.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionGuideLayoutBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView contentView;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogPermissionGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, Button cancelButton, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
