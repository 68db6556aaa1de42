/*
 * Declares the typed holder for a thumbnail-preview item, with no bindable variables. It holds a
 * nested RecyclerView, a view typed only as View, and a category TextView. The subclass supplies
 * the three views through the constructor. Callers obtain an instance through inflate, with an
 * optional parent, or through bind, and the short overloads add DataBindingUtil's default
 * component.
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
 * Binding for R.layout.car_recycle_item_thumb_preview; CarRecycleItemThumbPreviewBindingImpl fills the views and variables.
 */
public abstract class CarRecycleItemThumbPreviewBinding extends ViewDataBinding {
  /**
   * A nested list; its adapter is not set here and must come from the owning code.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * It is typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final android.view.View rightLayout;

  @NonNull
  public final android.widget.TextView tvCategory;

  /**
   * The subclass must pass the views in this order: RecyclerView, View, TextView.
   */
  protected CarRecycleItemThumbPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View rightLayout,
      android.widget.TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rightLayout = rightLayout;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static CarRecycleItemThumbPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarRecycleItemThumbPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it to this binding type; root is attached only
    // when attachToRoot is true.
    return ViewDataBinding.<CarRecycleItemThumbPreviewBinding>inflateInternal(inflater, R.layout.car_recycle_item_thumb_preview, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarRecycleItemThumbPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarRecycleItemThumbPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds the returned root view.
    return ViewDataBinding.<CarRecycleItemThumbPreviewBinding>inflateInternal(inflater, R.layout.car_recycle_item_thumb_preview, null, false,
        component);
  }

  public static CarRecycleItemThumbPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarRecycleItemThumbPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (CarRecycleItemThumbPreviewBinding) bind(component, view, R.layout.car_recycle_item_thumb_preview);
  }
}
