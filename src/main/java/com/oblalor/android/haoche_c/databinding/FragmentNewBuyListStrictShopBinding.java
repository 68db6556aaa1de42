/*
 * Gives a typed binding for the strict-shop layout, which exposes no views by id and no variables,
 * so the binding only inflates the layout or attaches to it. The inflate overloads differ in
 * whether a parent and an attach flag are given and whether a binding component is passed. The
 * forms without a component use DataBindingUtil's default.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.fragment_new_buy_list_strict_shop; FragmentNewBuyListStrictShopBindingImpl fills the views and variables.
 */
public abstract class FragmentNewBuyListStrictShopBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids to expose; the local field
   * count goes straight to ViewDataBinding.
   */
  protected FragmentNewBuyListStrictShopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewBuyListStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewBuyListStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewBuyListStrictShopBinding>inflateInternal(inflater, R.layout.fragment_new_buy_list_strict_shop, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentNewBuyListStrictShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewBuyListStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentNewBuyListStrictShopBinding>inflateInternal(inflater, R.layout.fragment_new_buy_list_strict_shop, null, false,
        component);
  }

  public static FragmentNewBuyListStrictShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewBuyListStrictShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewBuyListStrictShopBinding) bind(component, view, R.layout.fragment_new_buy_list_strict_shop);
  }
}
