/*
 * Typed binding for R.layout.layout_sell_buyer_purchase, exposing two views found by id and two
 * bindable variables: a click listener typed as Object and a SellPurchaseModel. The concrete
 * subclass passes the views into the protected constructor and implements both setters, and each
 * getter only reads the protected field its setter writes. The static inflate and bind overloads
 * fill in DataBindingUtil's default component when none is given, then let ViewDataBinding create
 * the binding for this layout id.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_sell_buyer_purchase; LayoutSellBuyerPurchaseBindingImpl fills the views and variables.
 */
public abstract class LayoutSellBuyerPurchaseBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers needing a specific widget must cast it.
   */
  @NonNull
  public final android.view.View purchasePager;

  @NonNull
  public final android.view.View viewPager;

  @Bindable
  protected Object mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.sell.SellPurchaseModel mPurchaseModel;

  /**
   * Both views are fixed here for the life of the binding.
   */
  protected LayoutSellBuyerPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View purchasePager,
      android.view.View viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchasePager = purchasePager;
    this.viewPager = viewPager;
  }

  /**
   * The subclass version sets its own dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    // Null until set; the caller decides what type to cast it to.
    return mClickListener;
  }

  /**
   * Independent of the click listener: each setter flags only its own dirty bit in the subclass.
   */
  public abstract void setPurchaseModel(@Nullable com.oblalor.android.network.model.sell.SellPurchaseModel purchaseModel);

  @Nullable
  public com.oblalor.android.network.model.sell.SellPurchaseModel getPurchaseModel() {
    // Null until a model has been set.
    return mPurchaseModel;
  }

  @NonNull
  public static LayoutSellBuyerPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSellBuyerPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view out of root but still applies root's layout params.
    return ViewDataBinding.<LayoutSellBuyerPurchaseBinding>inflateInternal(inflater, R.layout.layout_sell_buyer_purchase, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSellBuyerPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSellBuyerPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned view is detached and has no parent layout params.
    return ViewDataBinding.<LayoutSellBuyerPurchaseBinding>inflateInternal(inflater, R.layout.layout_sell_buyer_purchase, null, false,
        component);
  }

  public static LayoutSellBuyerPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSellBuyerPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sell_buyer_purchase.
    return (LayoutSellBuyerPurchaseBinding) bind(component, view, R.layout.layout_sell_buyer_purchase);
  }
}
