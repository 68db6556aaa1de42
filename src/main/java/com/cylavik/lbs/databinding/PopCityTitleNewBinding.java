/*
 * Exposes the pop_city_title_new layout: two LinearLayouts, two TextViews and a bindable boolean,
 * selected. Its static inflate and bind overloads route to the data binding library with this
 * layout's id. The library creates PopCityTitleNewBindingImpl, which assigns the views, implements
 * setSelected and stores the flag that getSelected reads back.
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
 * Binding for R.layout.pop_city_title_new; PopCityTitleNewBindingImpl fills the views and variables.
 */
public abstract class PopCityTitleNewBinding extends ViewDataBinding {
  /**
   * Found by id container, a LinearLayout nested inside the layout.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * llTitle is the layout's root view itself, array slot 0 in the Impl, rather than a view found
   * by id.
   */
  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * A primitive, so it is false until setSelected is called.
   */
  @Bindable
  protected boolean mSelected;

  protected PopCityTitleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.LinearLayout llTitle,
      android.widget.TextView title,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llTitle = llTitle;
    this.title = title;
    this.titleText = titleText;
  }

  public abstract void setSelected(boolean selected);

  /**
   * Returns the last value given to setSelected, or false if it was never called.
   */
  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static PopCityTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCityTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCityTitleNewBinding>inflateInternal(inflater, R.layout.pop_city_title_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopCityTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCityTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<PopCityTitleNewBinding>inflateInternal(inflater, R.layout.pop_city_title_new, null, false,
        component);
  }

  public static PopCityTitleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopCityTitleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, which here is the llTitle LinearLayout.
    return (PopCityTitleNewBinding) bind(component, view, R.layout.pop_city_title_new);
  }
}
