/*
 * Typed data binding for the sale_page_error layout. It holds the error container and the refresh
 * button as final views and declares no variables. The inflate overloads build the view tree from
 * the layout, either under a given parent with an attach flag or detached. bind wraps a view that
 * is already inflated, and the one-argument forms use DataBindingUtil's default component.
 */
package com.cylavik.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.h5.R;

/**
 * Binding for R.layout.sale_page_error; SalePageErrorBindingImpl fills the views and variables.
 */
public abstract class SalePageErrorBinding extends ViewDataBinding {
  /**
   * Typed as a plain View; WebViewClientDelegate shows it with setVisibility(VISIBLE) when a
   * kernel reports an error.
   */
  @NonNull
  public final android.view.View llError;

  /**
   * The owner of the binding attaches any click handling, because the layout binds no listener
   * variable.
   */
  @NonNull
  public final android.view.View refreshButton;

  protected SalePageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llError,
      android.view.View refreshButton) {
    // SalePageErrorBindingImpl passes 0 here because this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.refreshButton = refreshButton;
  }

  @NonNull
  public static SalePageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalePageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, whatever parent and attach flag are given.
    return ViewDataBinding.<SalePageErrorBinding>inflateInternal(inflater, R.layout.sale_page_error, root, attachToRoot,
        component);
  }

  @NonNull
  public static SalePageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalePageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, so the caller must add it
    // to a container.
    return ViewDataBinding.<SalePageErrorBinding>inflateInternal(inflater, R.layout.sale_page_error, null, false,
        component);
  }

  public static SalePageErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SalePageErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sale_page_error, whose id is passed to the base
    // bind.
    return (SalePageErrorBinding) bind(component, view, R.layout.sale_page_error);
  }
}
