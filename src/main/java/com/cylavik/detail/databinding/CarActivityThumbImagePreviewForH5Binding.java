/*
 * Declares the typed holder for the H5 thumbnail-preview screen layout. It holds three view
 * references, a nested title-bar binding and one click-listener variable, and the Impl subclass
 * fills them from the inflated view tree. The static inflate and bind overloads build an instance
 * from a LayoutInflater or from an already inflated View. The shorter overloads pass
 * DataBindingUtil's default component on to the longer ones. The title bar is registered as a
 * contained binding, so its rebinds are tied to this binding.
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
 * Binding for R.layout.car_activity_thumb_image_preview_for_h5; CarActivityThumbImagePreviewForH5BindingImpl fills the views and variables.
 */
public abstract class CarActivityThumbImagePreviewForH5Binding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so they keep pointing at the same views
   * for the life of the binding.
   */
  @NonNull
  public final com.cylavik.detail.view.CarImagePreviewBottomForH5View previewBottom;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * This is a binding of the included title-bar layout, not a view; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding titlebarBinding;

  /**
   * It is held as a plain Object: the subclass setter stores it and marks it dirty, and
   * getClickListener only reads it back.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding listens to; the subclass
   * passes 0.
   */
  protected CarActivityThumbImagePreviewForH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.detail.view.CarImagePreviewBottomForH5View previewBottom,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.tabs.TabLayout tabLayout,
      com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding titlebarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewBottom = previewBottom;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titlebarBinding = titlebarBinding;
    // Makes this binding the container of the title-bar binding, so a rebind the title bar
    // requests is routed through this one.
    setContainedBinding(this.titlebarBinding);
  }

  /**
   * It is abstract so the subclass can also set its dirty bit and schedule a rebind; writing the
   * field alone would update nothing.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CarActivityThumbImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarActivityThumbImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout params.
    return ViewDataBinding.<CarActivityThumbImagePreviewForH5Binding>inflateInternal(inflater, R.layout.car_activity_thumb_image_preview_for_h5, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarActivityThumbImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarActivityThumbImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarActivityThumbImagePreviewForH5Binding>inflateInternal(inflater, R.layout.car_activity_thumb_image_preview_for_h5, null, false,
        component);
  }

  public static CarActivityThumbImagePreviewForH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarActivityThumbImagePreviewForH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind resolves the binding
    // class from the layout id.
    return (CarActivityThumbImagePreviewForH5Binding) bind(component, view, R.layout.car_activity_thumb_image_preview_for_h5);
  }
}
