/*
 * Declares the typed binding for item_category_child_view_type, which exposes no child views. It
 * holds two bindable variables: a CategoryItemModel and an ObservableBoolean for selection. The
 * getters read the protected fields directly, while the setters are abstract so the implementation
 * can mark its dirty bits and request a rebind. Static inflate and bind overloads forward to the
 * full forms with DataBindingUtil's default component.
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

import com.cylavik.discovery.R;

/**
 * Binding for R.layout.item_category_child_view_type; ItemCategoryChildViewTypeBindingImpl fills the views and variables.
 */
public abstract class ItemCategoryChildViewTypeBinding extends ViewDataBinding {
  @Bindable
  protected com.oblalor.android.network.model.CategoryItemModel mModel;

  @Bindable
  protected android.databinding.ObservableBoolean mSelected;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; no child view is
   * passed because the layout exposes none.
   */
  protected ItemCategoryChildViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.CategoryItemModel model);

  @Nullable
  public com.oblalor.android.network.model.CategoryItemModel getModel() {
    return mModel;
  }

  public abstract void setSelected(@Nullable android.databinding.ObservableBoolean selected);

  @Nullable
  public android.databinding.ObservableBoolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemCategoryChildViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryChildViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryChildViewTypeBinding>inflateInternal(inflater, R.layout.item_category_child_view_type, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCategoryChildViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryChildViewTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryChildViewTypeBinding>inflateInternal(inflater, R.layout.item_category_child_view_type, null, false,
        component);
  }

  public static ItemCategoryChildViewTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCategoryChildViewTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryChildViewTypeBinding) bind(component, view, R.layout.item_category_child_view_type);
  }
}
