/*
 * Declares the state for the quick comment strip: a click listener and an input-dialog flag, plus
 * the root LinearLayout and the RecyclerView that lists the items. The fields are protected so
 * that the subclass setters write them directly; no abstract setters are declared.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RtcRoomQuickCommentLayoutBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected boolean mIsInputDialog;

  @NonNull
  public final LinearLayout llQuickComment;

  @NonNull
  public final RecyclerView recyclerView;

  protected RtcRoomQuickCommentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llQuickComment, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuickComment = llQuickComment;
    this.recyclerView = recyclerView;
  }
}
