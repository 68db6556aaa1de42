/*
 * Gives typed access to the two views of the float_animation_view_layout resource and builds
 * bindings for it. Every inflate or bind overload ends in a ViewDataBinding call keyed by
 * R.layout.float_animation_view_layout, so the library picks the concrete subclass mapped to that
 * layout. Overloads without a component argument pass the default component from DataBindingUtil.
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

public abstract class FloatAnimationViewLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id view_big; it is typed as plain View, so callers needing a subtype
   * must cast.
   */
  @NonNull
  public final View viewBig;

  @NonNull
  public final View viewSmall;

  protected FloatAnimationViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewBig, View viewSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBig = viewBig;
    this.viewSmall = viewSmall;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FloatAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout, such as one from a plain LayoutInflater call.
   */
  public static FloatAnimationViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatAnimationViewLayoutBinding>inflateInternal(inflater, R.layout.float_animation_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatAnimationViewLayoutBinding>inflateInternal(inflater, R.layout.float_animation_view_layout, null, false, component);
  }

  @Deprecated
  public static FloatAnimationViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatAnimationViewLayoutBinding)bind(component, view, R.layout.float_animation_view_layout);
  }
}
