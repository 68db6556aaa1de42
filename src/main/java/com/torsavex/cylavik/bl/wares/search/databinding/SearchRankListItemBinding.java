/*
 * Gives typed access to the two LinearLayouts of search_rank_list_item, rankTitle and itemLl, and
 * the static calls that produce the binding. inflate builds the views from the layout resource,
 * while bind wraps an existing root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the one-argument inflate also passes no parent.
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
 * Binding for R.layout.search_rank_list_item; SearchRankListItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchRankListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rankTitle;

  @NonNull
  public final android.widget.LinearLayout itemLl;

  protected SearchRankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rankTitle,
      android.widget.LinearLayout itemLl) {
    // The subclass passes 0 here, so the parent watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTitle = rankTitle;
    this.itemLl = itemLl;
  }

  @NonNull
  public static SearchRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is defaulted; the parent and attach choice come from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_rank_list_item and binds its root before returning.
    return ViewDataBinding.<SearchRankListItemBinding>inflateInternal(inflater, R.layout.search_rank_list_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached because no parent is given and attachToRoot is false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchRankListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchRankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; otherwise the returned binding is not of this type
    // and the cast fails.
    return (SearchRankListItemBinding) bind(component, view, R.layout.search_rank_list_item);
  }
}
