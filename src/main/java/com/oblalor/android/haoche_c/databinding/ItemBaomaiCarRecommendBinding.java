/*
 * Binds the car recommendation item layout, which exposes no views by id and has one CarModel
 * variable from the network model package. inflate and bind build the concrete subclass through
 * ViewDataBinding. The subclass implements setCarModel, and getCarModel returns the stored model,
 * which is null until one is set.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_baomai_car_recommend; ItemBaomaiCarRecommendBindingImpl fills the views and variables.
 */
public abstract class ItemBaomaiCarRecommendBinding extends ViewDataBinding {
  /**
   * This CarModel comes from com.oblalor.android.network.model, not from the package used by
   * ItemBuyCarListBinding, so the two types are not interchangeable.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarModel mCarModel;

  /**
   * No view parameters: all use of the layout goes through the variable.
   */
  protected ItemBaomaiCarRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCarModel(@Nullable com.oblalor.android.network.model.CarModel carModel);

  @Nullable
  public com.oblalor.android.network.model.CarModel getCarModel() {
    return mCarModel;
  }

  @NonNull
  public static ItemBaomaiCarRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaomaiCarRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBaomaiCarRecommendBinding>inflateInternal(inflater, R.layout.item_baomai_car_recommend, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemBaomaiCarRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaomaiCarRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and its XML layout
    // params are not yet applied.
    return ViewDataBinding.<ItemBaomaiCarRecommendBinding>inflateInternal(inflater, R.layout.item_baomai_car_recommend, null, false,
        component);
  }

  public static ItemBaomaiCarRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBaomaiCarRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from item_baomai_car_recommend; the binding found for it is cast to
    // this type.
    return (ItemBaomaiCarRecommendBinding) bind(component, view, R.layout.item_baomai_car_recommend);
  }
}
