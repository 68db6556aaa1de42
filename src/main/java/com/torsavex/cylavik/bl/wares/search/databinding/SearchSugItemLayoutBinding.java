/*
 * Binds the search_sug_item_layout view tree to typed fields: a text view, a fixed-cell-height
 * flow layout and a CarEntity model variable. Every inflate overload ends in inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding.bind with the same id, so each
 * entry point yields the concrete subclass, which does the view lookup and implements setModel.
 * getModel only reads the protected field that setModel writes.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_sug_item_layout; SearchSugItemLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchSugItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lightTextView;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight layoutCombination;

  /**
   * Marked Bindable so that notifyPropertyChanged(BR.model), called from the subclass's setModel,
   * reaches observers. Only setModel writes it.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.api.SearchService.CarEntity mModel;

  /**
   * The view references arrive already looked up, in the order the subclass reads them from its
   * bindings array.
   */
  protected SearchSugItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView lightTextView,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight layoutCombination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightTextView = lightTextView;
    this.layoutCombination = layoutCombination;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.api.SearchService.CarEntity model);

  @Nullable
  public com.torsavex.cylavik.bls.api.SearchService.CarEntity getModel() {
    return mModel;
  }

  @NonNull
  public static SearchSugItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set for the app, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSugItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSugItemLayoutBinding>inflateInternal(inflater, R.layout.search_sug_item_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchSugItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSugItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSugItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_sug_item_layout for this cast to hold.
    return (SearchSugItemLayoutBinding) bind(component, view, R.layout.search_sug_item_layout);
  }
}
