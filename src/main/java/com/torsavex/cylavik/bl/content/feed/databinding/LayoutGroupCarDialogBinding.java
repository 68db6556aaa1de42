/*
 * Declares the views and the bindable click listener that the group car dialog layout exposes:
 * five non-null view references fixed at construction, plus a protected mOnClickListener. The
 * implementing subclass fills this field through setOnClickListener and reads it when a click
 * arrives.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGroupCarDialogBinding extends ViewDataBinding {
  /**
   * Left null until setOnClickListener runs; while it is null, clicks on the bound views reach no
   * handler.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the five views are stored once; they
   * cannot be reassigned later.
   */
  protected LayoutGroupCarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivClose, LinearLayout ll, RelativeLayout rlParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ll = ll;
    this.rlParent = rlParent;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
