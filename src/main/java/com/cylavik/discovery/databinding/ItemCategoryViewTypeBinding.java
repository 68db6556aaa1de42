/*
 * Declares the typed binding for item_category_view_type: a TextView child exposed as nameView,
 * and one bindable CategoryItemModel held in the field model. Unlike the other bindings here, its
 * full inflate forms take a DataBindingComponent and go through DataBindingUtil.inflate, and both
 * bind overloads are marked non-null. The short forms still supply the default component.
 */
package com.cylavik.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.discovery.R;
import android.util.SparseIntArray;
import com.oblalor.android.network.model.CategoryItemModel;

/**
 * Binding for R.layout.item_category_view_type; ItemCategoryViewTypeBindingImpl fills the views and variables.
 */
public abstract class ItemCategoryViewTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameView;

  @Bindable
  protected com.oblalor.android.network.model.CategoryItemModel model;

  protected ItemCategoryViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the constructor argument and final afterwards.
    this.nameView = nameView;
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.CategoryItemModel model);

  @Nullable
  public com.oblalor.android.network.model.CategoryItemModel getModel() {
    return model;
  }

  @NonNull
  public static ItemCategoryViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the binding
    // is returned either way.
    return DataBindingUtil.<ItemCategoryViewTypeBinding>inflate(inflater, R.layout.item_category_view_type, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCategoryViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means no layout params from a parent are applied to the inflated root.
    return DataBindingUtil.<ItemCategoryViewTypeBinding>inflate(inflater, R.layout.item_category_view_type, null, false, component);
  }

  @NonNull
  public static ItemCategoryViewTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryViewTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the ViewDataBinding found for view and this layout id.
    return (ItemCategoryViewTypeBinding) bind(component, view, R.layout.item_category_view_type);
  }
}
