/*
 * Gives typed access to the item_new_draw_price_list_dialog layout and one variable, a
 * SpecialPriceModel.SpecialPriceItemModel held in mItemModel. No view fields are exposed, so
 * outside code reaches the layout only through this variable or the root view. The subclass must
 * implement setItemModel to store the model and trigger binding. The inflate overloads all end in
 * inflateInternal for this layout, bind wraps an existing view, and the short forms use
 * DataBindingUtil's default component.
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
 * Binding for R.layout.item_new_draw_price_list_dialog; ItemNewDrawPriceListDialogBindingImpl fills the views and variables.
 */
public abstract class ItemNewDrawPriceListDialogBinding extends ViewDataBinding {
  /**
   * Holds the last model set; it is null until setItemModel runs with a value.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.SpecialPriceModel.SpecialPriceItemModel mItemModel;

  protected ItemNewDrawPriceListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable com.oblalor.android.network.model.detail.SpecialPriceModel.SpecialPriceItemModel itemModel);

  @Nullable
  public com.oblalor.android.network.model.detail.SpecialPriceModel.SpecialPriceItemModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemNewDrawPriceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that the parent-taking path ends in; with root null, attachToRoot is ignored.
   */
  @NonNull
  public static ItemNewDrawPriceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewDrawPriceListDialogBinding>inflateInternal(inflater, R.layout.item_new_draw_price_list_dialog, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemNewDrawPriceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller must still add the returned root to a container.
   */
  @NonNull
  public static ItemNewDrawPriceListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewDrawPriceListDialogBinding>inflateInternal(inflater, R.layout.item_new_draw_price_list_dialog, null, false,
        component);
  }

  public static ItemNewDrawPriceListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewDrawPriceListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewDrawPriceListDialogBinding) bind(component, view, R.layout.item_new_draw_price_list_dialog);
  }
}
