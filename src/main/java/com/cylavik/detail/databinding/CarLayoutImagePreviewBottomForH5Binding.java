/*
 * Declares the typed holder for the H5 bottom strip layout, which exposes a single RecyclerView
 * and no bindable variables. The Impl subclass passes that view in through the constructor.
 * Callers get an instance from inflate, with or without a parent, or from bind on a view already
 * inflated from this layout. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.car_layout_image_preview_bottom_for_h5; CarLayoutImagePreviewBottomForH5BindingImpl fills the views and variables.
 */
public abstract class CarLayoutImagePreviewBottomForH5Binding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here; the code that owns this binding must supply them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass uses 0.
   */
  protected CarLayoutImagePreviewBottomForH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CarLayoutImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarLayoutImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps its tree to this binding type.
    return ViewDataBinding.<CarLayoutImagePreviewBottomForH5Binding>inflateInternal(inflater, R.layout.car_layout_image_preview_bottom_for_h5, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarLayoutImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarLayoutImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to take layout params from.
    return ViewDataBinding.<CarLayoutImagePreviewBottomForH5Binding>inflateInternal(inflater, R.layout.car_layout_image_preview_bottom_for_h5, null, false,
        component);
  }

  public static CarLayoutImagePreviewBottomForH5Binding bind(@NonNull View view) {
    // Fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarLayoutImagePreviewBottomForH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (CarLayoutImagePreviewBottomForH5Binding) bind(component, view, R.layout.car_layout_image_preview_bottom_for_h5);
  }
}
