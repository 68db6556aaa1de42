/*
 * Gives static ways to get an ItemSellCarServiceBinding, either by inflating
 * R.layout.item_sell_car_service or by binding a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its sibling. Those
 * siblings hand the layout id to ViewDataBinding, which builds the object.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.item_sell_car_service; ItemSellCarServiceBindingImpl fills the views and variables.
 */
public abstract class ItemSellCarServiceBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * ItemSellCarServiceBindingImpl passes 0.
   */
  protected ItemSellCarServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSellCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters for the new view and becomes its parent only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemSellCarServiceBinding>inflateInternal(inflater, R.layout.item_sell_car_service, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSellCarServiceBinding>inflateInternal(inflater, R.layout.item_sell_car_service, null, false,
        component);
  }

  public static ItemSellCarServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSellCarServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding returned for it is
    // this type.
    return (ItemSellCarServiceBinding) bind(component, view, R.layout.item_sell_car_service);
  }
}
