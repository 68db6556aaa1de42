/*
 * Gives typed access to the item_flaw_desc layout and to the one variable it takes, a
 * FlawModel.Item.ItemDesc kept in mItemDesc. The concrete subclass must implement setItemDesc to
 * store that value and schedule the view update. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the shorter ones first supply
 * DataBindingUtil's default component. bind wraps a view tree that was already inflated.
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
 * Binding for R.layout.item_flaw_desc; ItemFlawDescBindingImpl fills the views and variables.
 */
public abstract class ItemFlawDescBinding extends ViewDataBinding {
  /**
   * Written only through setItemDesc in the subclass; getItemDesc hands back whatever was last
   * stored, null included.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.FlawModel.Item.ItemDesc mItemDesc;

  protected ItemFlawDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemDesc(@Nullable com.oblalor.android.network.model.detail.FlawModel.Item.ItemDesc itemDesc);

  @Nullable
  public com.oblalor.android.network.model.detail.FlawModel.Item.ItemDesc getItemDesc() {
    return mItemDesc;
  }

  @NonNull
  public static ItemFlawDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths that take a parent land here; as with LayoutInflater, attachToRoot has no
   * effect when root is null.
   */
  @NonNull
  public static ItemFlawDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlawDescBinding>inflateInternal(inflater, R.layout.item_flaw_desc, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemFlawDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlawDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFlawDescBinding>inflateInternal(inflater, R.layout.item_flaw_desc, null, false,
        component);
  }

  public static ItemFlawDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of an item_flaw_desc layout.
   */
  public static ItemFlawDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlawDescBinding) bind(component, view, R.layout.item_flaw_desc);
  }
}
