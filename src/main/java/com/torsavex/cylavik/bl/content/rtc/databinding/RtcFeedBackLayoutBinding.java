/*
 * Declares the feedback panel binding: four views handed in by the subclass constructor, plus
 * three bindable values for submit permission, the FeedBackModel and a click listener. Subclasses
 * implement the three setters, which store the value and schedule a rebind. The fields are
 * protected so the subclass's executeBindings can read them.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

public abstract class RtcFeedBackLayoutBinding extends ViewDataBinding {
  @Bindable
  protected boolean mAllowSubmit;

  @Bindable
  protected FeedBackModel mFeedBackModel;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final FrameLayout feedbackFl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already resolved and cast, and _localFieldCount is the number of observable
   * fields the subclass tracks, which is 0 in its implementation.
   */
  protected RtcFeedBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView feedBackSubmit, FrameLayout feedbackFl, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.feedBackSubmit = feedBackSubmit;
    this.feedbackFl = feedbackFl;
    this.recyclerView = recyclerView;
  }

  public abstract void setAllowSubmit(boolean allowSubmit);

  public abstract void setFeedBackModel(@Nullable FeedBackModel feedBackModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
