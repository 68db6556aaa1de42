/*
 * Declares the binding type for layout_recommend_title, which exposes no views and no variables,
 * only factories. The inflate overloads create the view tree through inflateInternal, and the bind
 * overloads wrap a view already inflated from this layout. Overloads without a component use
 * DataBindingUtil's default one.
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
 * Binding for R.layout.layout_recommend_title; LayoutRecommendTitleBindingImpl fills the views and variables.
 */
public abstract class LayoutRecommendTitleBinding extends ViewDataBinding {
  protected LayoutRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; either way the binding for the
    // inflated view is returned.
    return ViewDataBinding.<LayoutRecommendTitleBinding>inflateInternal(inflater, R.layout.layout_recommend_title, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendTitleBinding>inflateInternal(inflater, R.layout.layout_recommend_title, null, false,
        component);
  }

  public static LayoutRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, for a view that was already inflated from it.
    return (LayoutRecommendTitleBinding) bind(component, view, R.layout.layout_recommend_title);
  }
}
