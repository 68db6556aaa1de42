/*
 * Abstract data-binding class for the empty-list layout used by the IM car lists. It exposes one
 * TextView and offers static inflate and bind factories. It declares no variables, so callers
 * change the text through tvTip directly. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads pass that id to
 * ViewDataBinding.bind.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.layout_im_mine_car_list_no_data as the IM car lists include it: tvTip is
 * the empty-list text; LayoutImMineCarListNoDataBindingImpl maps the views.
 */
public abstract class LayoutImMineCarListNoDataBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped views and final, so it stays fixed once the
   * binding is constructed.
   */
  @NonNull
  public final android.widget.TextView tvTip;

  protected LayoutImMineCarListNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to root, and the binding is returned in both
    // cases.
    return ViewDataBinding.<LayoutImMineCarListNoDataBinding>inflateInternal(inflater, R.layout.layout_im_mine_car_list_no_data, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImMineCarListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImMineCarListNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImMineCarListNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the cast narrows it to this type.
    return (LayoutImMineCarListNoDataBinding) bind(component, view, R.layout.layout_im_mine_car_list_no_data);
  }
}
