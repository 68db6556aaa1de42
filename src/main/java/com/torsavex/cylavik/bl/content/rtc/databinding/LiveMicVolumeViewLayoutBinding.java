/*
 * Gives typed access to the iv_volume ImageView of live_mic_volume_view_layout and declares no
 * data variables. The subclass locates the ImageView and passes it to the constructor, which keeps
 * it in a final field. The inflate overloads and bind reach ViewDataBinding with this layout id
 * and use DataBindingUtil's default component when none is supplied.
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
 * Binding for the mic volume indicator.
 */
public abstract class LiveMicVolumeViewLayoutBinding extends ViewDataBinding {

  /**
   * Set once at construction from slot 1 of the subclass's mapped views, which the subclass casts
   * to ImageView.
   */
  @NonNull
  public final android.widget.ImageView ivVolume;

  protected LiveMicVolumeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVolume = ivVolume;
  }

  @NonNull
  public static LiveMicVolumeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMicVolumeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveMicVolumeViewLayoutBinding>inflateInternal(inflater, R.layout.live_mic_volume_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveMicVolumeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root through the component overload, with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMicVolumeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveMicVolumeViewLayoutBinding>inflateInternal(inflater, R.layout.live_mic_volume_view_layout, null, false, component);
  }

  public static LiveMicVolumeViewLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveMicVolumeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveMicVolumeViewLayoutBinding)bind(component, view, R.layout.live_mic_volume_view_layout);
  }
}
