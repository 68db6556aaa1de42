/*
 * Exposes the four views of search_hot_section_layout as final fields (two text views, a
 * FlowLayoutWithFixdCellHeight and a SearchFoldLayout) together with the static ways to obtain the
 * binding. inflate creates the views from R.layout.search_hot_section_layout, and bind attaches to
 * a root that already exists. Both return the binding built for that layout, cast to this type.
 * The overloads differ only in the defaults they fill in: the default component, a null parent and
 * attachToRoot false.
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
 * Binding for R.layout.search_hot_section_layout; SearchHotSectionLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchHotSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionTitle;

  @NonNull
  public final android.widget.TextView sectionClear;

  /**
   * Typed as the custom flow layout, so the layout must declare this class at lable_container or
   * the subclass cast fails.
   */
  @NonNull
  public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight lableContainer;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.search.view.SearchFoldLayout searchHistoryFoldLayout;

  protected SearchHotSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sectionTitle,
      android.widget.TextView sectionClear,
      com.oblalor.android.view.FlowLayoutWithFixdCellHeight lableContainer,
      com.torsavex.cylavik.bl.wares.search.view.SearchFoldLayout searchHistoryFoldLayout) {
    // Views are assigned after the parent constructor returns and are never reassigned, since the
    // fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.sectionClear = sectionClear;
    this.lableContainer = lableContainer;
    this.searchHistoryFoldLayout = searchHistoryFoldLayout;
  }

  @NonNull
  public static SearchHotSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in only the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHotSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is used to resolve the root's layout parameters; attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<SearchHotSectionLayoutBinding>inflateInternal(inflater, R.layout.search_hot_section_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchHotSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root where it is needed.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that is not the root of this layout cannot produce this binding, and the cast would
    // fail.
    return (SearchHotSectionLayoutBinding) bind(component, view, R.layout.search_hot_section_layout);
  }
}
