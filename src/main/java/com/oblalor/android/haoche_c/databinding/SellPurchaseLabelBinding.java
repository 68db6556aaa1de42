/*
 * Typed handle on the sell_purchase_label layout, with one bindable label variable of type Object.
 * Instances come from the inflate overloads, which route to inflateInternal with that layout id,
 * or from bind on an existing view. The subclass implements setLabel so that it also flags a
 * rebind.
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
 * Binding for R.layout.sell_purchase_label; SellPurchaseLabelBindingImpl fills the views and variables.
 */
public abstract class SellPurchaseLabelBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setLabel and returned unchanged by getLabel; it is null until set.
   */
  @Bindable
  protected Object mLabel;

  protected SellPurchaseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable Object label);

  @Nullable
  public Object getLabel() {
    return mLabel;
  }

  @NonNull
  public static SellPurchaseLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; each overload without a component forwards this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellPurchaseLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SellPurchaseLabelBinding>inflateInternal(inflater, R.layout.sell_purchase_label, root, attachToRoot,
        component);
  }

  @NonNull
  public static SellPurchaseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellPurchaseLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is returned unattached.
    return ViewDataBinding.<SellPurchaseLabelBinding>inflateInternal(inflater, R.layout.sell_purchase_label, null, false,
        component);
  }

  public static SellPurchaseLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SellPurchaseLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sell_purchase_label.
    return (SellPurchaseLabelBinding) bind(component, view, R.layout.sell_purchase_label);
  }
}
