/*
 * Exposes the recyclerView of the relevant article layout, typed only as View, and no variables.
 * inflate with a root hands the root and attachToRoot through, while inflate without one returns a
 * detached binding. bind attaches this type to a view already inflated from the layout, and
 * overloads that lack a component use DataBindingUtil's default one.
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
 * Binding for R.layout.fragment_relevant_article; FragmentRelevantArticleBindingImpl fills the views and variables.
 */
public abstract class FragmentRelevantArticleBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers cast it before calling methods of the concrete view type.
   */
  @NonNull
  public final android.view.View recyclerView;

  protected FragmentRelevantArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View recyclerView) {
    // The base class takes the component, root and local field count before the view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRelevantArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelevantArticleBinding>inflateInternal(inflater, R.layout.fragment_relevant_article, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentRelevantArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller adds the root view to a parent.
    return ViewDataBinding.<FragmentRelevantArticleBinding>inflateInternal(inflater, R.layout.fragment_relevant_article, null, false,
        component);
  }

  public static FragmentRelevantArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRelevantArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result for this layout id to this type.
    return (FragmentRelevantArticleBinding) bind(component, view, R.layout.fragment_relevant_article);
  }
}
