/*
 * Declares the typed handle on the dialog title bar: close and title are its two views, set once
 * by the constructor, and clickListener is the bindable handler that the subclass attaches to
 * close.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UcLoginYjyzDialogTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @Bindable
  protected View.OnClickListener clickListener;

  protected UcLoginYjyzDialogTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.title = title;
  }
}
