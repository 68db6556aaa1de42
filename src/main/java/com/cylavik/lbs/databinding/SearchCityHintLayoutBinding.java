/*
 * Gives typed access to three TextViews of the search_city_hint_layout layout: titleDes,
 * tvChooseDistrict and tvLocCityDesc. It has no bindable variables. Every static inflate and bind
 * overload ends in the data binding library with this layout's id. The library creates the
 * concrete binding, which resolves the views and passes them to the constructor.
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
 * Binding for R.layout.search_city_hint_layout; SearchCityHintLayoutBindingImpl fills the views and variables.
 */
public abstract class SearchCityHintLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor, so it refers to the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView titleDes;

  @NonNull
  public final android.widget.TextView tvChooseDistrict;

  @NonNull
  public final android.widget.TextView tvLocCityDesc;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks.
   */
  protected SearchCityHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleDes,
      android.widget.TextView tvChooseDistrict,
      android.widget.TextView tvLocCityDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleDes = titleDes;
    this.tvChooseDistrict = tvChooseDistrict;
    this.tvLocCityDesc = tvLocCityDesc;
  }

  @NonNull
  public static SearchCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters, and attachToRoot decides whether the view is added
    // to it.
    return ViewDataBinding.<SearchCityHintLayoutBinding>inflateInternal(inflater, R.layout.search_city_hint_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, this returns a detached view without parent layout parameters.
    return ViewDataBinding.<SearchCityHintLayoutBinding>inflateInternal(inflater, R.layout.search_city_hint_layout, null, false,
        component);
  }

  public static SearchCityHintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from this layout, because the layout id selects which
    // binding class is built.
    return (SearchCityHintLayoutBinding) bind(component, view, R.layout.search_city_hint_layout);
  }
}
