/*
 * Declares the binding for R.layout.live_sort_pop_item: one view reference, tvItemView, and one
 * bindable variable holding a LiveSortPop.SortPopItemViewModel. setViewModel is abstract and
 * getViewModel reads the protected field back, so the concrete subclass decides what happens when
 * a new view model arrives. The static inflate and bind overloads create or wrap the views of the
 * layout, passing DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.live_sort_pop_item; LiveSortPopItemBindingImpl fills the views and variables.
 */
public abstract class LiveSortPopItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast before using any widget methods.
   */
  @NonNull
  public final android.view.View tvItemView;

  /**
   * Null until a view model is assigned; getViewModel hands it out unchanged.
   */
  @Bindable
  protected com.oblalor.android.haoche_c.ui.popupwindow.live_pop.LiveSortPop.SortPopItemViewModel mViewModel;

  protected LiveSortPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View tvItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemView = tvItemView;
  }

  public abstract void setViewModel(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.live_pop.LiveSortPop.SortPopItemViewModel viewModel);

  @Nullable
  public com.oblalor.android.haoche_c.ui.popupwindow.live_pop.LiveSortPop.SortPopItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveSortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the item to root; false with a non-null root only borrows its layout
   * parameters.
   */
  @NonNull
  public static LiveSortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveSortPopItemBinding>inflateInternal(inflater, R.layout.live_sort_pop_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LiveSortPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveSortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveSortPopItemBinding>inflateInternal(inflater, R.layout.live_sort_pop_item, null, false,
        component);
  }

  public static LiveSortPopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated item view; the layout id selects the binding before the cast.
   */
  public static LiveSortPopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveSortPopItemBinding) bind(component, view, R.layout.live_sort_pop_item);
  }
}
