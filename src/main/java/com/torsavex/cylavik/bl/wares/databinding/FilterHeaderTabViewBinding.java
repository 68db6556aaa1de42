/*
 * Wraps R.layout.filter_header_tab_view and exposes its one view with an id, a RecyclerView, as a
 * final field. The static inflate and bind methods are the entry points. Each one passes this
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a
 * component argument fill in DataBindingUtil's default one.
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
 * Binding for R.layout.filter_header_tab_view; FilterHeaderTabViewBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class FilterHeaderTabViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tabRecyclerView;

  /**
   * Takes the RecyclerView the subclass has already found; the base stores the root, the component
   * and the observed-field count.
   */
  protected FilterHeaderTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView tabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabRecyclerView = tabRecyclerView;
  }

  @NonNull
  public static FilterHeaderTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the parent and attachToRoot are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterHeaderTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterHeaderTabViewBinding>inflateInternal(inflater, R.layout.filter_header_tab_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static FilterHeaderTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FilterHeaderTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FilterHeaderTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (FilterHeaderTabViewBinding) bind(component, view, R.layout.filter_header_tab_view);
  }
}
