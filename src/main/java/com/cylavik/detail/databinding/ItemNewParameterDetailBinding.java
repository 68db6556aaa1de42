/*
 * Gives typed access to the item_new_parameter_detail layout, exposing popIconView and one
 * variable, a ParameterItemModel kept in mItem. The subclass constructor supplies popIconView from
 * the inflated tree. Its setItem implementation stores the model and schedules the views' update.
 * The overloads route inflation to inflateInternal with this layout id and fill in
 * DataBindingUtil's default component when none is passed; bind wraps an already inflated view.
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
 * Binding for R.layout.item_new_parameter_detail; ItemNewParameterDetailBindingImpl fills the views and variables.
 */
public abstract class ItemNewParameterDetailBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast; final once the
   * constructor sets it.
   */
  @NonNull
  public final android.view.View popIconView;

  @Bindable
  protected com.oblalor.android.network.model.detail.ParameterItemModel mItem;

  protected ItemNewParameterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View popIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popIconView = popIconView;
  }

  /**
   * Null is permitted, and getItem then returns null.
   */
  public abstract void setItem(@Nullable com.oblalor.android.network.model.detail.ParameterItemModel item);

  @Nullable
  public com.oblalor.android.network.model.detail.ParameterItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNewParameterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-taking inflation ends here; attachToRoot matters only with a non-null root.
   */
  @NonNull
  public static ItemNewParameterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewParameterDetailBinding>inflateInternal(inflater, R.layout.item_new_parameter_detail, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemNewParameterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewParameterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewParameterDetailBinding>inflateInternal(inflater, R.layout.item_new_parameter_detail, null, false,
        component);
  }

  public static ItemNewParameterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so view should be the root of item_new_parameter_detail.
   */
  public static ItemNewParameterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewParameterDetailBinding) bind(component, view, R.layout.item_new_parameter_detail);
  }
}
