/*
 * Declares the binding for a dialog layout with a RelativeLayout root, rlParent, holding a
 * FrameLayout, flContent, plus one bindable click listener whose setter the implementation
 * defines.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHomeFlexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Read when the root is clicked, through the implementation's forwarding callback.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected DialogHomeFlexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rlParent = rlParent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
