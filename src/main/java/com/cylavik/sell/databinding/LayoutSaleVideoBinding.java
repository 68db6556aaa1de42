/*
 * Static factories for LayoutSaleVideoBinding: the inflate overloads create views from
 * R.layout.layout_sale_video, and the bind overloads wrap a view inflated from it earlier. Each
 * overload without a component adds DataBindingUtil.getDefaultComponent() and calls the one with
 * it, which defers to ViewDataBinding to create the binding.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.layout_sale_video; LayoutSaleVideoBindingImpl fills the views and variables.
 */
public abstract class LayoutSaleVideoBinding extends ViewDataBinding {
  /**
   * The count of observable fields watched by the subclass; LayoutSaleVideoBindingImpl passes 0.
   */
  protected LayoutSaleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSaleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is not, it provides layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return ViewDataBinding.<LayoutSaleVideoBinding>inflateInternal(inflater, R.layout.layout_sale_video, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSaleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSaleVideoBinding>inflateInternal(inflater, R.layout.layout_sale_video, null, false,
        component);
  }

  public static LayoutSaleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSaleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so view has to be the root of layout_sale_video.
    return (LayoutSaleVideoBinding) bind(component, view, R.layout.layout_sale_video);
  }
}
