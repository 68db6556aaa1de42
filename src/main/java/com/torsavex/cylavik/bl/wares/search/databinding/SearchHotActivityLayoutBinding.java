/*
 * Declares the typed view references of search_hot_activity_layout and the static entry points
 * that produce a binding for it. Every inflate overload ends in the four-argument form, which
 * inflates the layout resource and returns the binding. The bind overloads wrap a root view that
 * was inflated elsewhere. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the subclass supplies the four views through the
 * protected constructor, which stores them in final fields.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_hot_activity_layout; SearchHotActivityLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchHotActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionTitle;

  @NonNull
  public final android.widget.FrameLayout bannerListLl;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.FrameLayout container;

  protected SearchHotActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sectionTitle,
      android.widget.FrameLayout bannerListLl,
      android.widget.TextView title,
      android.widget.FrameLayout container) {
    // The local field count goes to the parent as given; the subclass passes 0, so no observable
    // fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.bannerListLl = bannerListLl;
    this.title = title;
    this.container = container;
  }

  @NonNull
  public static SearchHotActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHotActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds its root in one step; with attachToRoot false
    // the new view is not added to root.
    return ViewDataBinding.<SearchHotActivityLayoutBinding>inflateInternal(inflater, R.layout.search_hot_activity_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchHotActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false mean the root view comes back detached, and the caller
    // must place it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_hot_activity_layout, and the result is cast to this
    // type.
    return (SearchHotActivityLayoutBinding) bind(component, view, R.layout.search_hot_activity_layout);
  }
}
