/*
 * Binds search_suggestion_pop_layout to three typed views: a MyListView, a LinearLayout and a
 * RecyclerView. The layout has no data variables. All inflate overloads end in inflateInternal
 * with this layout id, and all bind overloads end in ViewDataBinding.bind with the same id. The
 * concrete subclass looks up the views and passes them to the constructor. Callers reach the views
 * through the public final fields, which do not change after construction.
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
 * Binding for R.layout.search_suggestion_pop_layout; SearchSuggestionPopLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchSuggestionPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalor.android.view.MyListView popListView;

  @NonNull
  public final android.widget.LinearLayout sugBottomDivider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The views arrive in the order popListView, sugBottomDivider, recyclerView, which matches slots
   * 1 to 3 as the subclass reads them.
   */
  protected SearchSuggestionPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.MyListView popListView,
      android.widget.LinearLayout sugBottomDivider,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popListView = popListView;
    this.sugBottomDivider = sugBottomDivider;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SearchSuggestionPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSuggestionPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionPopLayoutBinding>inflateInternal(inflater, R.layout.search_suggestion_pop_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchSuggestionPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a root that is not attached, and the caller
    // adds it to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSuggestionPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSuggestionPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_suggestion_pop_layout for this cast to hold.
    return (SearchSuggestionPopLayoutBinding) bind(component, view, R.layout.search_suggestion_pop_layout);
  }
}
