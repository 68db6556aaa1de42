/*
 * Abstract binding of the inspection view layout, which exposes no views beyond the root. Its
 * static factories inflate the layout, with or without a parent, or bind a view already inflated
 * from it. Each one passes R.layout.voice_call_right_inspection_view to ViewDataBinding and takes
 * DataBindingUtil's default component when none is given.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;

/**
 * Binding for R.layout.voice_call_right_inspection_view; VoiceCallRightInspectionViewBindingImpl fills the views and variables.
 */
public abstract class VoiceCallRightInspectionViewBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so only the local field count reaches ViewDataBinding.
   */
  protected VoiceCallRightInspectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root still lends its layout parameters but the tree is not added to
   * it.
   */
  @NonNull
  public static VoiceCallRightInspectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceCallRightInspectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightInspectionViewBinding>inflateInternal(inflater, R.layout.voice_call_right_inspection_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static VoiceCallRightInspectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceCallRightInspectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the returned root view detached.
    return ViewDataBinding.<VoiceCallRightInspectionViewBinding>inflateInternal(inflater, R.layout.voice_call_right_inspection_view, null, false,
        component);
  }

  public static VoiceCallRightInspectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VoiceCallRightInspectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding made for this layout id.
    return (VoiceCallRightInspectionViewBinding) bind(component, view, R.layout.voice_call_right_inspection_view);
  }
}
