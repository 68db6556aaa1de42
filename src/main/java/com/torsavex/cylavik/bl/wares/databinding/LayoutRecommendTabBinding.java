/*
 * Exposes the five views with ids in the recommend tab layout, among them a RecyclerView and a
 * Material TabLayout, and provides inflate and bind entry points. The three-argument inflate adds
 * the default component and calls the four-argument one, which hands the layout resource to
 * inflateInternal. The bind pair wraps a view that is already inflated in the same way. A subclass
 * passes the mapped views to the protected constructor, which stores each one in a final field.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_recommend_tab (the recommend tab block of the buy list); it has no
 * variables and only exposes the views that have ids.
 */
public abstract class LayoutRecommendTabBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers cast before using anything widget-specific.
   */
  @NonNull
  public final android.view.View recommendBg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendRecyclerView;

  @NonNull
  public final android.widget.FrameLayout tabLl;

  @NonNull
  public final android.widget.TextView tabTv;

  /**
   * A TabLayout from the Material Components library, reached through the id tableLayout.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tableLayout;

  /**
   * The parameters follow field-name order, not the slot order of the subclass's static map, so
   * the subclass picks each slot by hand.
   */
  protected LayoutRecommendTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View recommendBg,
      androidx.recyclerview.widget.RecyclerView recommendRecyclerView,
      android.widget.FrameLayout tabLl,
      android.widget.TextView tabTv,
      com.google.android.material.tabs.TabLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendBg = recommendBg;
    this.recommendRecyclerView = recommendRecyclerView;
    this.tabLl = tabLl;
    this.tabTv = tabTv;
    this.tableLayout = tableLayout;
  }

  @NonNull
  public static LayoutRecommendTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tab block to root at once; false only uses root for layout
    // params.
    return ViewDataBinding.<LayoutRecommendTabBinding>inflateInternal(inflater, R.layout.layout_recommend_tab, root, attachToRoot,
        component);
  }

  public static LayoutRecommendTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecommendTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_recommend_tab, or the cast to this type fails.
    return (LayoutRecommendTabBinding) bind(component, view, R.layout.layout_recommend_tab);
  }
}
