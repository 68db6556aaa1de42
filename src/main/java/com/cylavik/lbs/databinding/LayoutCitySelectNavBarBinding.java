/*
 * Gives code typed access to the six id'd views of the layout_city_select_nav_bar title bar, plus
 * one bindable String, title. The views are two image views, two plain views and two text views.
 * Each static inflate or bind overload ends in the data binding library with this layout's id. The
 * library builds LayoutCitySelectNavBarBindingImpl, which fills the final view fields through the
 * constructor and implements setTitle.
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
 * Binding for R.layout.layout_city_select_nav_bar; LayoutCitySelectNavBarBindingImpl fills the views and variables.
 */
public abstract class LayoutCitySelectNavBarBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and can be read directly. The library resolves
   * each one by id, so each matches an element of the layout.
   */
  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.ImageView ivTitlebarArrow;

  @NonNull
  public final android.view.View navStatusBarHold;

  @NonNull
  public final android.view.View titleBarCancel;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tvTitleBarCancel;

  /**
   * Only setTitle in the Impl writes this field, and getTitle returns the same reference, null
   * until it is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the Impl passes 0.
   */
  protected LayoutCitySelectNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowIcon,
      android.widget.ImageView ivTitlebarArrow,
      android.view.View navStatusBarHold,
      android.view.View titleBarCancel,
      android.widget.TextView titleText,
      android.widget.TextView tvTitleBarCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.ivTitlebarArrow = ivTitlebarArrow;
    this.navStatusBarHold = navStatusBarHold;
    this.titleBarCancel = titleBarCancel;
    this.titleText = titleText;
    this.tvTitleBarCancel = tvTitleBarCancel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutCitySelectNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCitySelectNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. A non-null root still supplies
    // layout parameters even when the view is not attached.
    return ViewDataBinding.<LayoutCitySelectNavBarBinding>inflateInternal(inflater, R.layout.layout_city_select_nav_bar, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCitySelectNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCitySelectNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<LayoutCitySelectNavBarBinding>inflateInternal(inflater, R.layout.layout_city_select_nav_bar, null, false,
        component);
  }

  public static LayoutCitySelectNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCitySelectNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view inflated from this layout by other means. The cast holds because
    // the layout id picks this binding class.
    return (LayoutCitySelectNavBarBinding) bind(component, view, R.layout.layout_city_select_nav_bar);
  }
}
