/*
 * Exposes the pop_district_and_near layout: a ListView and an ExpandableListView, contentLayout,
 * some title views, and a nested binding for the included title bar. It also holds a bindable
 * String, cityName. The inflate and bind overloads pass this layout's id to the data binding
 * library, which creates PopDistrictAndNearBindingImpl. That class builds the nested binding,
 * links it so both rebind together, and implements setCityName.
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
 * Binding for R.layout.pop_district_and_near; PopDistrictAndNearBindingImpl fills the views and variables.
 */
public abstract class PopDistrictAndNearBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cityNameView;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * expandListView and listView are separate list widgets, each taken from its own id in this
   * layout.
   */
  @NonNull
  public final android.widget.ExpandableListView expandListView;

  @NonNull
  public final android.widget.ListView listView;

  /**
   * This is a binding object, not a view: it wraps the included layout found under id
   * title_layout, and that layout's views are reached through it.
   */
  @NonNull
  public final TitleLayoutCityAndDistrictBinding titleLayout;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Only setCityName writes this field, and it stays null until first set.
   */
  @Bindable
  protected String mCityName;

  /**
   * The parameters arrive in the same order in which the Impl reads array slots 1 to 6.
   */
  protected PopDistrictAndNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cityNameView,
      android.widget.LinearLayout contentLayout,
      android.widget.ExpandableListView expandListView,
      android.widget.ListView listView,
      TitleLayoutCityAndDistrictBinding titleLayout,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityNameView = cityNameView;
    this.contentLayout = contentLayout;
    this.expandListView = expandListView;
    this.listView = listView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  public abstract void setCityName(@Nullable String cityName);

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  @NonNull
  public static PopDistrictAndNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopDistrictAndNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<PopDistrictAndNearBinding>inflateInternal(inflater, R.layout.pop_district_and_near, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopDistrictAndNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopDistrictAndNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached and without parent layout parameters.
    return ViewDataBinding.<PopDistrictAndNearBinding>inflateInternal(inflater, R.layout.pop_district_and_near, null, false,
        component);
  }

  public static PopDistrictAndNearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopDistrictAndNearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (PopDistrictAndNearBinding) bind(component, view, R.layout.pop_district_and_near);
  }
}
