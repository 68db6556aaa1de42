/*
 * Exposes the star list of a score question and one bindable title, and creates the binding from
 * R.layout.rtc_feed_back_item_score_layout. The title is kept in mTitle: the concrete subclass's
 * setTitle writes it and getTitle reads it back. The inflate and bind overloads that take no
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the overloads that pass
 * this layout id to ViewDataBinding.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for a score question of the feedback: title and star list.
 */
public abstract class RtcFeedBackItemScoreLayoutBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected String mTitle;

  /**
   * The subclass shown passes 0 as _localFieldCount, so no observable field is tracked for this
   * layout.
   */
  protected RtcFeedBackItemScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass implements this by assigning mTitle only, so calling it refreshes no view.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the view is not
   * added to it.
   */
  @NonNull
  public static RtcFeedBackItemScoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcFeedBackItemScoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcFeedBackItemScoreLayoutBinding>inflateInternal(inflater, R.layout.rtc_feed_back_item_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcFeedBackItemScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null root and false: the caller must attach the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static RtcFeedBackItemScoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RtcFeedBackItemScoreLayoutBinding>inflateInternal(inflater, R.layout.rtc_feed_back_item_score_layout, null, false, component);
  }

  /**
   * For a view already inflated from rtc_feed_back_item_score_layout; the cast assumes the layout
   * id maps to this class.
   */
  public static RtcFeedBackItemScoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcFeedBackItemScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcFeedBackItemScoreLayoutBinding)bind(component, view, R.layout.rtc_feed_back_item_score_layout);
  }
}
