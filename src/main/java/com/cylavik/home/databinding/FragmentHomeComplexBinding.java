/*
 * Typed handle for the complex home layout, exposing two frame containers, layoutHomeH5 and
 * layoutHomeNative, and no bindable variables. It is created by inflating the layout or by binding
 * an inflated view. Each overload ends in the data binding library call for this layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.fragment_home_complex; FragmentHomeComplexBindingImpl fills the views and variables.
 */
public abstract class FragmentHomeComplexBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout layoutHomeH5;

  @NonNull
  public final android.widget.FrameLayout layoutHomeNative;

  /**
   * Holds only views; _localFieldCount tells the base class how many observed fields to track, and
   * the subclass passes 0.
   */
  protected FragmentHomeComplexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout layoutHomeH5,
      android.widget.FrameLayout layoutHomeNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeH5 = layoutHomeH5;
    this.layoutHomeNative = layoutHomeNative;
  }

  /**
   * Defaults the component to the one registered with DataBindingUtil, which is null when none is
   * set.
   */
  @NonNull
  public static FragmentHomeComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeComplexBinding>inflateInternal(inflater, R.layout.fragment_home_complex, root, attachToRoot,
        component);
  }

  /**
   * No parent view is used here, so the root's layout attributes wait until the caller adds it to
   * a container.
   */
  @NonNull
  public static FragmentHomeComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeComplexBinding>inflateInternal(inflater, R.layout.fragment_home_complex, null, false,
        component);
  }

  public static FragmentHomeComplexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result; the layout id decides which binding class is produced for view.
   */
  public static FragmentHomeComplexBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeComplexBinding) bind(component, view, R.layout.fragment_home_complex);
  }
}
