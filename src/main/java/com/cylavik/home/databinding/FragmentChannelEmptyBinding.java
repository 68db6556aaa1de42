/*
 * Binding for the fragment_channel_empty layout, which exposes no views and no variables. The
 * inflate and bind overloads only pick a component: those without one use DataBindingUtil's
 * default. They then route to ViewDataBinding with R.layout.fragment_channel_empty, which builds
 * the matching concrete subclass.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class FragmentChannelEmptyBinding extends ViewDataBinding {
  /**
   * Only the base state is passed on; there are no view fields to fill.
   */
  protected FragmentChannelEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChannelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChannelEmptyBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelEmptyBinding>inflateInternal(inflater, R.layout.fragment_channel_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChannelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelEmptyBinding>inflateInternal(inflater, R.layout.fragment_channel_empty, null, false, component);
  }

  @Deprecated
  public static FragmentChannelEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentChannelEmptyBinding)bind(component, view, R.layout.fragment_channel_empty);
  }
}
