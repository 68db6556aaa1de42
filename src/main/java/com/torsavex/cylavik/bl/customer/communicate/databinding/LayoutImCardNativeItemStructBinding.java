/*
 * Abstract data-binding class for the native card item layout. It exposes no views, only a struct
 * variable, and it offers static inflate and bind factories. The inflate overloads without a
 * component use DataBindingUtil's default one, and all of them end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads pass the same id to
 * ViewDataBinding.bind and cast the result.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.layout_im_card_native_item_struct; LayoutImCardNativeItemStructBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutImCardNativeItemStructBinding extends ViewDataBinding {
  /**
   * Set through setStruct in the subclass. It is typed as Object, so callers can pass any value or
   * null and nothing here checks it.
   */
  @Nullable
  protected Object mStruct;

  protected LayoutImCardNativeItemStructBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStruct(@Nullable Object struct);

  @NonNull
  public static LayoutImCardNativeItemStructBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImCardNativeItemStructBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to root, and the binding is returned in both
    // cases.
    return ViewDataBinding.<LayoutImCardNativeItemStructBinding>inflateInternal(inflater, R.layout.layout_im_card_native_item_struct, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImCardNativeItemStructBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root gets no layout params from its layout, so
    // the caller attaches it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImCardNativeItemStructBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImCardNativeItemStructBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the cast narrows the result to this
    // type.
    return (LayoutImCardNativeItemStructBinding) bind(component, view, R.layout.layout_im_card_native_item_struct);
  }
}
