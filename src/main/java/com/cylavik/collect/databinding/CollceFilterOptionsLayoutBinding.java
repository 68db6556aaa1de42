/*
 * Declares the typed binding for the filter options layout: its one named view, a RecyclerView,
 * and one bindable variable holding a FavFilterOptionModel. Callers obtain an instance from
 * inflate, which builds a fresh view tree, or from bind, which wraps a tree already inflated.
 * Every overload without a component passes the default binding component on. The concrete
 * subclass supplies setFilterOption and tracks which values still need a rebind.
 */
package com.cylavik.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.R;

/**
 * Binding for R.layout.collce_filter_options_layout; CollceFilterOptionsLayoutBindingImpl fills the views and variables.
 */
public abstract class CollceFilterOptionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setFilterOption runs; getFilterOption returns the last value stored there.
   */
  @Bindable
  protected com.cylavik.collect.model.FavFilterOptionModel mFilterOption;

  /**
   * The local field count is the number of observable fields the binding watches; the implementing
   * class passes 0.
   */
  protected CollceFilterOptionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setFilterOption(@Nullable com.cylavik.collect.model.FavFilterOptionModel filterOption);

  @Nullable
  public com.cylavik.collect.model.FavFilterOptionModel getFilterOption() {
    return mFilterOption;
  }

  @NonNull
  public static CollceFilterOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollceFilterOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollceFilterOptionsLayoutBinding>inflateInternal(inflater, R.layout.collce_filter_options_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CollceFilterOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static CollceFilterOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollceFilterOptionsLayoutBinding>inflateInternal(inflater, R.layout.collce_filter_options_layout, null, false,
        component);
  }

  public static CollceFilterOptionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollceFilterOptionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollceFilterOptionsLayoutBinding) bind(component, view, R.layout.collce_filter_options_layout);
  }
}
