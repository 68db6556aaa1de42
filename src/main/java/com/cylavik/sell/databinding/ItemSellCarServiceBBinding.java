/*
 * Binding for item_sell_car_service_b that carries no view fields and one variable, item, held as
 * Object. setItem is abstract and left to a subclass, and getItem returns the stored value.
 * Instances come from the inflate overloads or from bind; the overloads without a component supply
 * DataBindingUtil's default one and forward to the fuller form that carries the layout id.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.item_sell_car_service_b; ItemSellCarServiceBBindingImpl fills the views and variables.
 */
public abstract class ItemSellCarServiceBBinding extends ViewDataBinding {
  /**
   * Object-typed, so any value is accepted; it stays null until a value is stored.
   */
  @Bindable
  protected Object mItem;

  protected ItemSellCarServiceBBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSellCarServiceBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellCarServiceBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSellCarServiceBBinding>inflateInternal(inflater, R.layout.item_sell_car_service_b, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellCarServiceBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellCarServiceBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back unattached and without
    // layout parameters taken from a parent.
    return ViewDataBinding.<ItemSellCarServiceBBinding>inflateInternal(inflater, R.layout.item_sell_car_service_b, null, false,
        component);
  }

  public static ItemSellCarServiceBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSellCarServiceBBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSellCarServiceBBinding) bind(component, view, R.layout.item_sell_car_service_b);
  }
}
