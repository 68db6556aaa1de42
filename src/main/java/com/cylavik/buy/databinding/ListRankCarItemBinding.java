/*
 * Abstract binding for a ranked car list item that exposes one view, horizontalCarListView, and
 * has no bindable variables. The static inflate overloads create list_rank_car_item with or
 * without a parent, using a given or default component. bind wraps a view that is already inflated
 * from that layout.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_rank_car_item; ListRankCarItemBindingImpl fills the views and variables.
 */
public abstract class ListRankCarItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so a caller must cast it to use any subtype's methods.
   */
  @NonNull
  public final android.view.View horizontalCarListView;

  /**
   * Apart from what ViewDataBinding keeps, this single view is the only state.
   */
  protected ListRankCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View horizontalCarListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalCarListView = horizontalCarListView;
  }

  @NonNull
  public static ListRankCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListRankCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ListRankCarItemBinding>inflateInternal(inflater, R.layout.list_rank_car_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListRankCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListRankCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ListRankCarItemBinding>inflateInternal(inflater, R.layout.list_rank_car_item, null, false,
        component);
  }

  public static ListRankCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListRankCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListRankCarItemBinding only for a view inflated from list_rank_car_item.
    return (ListRankCarItemBinding) bind(component, view, R.layout.list_rank_car_item);
  }
}
