/*
 * Declares the binding for R.layout.layout_sub_header, which has no bindable variables. It only
 * exposes five child views, each typed as plain View, through public final fields set in the
 * constructor. A concrete subclass looks the views up and hands them in. The static inflate and
 * bind overloads create or attach that binding, filling in DataBindingUtil.getDefaultComponent()
 * when the caller gives no component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_sub_header; LayoutSubHeaderBindingImpl fills the views and variables.
 */
public abstract class LayoutSubHeaderBinding extends ViewDataBinding {
  /**
   * Typed as View rather than a widget class, so callers that need widget methods must cast.
   */
  @NonNull
  public final android.view.View brandItem;

  @NonNull
  public final android.view.View carItem;

  @NonNull
  public final android.view.View carItemView;

  @NonNull
  public final android.view.View cityItem;

  @NonNull
  public final android.view.View colorItem;

  /**
   * Stores the five views in the order given; a swapped argument would still compile, since all
   * share the type View.
   */
  protected LayoutSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View brandItem,
      android.view.View carItem,
      android.view.View carItemView,
      android.view.View cityItem,
      android.view.View colorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandItem = brandItem;
    this.carItem = carItem;
    this.carItemView = carItemView;
    this.cityItem = cityItem;
    this.colorItem = colorItem;
  }

  @NonNull
  public static LayoutSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubHeaderBinding>inflateInternal(inflater, R.layout.layout_sub_header, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout_ attributes are ignored until the caller places the
   * view in a container.
   */
  @NonNull
  public static LayoutSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubHeaderBinding>inflateInternal(inflater, R.layout.layout_sub_header, null, false,
        component);
  }

  public static LayoutSubHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding the mapper builds for the view before the cast.
   */
  public static LayoutSubHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSubHeaderBinding) bind(component, view, R.layout.layout_sub_header);
  }
}
