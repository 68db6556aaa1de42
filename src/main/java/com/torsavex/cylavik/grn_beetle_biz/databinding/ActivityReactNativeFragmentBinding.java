/*
 * Data-binding type for the activity_react_native_fragment layout, holding three FrameLayout
 * references. Its static inflate and bind methods either use the default binding component or take
 * one from the caller. They all end in ViewDataBinding's inflateInternal or bind with this layout
 * id, and the library then returns the matching concrete binding.
 */
package com.torsavex.cylavik.grn_beetle_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.grn_beetle_biz.R;

public abstract class ActivityReactNativeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout subContainer;

  /**
   * Only subclasses construct it; _localFieldCount is the number of observable fields tracked,
   * which the Impl passes as 0.
   */
  protected ActivityReactNativeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, FrameLayout mainContainer,
      FrameLayout subContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.mainContainer = mainContainer;
    this.subContainer = subContainer;
  }

  @NonNull
  public static ActivityReactNativeFragmentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; the layout id is used to check it and pick the
   * binding class.
   */
  public static ActivityReactNativeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReactNativeFragmentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The deprecated overloads differ only in taking the binding component from the caller.
    return ViewDataBinding.<ActivityReactNativeFragmentBinding>inflateInternal(inflater, R.layout.activity_react_native_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityReactNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityReactNativeFragmentBinding>inflateInternal(inflater, R.layout.activity_react_native_fragment, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityReactNativeFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityReactNativeFragmentBinding)bind(bindingComponent, view, R.layout.activity_react_native_fragment);
  }
}
