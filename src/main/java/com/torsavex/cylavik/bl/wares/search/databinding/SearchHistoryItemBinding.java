/*
 * Declares the binding for a search history item. It exposes three views with ids as final fields
 * and has no variables. Static factories either inflate the layout or bind an existing view.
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
 * Binding for R.layout.search_history_item; SearchHistoryItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchHistoryItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, from slot 1.
   */
  @NonNull
  public final android.widget.LinearLayout llHistoryItem;

  @NonNull
  public final android.widget.TextView tvLabel;

  /**
   * A BorderTextView from the common UI module, taken from slot 3.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.BorderTextView borderTv;

  protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llHistoryItem,
      android.widget.TextView tvLabel,
      com.torsavex.cylavik.bls.common.ui.BorderTextView borderTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHistoryItem = llHistoryItem;
    this.tvLabel = tvLabel;
    this.borderTv = borderTv;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a new inflation. When attachToRoot is true, the view is also added
    // to root.
    return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_history_item.
    return (SearchHistoryItemBinding) bind(component, view, R.layout.search_history_item);
  }
}
