/*
 * Gives typed access to the change price dialog's views. The static inflate and bind methods
 * create a binding for dialog_change_price or look one up on an existing view, and the constructor
 * keeps the three TextViews it is handed. The click listener variable lives in mClickListener;
 * setting it is left to the subclass, and getClickListener returns the field as stored. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.carowner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.carowner.R;

/**
 * Binding for R.layout.dialog_change_price; DialogChangePriceBindingImpl fills the views and variables.
 */
public abstract class DialogChangePriceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView etPrice;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Typed as Object and null until setClickListener runs, so callers of getClickListener must
   * allow null.
   */
  @Bindable
  protected Object mClickListener;

  protected DialogChangePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView etPrice,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<DialogChangePriceBinding>inflateInternal(inflater, R.layout.dialog_change_price, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the dialog view is created detached.
    return ViewDataBinding.<DialogChangePriceBinding>inflateInternal(inflater, R.layout.dialog_change_price, null, false,
        component);
  }

  public static DialogChangePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from dialog_change_price.
    return (DialogChangePriceBinding) bind(component, view, R.layout.dialog_change_price);
  }
}
