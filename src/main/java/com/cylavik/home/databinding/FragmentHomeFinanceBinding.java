/*
 * Typed handle for the finance module layout, made of two included bindings: a module title and
 * the finance cells. The constructor registers each include as contained, so the includes rebind
 * as part of this binding. The usual inflate and bind overloads create it from this layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Exposes no variables of its own; data goes to the included bindings.
 */
public abstract class FragmentHomeFinanceBinding extends ViewDataBinding {
  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeModuleTitleBinding titleLayout;

  @NonNull
  public final com.cylavik.home.databinding.LayoutModuleHomeFinanceBinding cellsLayout;

  protected FragmentHomeFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cylavik.home.databinding.LayoutHomeModuleTitleBinding titleLayout, com.cylavik.home.databinding.LayoutModuleHomeFinanceBinding cellsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    // setContainedBinding makes titleLayout send its rebind requests through this binding instead
    // of scheduling its own, and cellsLayout is linked the same way.
    setContainedBinding(this.titleLayout);
    this.cellsLayout = cellsLayout;
    setContainedBinding(this.cellsLayout);
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this layout's id; the included layouts are inflated inside it.
    return ViewDataBinding.<FragmentHomeFinanceBinding>inflateInternal(inflater, R.layout.fragment_home_finance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFinanceBinding>inflateInternal(inflater, R.layout.fragment_home_finance, null, false, component);
  }

  /**
   * Uses the default component; view must be the root inflated from fragment_home_finance.
   */
  public static FragmentHomeFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeFinanceBinding) bind(component, view, R.layout.fragment_home_finance);
  }
}
