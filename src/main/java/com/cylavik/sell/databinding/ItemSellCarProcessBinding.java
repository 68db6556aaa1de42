/*
 * Binding for item_sell_car_process that has no view fields and a single variable, an Item nested
 * in the sell process model. The abstract setItem is implemented in ItemSellCarProcessBindingImpl
 * below, which records a dirty bit and asks for a rebind. getItem returns the stored field, or
 * null before any set. Callers obtain an instance from the inflate overloads or from bind, and
 * each overload without a component passes DataBindingUtil's default one on.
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
 * Binding for R.layout.item_sell_car_process; ItemSellCarProcessBindingImpl fills the views and variables.
 */
public abstract class ItemSellCarProcessBinding extends ViewDataBinding {
  /**
   * Typed as the nested Item model, so setVariable in the subclass casts whatever it receives to
   * this type.
   */
  @Bindable
  protected com.oblalor.android.network.model.sell.SellBaomaiModel.SellProcess.Data.Item mItem;

  protected ItemSellCarProcessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.oblalor.android.network.model.sell.SellBaomaiModel.SellProcess.Data.Item item);

  @Nullable
  public com.oblalor.android.network.model.sell.SellBaomaiModel.SellProcess.Data.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSellCarProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellCarProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSellCarProcessBinding>inflateInternal(inflater, R.layout.item_sell_car_process, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellCarProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellCarProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached: there is no parent, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ItemSellCarProcessBinding>inflateInternal(inflater, R.layout.item_sell_car_process, null, false,
        component);
  }

  public static ItemSellCarProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSellCarProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSellCarProcessBinding) bind(component, view, R.layout.item_sell_car_process);
  }
}
