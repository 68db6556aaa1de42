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
 * Binding for R.layout.fragment_home_finance; FragmentHomeFinanceBindingImpl fills the views and variables.
 */
public abstract class FragmentHomeFinanceBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cellsLayout;

  @NonNull
  public final android.view.View financeModule;

  @NonNull
  public final android.view.View moduleTitle;

  @NonNull
  public final android.view.View titleLayout;

  protected FragmentHomeFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cellsLayout,
      android.view.View financeModule,
      android.view.View moduleTitle,
      android.view.View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellsLayout = cellsLayout;
    this.financeModule = financeModule;
    this.moduleTitle = moduleTitle;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFinanceBinding>inflateInternal(inflater, R.layout.fragment_home_finance, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeFinanceBinding>inflateInternal(inflater, R.layout.fragment_home_finance, null, false,
        component);
  }

  public static FragmentHomeFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeFinanceBinding) bind(component, view, R.layout.fragment_home_finance);
  }
}
