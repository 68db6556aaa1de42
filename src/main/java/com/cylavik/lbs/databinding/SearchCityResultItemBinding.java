/*
 * Base binding for a search result row: exposes the row's root LinearLayout and holds the cityName
 * variable, typed Object. The static inflate and bind overloads create or attach the binding for
 * R.layout.search_city_result_item. Overloads that take no component pass DataBindingUtil's
 * default component, so each pair ends in the same inflateInternal or bind call.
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
 * Binding for R.layout.search_city_result_item; SearchCityResultItemBindingImpl fills the views and variables.
 */
public abstract class SearchCityResultItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @Bindable
  protected Object mCityName;

  protected SearchCityResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setCityName(@Nullable Object cityName);

  @Nullable
  public Object getCityName() {
    // Returns the last value given through setCityName or setVariable, and null before either is
    // called.
    return mCityName;
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<SearchCityResultItemBinding>inflateInternal(inflater, R.layout.search_city_result_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated without a container's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<SearchCityResultItemBinding>inflateInternal(inflater, R.layout.search_city_result_item, null, false,
        component);
  }

  public static SearchCityResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on the layout id being
    // search_city_result_item.
    return (SearchCityResultItemBinding) bind(component, view, R.layout.search_city_result_item);
  }
}
