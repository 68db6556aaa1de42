/*
 * Typed handle for layout_panorama_signal. It carries one bindable boolean, animating, and exposes
 * no views. Its inflate and bind overloads pass this layout's id to ViewDataBinding and use the
 * default component when the caller gives none.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_panorama_signal; LayoutPanoramaSignalBindingImpl fills the views and variables.
 */
public abstract class LayoutPanoramaSignalBinding extends ViewDataBinding {
  /**
   * A primitive field, so it reads false until setAnimating is called.
   */
  @Bindable
  protected boolean mAnimating;

  protected LayoutPanoramaSignalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation only stores the value.
   */
  public abstract void setAnimating(boolean animating);

  /**
   * Returns the stored flag, which is false until it has been set.
   */
  public boolean getAnimating() {
    return mAnimating;
  }

  @NonNull
  public static LayoutPanoramaSignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPanoramaSignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged.
    return ViewDataBinding.<LayoutPanoramaSignalBinding>inflateInternal(inflater, R.layout.layout_panorama_signal, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutPanoramaSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPanoramaSignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form inflates with no parent and attachToRoot false, so the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutPanoramaSignalBinding>inflateInternal(inflater, R.layout.layout_panorama_signal, null, false,
        component);
  }

  public static LayoutPanoramaSignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPanoramaSignalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view and this layout id is of this type.
    return (LayoutPanoramaSignalBinding) bind(component, view, R.layout.layout_panorama_signal);
  }
}
