/*
 * Holds typed references to four views of layout_city_select and offers inflate and bind factories
 * built on the support-library android.databinding classes rather than androidx. Three of the
 * fields are typed only as View, so callers must cast before using anything beyond View methods;
 * sideBar is a TextView. There are no bindable variables, and the constructor only stores the
 * views in the order it receives them.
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
 * Binding for R.layout.layout_city_select; LayoutCitySelectBindingImpl fills the views and variables.
 */
public abstract class LayoutCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLayout;

  @NonNull
  public final android.view.View dialogText;

  @NonNull
  public final android.view.View expandListView;

  @NonNull
  public final android.widget.TextView sideBar;

  /**
   * bottomLayout, dialogText and expandListView share the View type, so a subclass that passes
   * them in the wrong order still compiles.
   */
  protected LayoutCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomLayout,
      android.view.View dialogText,
      android.view.View expandListView,
      android.widget.TextView sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.dialogText = dialogText;
    this.expandListView = expandListView;
    this.sideBar = sideBar;
  }

  @NonNull
  public static LayoutCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both two-argument inflate overloads lead here, and the one-argument overloads lead to the
    // variant below; both variants call inflateInternal with layout_city_select.
    return ViewDataBinding.<LayoutCitySelectBinding>inflateInternal(inflater, R.layout.layout_city_select, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return the root detached, so the caller must add it to a view
    // group.
    return ViewDataBinding.<LayoutCitySelectBinding>inflateInternal(inflater, R.layout.layout_city_select, null, false,
        component);
  }

  public static LayoutCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for this layout id, so a view from another layout
    // makes the cast fail.
    return (LayoutCitySelectBinding) bind(component, view, R.layout.layout_city_select);
  }
}
