/*
 * Exposes the layout_select_province_city screen: two RecyclerViews and two TextViews, with no
 * bindable variables. Its static inflate and bind overloads hand this layout's id to the data
 * binding library. The library builds LayoutSelectProvinceCityBindingImpl to find the views. Any
 * content shown in the lists comes from code that uses these fields.
 */
package com.cylavik.lbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.R;

/**
 * Binding for R.layout.layout_select_province_city; LayoutSelectProvinceCityBindingImpl fills the views and variables.
 */
public abstract class LayoutSelectProvinceCityBinding extends ViewDataBinding {
  /**
   * Resolved from id province_recyclerView. recyclerView below comes from recycler_view, so the
   * two are separate lists.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView provinceRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * title and titleText come from the ids title and title_text, which are two different text
   * views.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * No setter or variable field exists here, so the Impl stores nothing beyond these views.
   */
  protected LayoutSelectProvinceCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView provinceRecyclerView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView title,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceRecyclerView = provinceRecyclerView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated root its layout parameters, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<LayoutSelectProvinceCityBinding>inflateInternal(inflater, R.layout.layout_select_province_city, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSelectProvinceCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, with no parent layout parameters.
    return ViewDataBinding.<LayoutSelectProvinceCityBinding>inflateInternal(inflater, R.layout.layout_select_province_city, null, false,
        component);
  }

  public static LayoutSelectProvinceCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSelectProvinceCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the id decides which binding class the library
    // builds for it.
    return (LayoutSelectProvinceCityBinding) bind(component, view, R.layout.layout_select_province_city);
  }
}
