/*
 * Declares the binding for the more-function panel layout: a close button, a height-limited
 * RecyclerView and a title text. It also holds a bindable single-line flag, click listener and
 * top-part model. Subclasses implement the setters, and the protected fields are what their
 * executeBindings reads.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bls.common.ui.MaxHeightRecyclerView;

public abstract class RtcMoreFunctionLayoutBinding extends ViewDataBinding {
  /**
   * No abstract setter is declared for this value; the subclass adds setSingleLine itself.
   */
  @Bindable
  protected boolean mSingleLine;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected RtcOptionTopPartItemModel mTopPartItemModel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  protected RtcMoreFunctionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, MaxHeightRecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTopPartItemModel(@Nullable RtcOptionTopPartItemModel topPartItemModel);
}
