/*
 * Typed handle for layout_im_mine_car_list_no_data. It exposes the tip TextView and no variables.
 * Its inflate and bind overloads pass this layout's id to ViewDataBinding and use the default
 * component when the caller gives none.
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
 * Binding for R.layout.layout_im_mine_car_list_no_data; LayoutImMineCarListNoDataBindingImpl fills the views and variables.
 */
public abstract class LayoutImMineCarListNoDataBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null, so callers can change the tip text directly on it.
   */
  @NonNull
  public final android.widget.TextView tvEmptyTip;

  protected LayoutImMineCarListNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEmptyTip) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyTip = tvEmptyTip;
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the same default component as DataBindingUtil when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged.
    return ViewDataBinding.<LayoutImMineCarListNoDataBinding>inflateInternal(inflater, R.layout.layout_im_mine_car_list_no_data, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater does not turn the root element's layout_ attributes into layout
    // params; the caller adds the view to a parent later.
    return ViewDataBinding.<LayoutImMineCarListNoDataBinding>inflateInternal(inflater, R.layout.layout_im_mine_car_list_no_data, null, false,
        component);
  }

  public static LayoutImMineCarListNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImMineCarListNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view and this layout id is of this type.
    return (LayoutImMineCarListNoDataBinding) bind(component, view, R.layout.layout_im_mine_car_list_no_data);
  }
}
