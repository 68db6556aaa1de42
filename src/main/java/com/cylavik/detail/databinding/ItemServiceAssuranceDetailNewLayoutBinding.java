/*
 * Holds the four views of the service-assurance detail row and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding helper that receives
 * R.layout.item_service_assurance_detail_new_layout and returns the concrete subclass. There are
 * no bindable variables, so after creation callers work with the view fields directly.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_service_assurance_detail_new_layout; ItemServiceAssuranceDetailNewLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemServiceAssuranceDetailNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View arrowIcon;

  @NonNull
  public final android.widget.TextView descText;

  /**
   * Nothing here sets an adapter or a layout manager, so the caller must attach both before the
   * list can show rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  protected ItemServiceAssuranceDetailNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View arrowIcon,
      android.widget.TextView descText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    // The base receives the root view and _localFieldCount, the number of observable values it can
    // track; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemServiceAssuranceDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceAssuranceDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view, which is the
    // usual choice when creating list rows.
    return ViewDataBinding.<ItemServiceAssuranceDetailNewLayoutBinding>inflateInternal(inflater, R.layout.item_service_assurance_detail_new_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemServiceAssuranceDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceAssuranceDetailNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null as parent, layout_* attributes on the root element have no container to build
    // LayoutParams from until the view is added somewhere.
    return ViewDataBinding.<ItemServiceAssuranceDetailNewLayoutBinding>inflateInternal(inflater, R.layout.item_service_assurance_detail_new_layout, null, false,
        component);
  }

  public static ItemServiceAssuranceDetailNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemServiceAssuranceDetailNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemServiceAssuranceDetailNewLayoutBinding) bind(component, view, R.layout.item_service_assurance_detail_new_layout);
  }
}
