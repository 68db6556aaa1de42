/*
 * Exposes the selected-city row and its three TextViews, and holds three String variables:
 * subTitle, title and cityName. Each setter is abstract. SearchPlateCityHintLayoutBindingImpl
 * stores the value, marks its dirty bit, and at the next rebind writes it into subTitleText,
 * titleText or cityNameText. The getters return the stored value, which can be ahead of the screen
 * until that rebind runs. The static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given.
 */
package com.cylavik.lbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.R;

/**
 * Binding for R.layout.search_plate_city_hint_layout; SearchPlateCityHintLayoutBindingImpl fills the views and variables.
 */
public abstract class SearchPlateCityHintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout selectedCityLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cityNameText;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mCityName;

  protected SearchPlateCityHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout selectedCityLayout, TextView subTitleText, TextView titleText, TextView cityNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCityLayout = selectedCityLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.cityNameText = cityNameText;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    // Null until a subtitle is set. May not yet be displayed.
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCityName(@Nullable String cityName);

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the layout is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<SearchPlateCityHintLayoutBinding>inflateInternal(inflater, R.layout.search_plate_city_hint_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent; the caller adds the view.
    return ViewDataBinding.<SearchPlateCityHintLayoutBinding>inflateInternal(inflater, R.layout.search_plate_city_hint_layout, null, false,
        component);
  }

  public static SearchPlateCityHintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchPlateCityHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of search_plate_city_hint_layout.
    return (SearchPlateCityHintLayoutBinding) bind(component, view, R.layout.search_plate_city_hint_layout);
  }
}
