/*
 * Holds the bindable content, position, input-dialog flag and click listener for one quick comment
 * item, plus the two id-only views at its sides; it declares no abstract setters, so its subclass
 * defines them.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RtcRoomQuickCommentItemBinding extends ViewDataBinding {
  @Bindable
  protected String mContent;

  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mIsInputDialog;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  protected RtcRoomQuickCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewLeft, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }
}
