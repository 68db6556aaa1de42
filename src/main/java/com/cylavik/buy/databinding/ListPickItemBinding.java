/*
 * Abstract binding for a pick list item that exposes no views and holds one bindable
 * ListPickItemModel. The concrete subclass implements setPickItem, and getPickItem reads the
 * stored field. Static inflate overloads create list_pick_item with an optional parent, attach
 * flag and component. bind wraps a view that is already inflated.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_pick_item; ListPickItemBindingImpl fills the views and variables.
 */
public abstract class ListPickItemBinding extends ViewDataBinding {
  /**
   * Stays null until a model is set through the subclass.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListPickItemModel mPickItem;

  /**
   * Only the component, root and local field count reach the base class; no view references are
   * kept here.
   */
  protected ListPickItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: how the model is stored and bound is left to the concrete subclass.
   */
  public abstract void setPickItem(@Nullable com.torsavex.cylavik.bls.common.model.ListPickItemModel pickItem);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ListPickItemModel getPickItem() {
    // Returns the last stored model, or null.
    return mPickItem;
  }

  @NonNull
  public static ListPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPickItemBinding>inflateInternal(inflater, R.layout.list_pick_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view.
    return ViewDataBinding.<ListPickItemBinding>inflateInternal(inflater, R.layout.list_pick_item, null, false,
        component);
  }

  public static ListPickItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListPickItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListPickItemBinding only for a view inflated from list_pick_item.
    return (ListPickItemBinding) bind(component, view, R.layout.list_pick_item);
  }
}
