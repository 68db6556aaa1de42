/*
 * Gives typed access to the feedback dialog layout through one RtcFeedBackView field, set once by
 * the constructor. The inflate and bind factories all target R.layout.rtc_feed_back_dialog. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the feedback dialog, which holds one feedback view.
 */
public abstract class RtcFeedBackDialogBinding extends ViewDataBinding {

  /**
   * Assigned once from the slot the subclass maps for feed_back_view.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.content.rtc.feedback.RtcFeedBackView feedBackView;

  protected RtcFeedBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.content.rtc.feedback.RtcFeedBackView feedBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The base constructor runs first, then the view is kept for callers.
    this.feedBackView = feedBackView;
  }

  @NonNull
  public static RtcFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params.
    return ViewDataBinding.<RtcFeedBackDialogBinding>inflateInternal(inflater, R.layout.rtc_feed_back_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RtcFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcFeedBackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives a detached dialog view.
    return ViewDataBinding.<RtcFeedBackDialogBinding>inflateInternal(inflater, R.layout.rtc_feed_back_dialog, null, false, component);
  }

  public static RtcFeedBackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcFeedBackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rtc_feed_back_dialog inflated with data binding.
    return (RtcFeedBackDialogBinding)bind(component, view, R.layout.rtc_feed_back_dialog);
  }
}
