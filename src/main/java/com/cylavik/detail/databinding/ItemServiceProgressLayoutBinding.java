/*
 * Binds the service progress row, which exposes a text view and a next-arrow view and carries no
 * bindable variables, so callers set text and visibility on the fields directly. Instances come
 * only from the static factories, which hand R.layout.item_service_progress_layout and an optional
 * component to ViewDataBinding.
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
 * Binding for R.layout.item_service_progress_layout; ItemServiceProgressLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemServiceProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivProgressNextIcon;

  @NonNull
  public final android.widget.TextView tvProgress;

  protected ItemServiceProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivProgressNextIcon,
      android.widget.TextView tvProgress) {
    // Even a layout with no bound variables passes _localFieldCount to the base, which uses it to
    // size its tracking of observable values.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgressNextIcon = ivProgressNextIcon;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ItemServiceProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever default component was registered,
    // which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceProgressLayoutBinding>inflateInternal(inflater, R.layout.item_service_progress_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemServiceProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the view to a container
    // later.
    return ViewDataBinding.<ItemServiceProgressLayoutBinding>inflateInternal(inflater, R.layout.item_service_progress_layout, null, false,
        component);
  }

  public static ItemServiceProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemServiceProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one; view must be this layout's
    // root for the cast to hold.
    return (ItemServiceProgressLayoutBinding) bind(component, view, R.layout.item_service_progress_layout);
  }
}
