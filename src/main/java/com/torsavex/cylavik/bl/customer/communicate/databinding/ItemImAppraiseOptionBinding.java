/*
 * Gives typed access to the item_im_appraise_option row. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, each with
 * this layout's resource id. DataBindingUtil's default component is filled in when the caller
 * gives none. The subclass passes the found TextView to the constructor, which stores it in
 * tvContent for callers to read.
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
 * Binding for R.layout.item_im_appraise_option; ItemImAppraiseOptionBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImAppraiseOptionBinding extends ViewDataBinding {
  /**
   * The TextView with id tv_content; it is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.TextView tvContent;

  protected ItemImAppraiseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  @NonNull
  public static ItemImAppraiseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here, the only place inflation names the layout id.
   */
  @NonNull
  public static ItemImAppraiseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImAppraiseOptionBinding>inflateInternal(inflater, R.layout.item_im_appraise_option, root, attachToRoot,
        component);
  }

  /**
   * No parent and attachToRoot false, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemImAppraiseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImAppraiseOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_im_appraise_option.
   */
  public static ItemImAppraiseOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImAppraiseOptionBinding) bind(component, view, R.layout.item_im_appraise_option);
  }
}
