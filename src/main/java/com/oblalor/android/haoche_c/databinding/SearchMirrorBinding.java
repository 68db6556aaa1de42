/*
 * Typed handle on the search_mirror layout, holding one bindable handler variable. Every inflate
 * overload ends in inflateInternal with R.layout.search_mirror, and bind wraps a view that is
 * already inflated. The concrete subclass supplies setHandler.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.search_mirror; SearchMirrorBindingImpl fills the views and variables.
 */
public abstract class SearchMirrorBinding extends ViewDataBinding {
  /**
   * Read back by getHandler and set only through the subclass's setHandler, which is abstract
   * here; it is null until set.
   */
  @Bindable
  protected Object mHandler;

  protected SearchMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable Object handler);

  @Nullable
  public Object getHandler() {
    return mHandler;
  }

  @NonNull
  public static SearchMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), so every
    // path reaches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMirrorBinding>inflateInternal(inflater, R.layout.search_mirror, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and no parent
    // supplies layout params.
    return ViewDataBinding.<SearchMirrorBinding>inflateInternal(inflater, R.layout.search_mirror, null, false,
        component);
  }

  public static SearchMirrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_mirror.
    return (SearchMirrorBinding) bind(component, view, R.layout.search_mirror);
  }
}
