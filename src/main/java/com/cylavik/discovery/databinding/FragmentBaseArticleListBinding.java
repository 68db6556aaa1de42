/*
 * Exposes the stick layout view of the base article list layout and an ObservableBoolean variable
 * named visible. setVisible is abstract, so the subclass chooses how the flag is stored and
 * signalled, and getVisible returns the field as last stored. Static inflate and bind overloads
 * produce instances: inflate with no root returns a detached binding, and overloads without a
 * component use DataBindingUtil's default one.
 */
package com.cylavik.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.discovery.R;

/**
 * Binding for R.layout.fragment_base_article_list; FragmentBaseArticleListBindingImpl fills the views and variables.
 */
public abstract class FragmentBaseArticleListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View stickLayout;

  /**
   * Held as an ObservableBoolean, which callers may keep and change after setting it.
   */
  @Bindable
  protected android.databinding.ObservableBoolean mVisible;

  protected FragmentBaseArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View stickLayout) {
    // The base class records the component, root and local field count; stickLayout is then fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.stickLayout = stickLayout;
  }

  public abstract void setVisible(@Nullable android.databinding.ObservableBoolean visible);

  @Nullable
  public android.databinding.ObservableBoolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static FragmentBaseArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseArticleListBinding>inflateInternal(inflater, R.layout.fragment_base_article_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentBaseArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<FragmentBaseArticleListBinding>inflateInternal(inflater, R.layout.fragment_base_article_list, null, false,
        component);
  }

  public static FragmentBaseArticleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBaseArticleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id on the given view to this type.
    return (FragmentBaseArticleListBinding) bind(component, view, R.layout.fragment_base_article_list);
  }
}
