/*
 * Typed entry point for the playback title layout, which exposes no views or variables. The static
 * inflate and bind methods all resolve R.layout.layout_playback_title through the library and
 * differ only in parent, attachment and component.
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
 * Binding for R.layout.layout_playback_title; LayoutPlaybackTitleBindingImpl fills the views and variables.
 */
public abstract class LayoutPlaybackTitleBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0 because nothing observable is
   * tracked.
   */
  protected LayoutPlaybackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPlaybackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlaybackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaybackTitleBinding>inflateInternal(inflater, R.layout.layout_playback_title, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutPlaybackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlaybackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<LayoutPlaybackTitleBinding>inflateInternal(inflater, R.layout.layout_playback_title, null, false,
        component);
  }

  public static LayoutPlaybackTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPlaybackTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_playback_title for the library to return
    // this binding type.
    return (LayoutPlaybackTitleBinding) bind(component, view, R.layout.layout_playback_title);
  }
}
