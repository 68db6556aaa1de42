/*
 * Gives typed access to the single title view of the layout_home_used_car_item layout and holds
 * one bindable CellItem. The inflate overloads differ only in parent and component and all resolve
 * to ViewDataBinding.inflateInternal for that layout id; bind wraps an existing view instead.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.layout_home_used_car_item; LayoutHomeUsedCarItemBindingImpl fills the views and variables.
 */
public abstract class LayoutHomeUsedCarItemBinding extends ViewDataBinding {
  /**
   * The only view exposed, so any other child of the layout is reached through getRoot().
   */
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Nullable; getCellItem returns it as stored, and only a subclass's setCellItem writes it.
   */
  @Bindable
  protected com.oblalor.android.network.model.home.CellItem mCellItem;

  protected LayoutHomeUsedCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView) {
    // A local field count from the subclass tells the base class how many observable fields to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setCellItem(@Nullable com.oblalor.android.network.model.home.CellItem cellItem);

  @Nullable
  public com.oblalor.android.network.model.home.CellItem getCellItem() {
    return mCellItem;
  }

  @NonNull
  public static LayoutHomeUsedCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeUsedCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload with a parent ends here, with the layout id fixed.
    return ViewDataBinding.<LayoutHomeUsedCarItemBinding>inflateInternal(inflater, R.layout.layout_home_used_car_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutHomeUsedCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeUsedCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: a null parent with attachToRoot false.
    return ViewDataBinding.<LayoutHomeUsedCarItemBinding>inflateInternal(inflater, R.layout.layout_home_used_car_item, null, false,
        component);
  }

  public static LayoutHomeUsedCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeUsedCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_home_used_car_item layout.
    return (LayoutHomeUsedCarItemBinding) bind(component, view, R.layout.layout_home_used_car_item);
  }
}
