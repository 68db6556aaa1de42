/*
 * Gives typed access to the text input and the text view of the free-text feedback item, and
 * creates that binding from R.layout.rtc_feed_back_item_content_layout. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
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
 * Binding for a free-text question of the feedback: input and character count.
 */
public abstract class RtcFeedBackItemContentLayoutBinding extends ViewDataBinding {

  /**
   * Final and set once by the constructor, so it always refers to the view the concrete subclass
   * passed in.
   */
  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.TextView tv;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass shown
   * here passes 0.
   */
  protected RtcFeedBackItemContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editText,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tv = tv;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, as in
   * LayoutInflater; the view is not added to it.
   */
  @NonNull
  public static RtcFeedBackItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcFeedBackItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcFeedBackItemContentLayoutBinding>inflateInternal(inflater, R.layout.rtc_feed_back_item_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcFeedBackItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the view has no parent and gets no layout parameters from
   * one.
   */
  @NonNull
  @Deprecated
  public static RtcFeedBackItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RtcFeedBackItemContentLayoutBinding>inflateInternal(inflater, R.layout.rtc_feed_back_item_content_layout, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout; the cast relies on the layout
   * id mapping to this binding class.
   */
  public static RtcFeedBackItemContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcFeedBackItemContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcFeedBackItemContentLayoutBinding)bind(component, view, R.layout.rtc_feed_back_item_content_layout);
  }
}
