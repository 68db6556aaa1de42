/*
 * Binds the guide video layout, exposing a background view and a StandardGZSuperVideoView player.
 * It also has two bindable variables: a click listener typed Object and a countdown
 * ObservableField. Callers inflate or bind through the static factories, then hand in the listener
 * and the countdown field. The setters are abstract, and the getters return mClickListener and
 * mCountdownText.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.layout_custom_guide_view; LayoutCustomGuideViewBindingImpl fills the views and variables.
 */
public abstract class LayoutCustomGuideViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View videoBackground;

  /**
   * Nothing in this class starts or configures playback; other code drives the player through this
   * reference.
   */
  @NonNull
  public final com.example.videoplayer.view.StandardGZSuperVideoView videoPlayer;

  /**
   * Typed Object, so setClickListener enforces no listener interface.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Raw ObservableField, so its element type is unchecked; its value can change after it is handed
   * over, and a binding that listens to it picks that up.
   */
  @Bindable
  protected android.databinding.ObservableField mCountdownText;

  protected LayoutCustomGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View videoBackground,
      com.example.videoplayer.view.StandardGZSuperVideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBackground = videoBackground;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implemented by the concrete binding; getClickListener stays null until a value is stored.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setCountdownText(@Nullable android.databinding.ObservableField countdownText);

  @Nullable
  public android.databinding.ObservableField getCountdownText() {
    return mCountdownText;
  }

  @NonNull
  public static LayoutCustomGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomGuideViewBinding>inflateInternal(inflater, R.layout.layout_custom_guide_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCustomGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomGuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the guide view is placed.
    return ViewDataBinding.<LayoutCustomGuideViewBinding>inflateInternal(inflater, R.layout.layout_custom_guide_view, null, false,
        component);
  }

  public static LayoutCustomGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCustomGuideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of layout_custom_guide_view.
    return (LayoutCustomGuideViewBinding) bind(component, view, R.layout.layout_custom_guide_view);
  }
}
