/*
 * Exposes the item_province_city_list layout to code: a single view, itemRoot, and one bindable
 * value, cityName, held as an untyped Object. Every static inflate and bind overload ends in the
 * data binding library with this layout's id. The library then builds
 * ItemProvinceCityListBindingImpl, which supplies setCityName.
 */
package com.cylavik.lbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.R;

/**
 * Binding for R.layout.item_province_city_list; ItemProvinceCityListBindingImpl fills the views and variables.
 */
public abstract class ItemProvinceCityListBinding extends ViewDataBinding {
  /**
   * The view with id item_root is found when the layout is mapped. It is not the layout's root
   * view, which the Impl keeps in a separate field.
   */
  @NonNull
  public final android.view.View itemRoot;

  /**
   * Only setCityName in the Impl writes this field, and getCityName returns it unchanged, so any
   * object, including null, can be stored.
   */
  @Bindable
  protected Object mCityName;

  protected ItemProvinceCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setCityName(@Nullable Object cityName);

  @Nullable
  public Object getCityName() {
    return mCityName;
  }

  @NonNull
  public static ItemProvinceCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProvinceCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProvinceCityListBinding>inflateInternal(inflater, R.layout.item_province_city_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemProvinceCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProvinceCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent and the caller must add the view itself.
    return ViewDataBinding.<ItemProvinceCityListBinding>inflateInternal(inflater, R.layout.item_province_city_list, null, false,
        component);
  }

  public static ItemProvinceCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProvinceCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_province_city_list layout, because the layout
    // id decides which binding class is built.
    return (ItemProvinceCityListBinding) bind(component, view, R.layout.item_province_city_list);
  }
}
