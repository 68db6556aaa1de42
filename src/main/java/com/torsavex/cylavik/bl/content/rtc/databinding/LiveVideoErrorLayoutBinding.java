/*
 * Declares the binding type for R.layout.live_video_error_layout, with two view fields: the error
 * container and the reload text. No bindable variables exist here. All inflate and bind overloads
 * resolve to the same layout id and return this abstract type, while the shown subclass does the
 * slot mapping.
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
 * Binding for the video error layer of the live room: the error box and its reload button.
 */
public abstract class LiveVideoErrorLayoutBinding extends ViewDataBinding {

  /**
   * Slot 1 in the subclass; it must stay a LinearLayout in the layout for the cast to hold.
   */
  @NonNull
  public final android.widget.LinearLayout llError;

  /**
   * Slot 2, cast to TextView by the subclass.
   */
  @NonNull
  public final android.widget.TextView tvReload;

  /**
   * Views are passed in slot order, and _localFieldCount counts observed fields, which is 0 in the
   * shown subclass.
   */
  protected LiveVideoErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llError,
      android.widget.TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.tvReload = tvReload;
  }

  @NonNull
  public static LiveVideoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout under root and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<LiveVideoErrorLayoutBinding>inflateInternal(inflater, R.layout.live_video_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveVideoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params and no attachment.
    return ViewDataBinding.<LiveVideoErrorLayoutBinding>inflateInternal(inflater, R.layout.live_video_error_layout, null, false, component);
  }

  public static LiveVideoErrorLayoutBinding bind(@NonNull View view) {
    // Works on an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from live_video_error_layout.
    return (LiveVideoErrorLayoutBinding)bind(component, view, R.layout.live_video_error_layout);
  }
}
