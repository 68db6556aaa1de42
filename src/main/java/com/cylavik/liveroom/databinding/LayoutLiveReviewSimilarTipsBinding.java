/*
 * Gives typed access to the similar-tips layout and its one bindable string, tipText. All the
 * static inflate and bind methods go through the library with this layout's id. The subclass
 * supplies setTipText, which stores the value that getTipText returns.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_review_similar_tips; LayoutLiveReviewSimilarTipsBindingImpl fills the views and variables.
 */
public abstract class LayoutLiveReviewSimilarTipsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTipText; null until a tip text is set.
   */
  @Bindable
  protected String mTipText;

  protected LayoutLiveReviewSimilarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTipText(@Nullable String tipText);

  @Nullable
  public String getTipText() {
    return mTipText;
  }

  @NonNull
  public static LayoutLiveReviewSimilarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it equals passing DataBindingUtil.getDefaultComponent() to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveReviewSimilarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiveReviewSimilarTipsBinding>inflateInternal(inflater, R.layout.layout_live_review_similar_tips, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutLiveReviewSimilarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveReviewSimilarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root gets no layout params from
    // a parent.
    return ViewDataBinding.<LayoutLiveReviewSimilarTipsBinding>inflateInternal(inflater, R.layout.layout_live_review_similar_tips, null, false,
        component);
  }

  public static LayoutLiveReviewSimilarTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLiveReviewSimilarTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout as inflated, because the library looks up the
    // binding by the given layout id.
    return (LayoutLiveReviewSimilarTipsBinding) bind(component, view, R.layout.layout_live_review_similar_tips);
  }
}
