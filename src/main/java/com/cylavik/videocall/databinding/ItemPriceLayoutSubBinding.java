/*
 * Exposes three views of the price sub-item layout: a tag label view and two discount text views.
 * It provides static inflate and bind entry points for that layout. No bindable variables are
 * declared, so callers set text and visibility on the view fields directly.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;

/**
 * Binding for R.layout.item_price_layout_sub; ItemPriceLayoutSubBindingImpl fills the views and variables.
 */
public abstract class ItemPriceLayoutSubBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View layoutTagLabel;

  @NonNull
  public final android.widget.TextView tvDiscountLabel;

  @NonNull
  public final android.widget.TextView tvDiscountText;

  /**
   * Views arrive in the order layoutTagLabel, tvDiscountLabel, tvDiscountText.
   */
  protected ItemPriceLayoutSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutTagLabel,
      android.widget.TextView tvDiscountLabel,
      android.widget.TextView tvDiscountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTagLabel = layoutTagLabel;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountText = tvDiscountText;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemPriceLayoutSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ItemPriceLayoutSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceLayoutSubBinding>inflateInternal(inflater, R.layout.item_price_layout_sub, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static ItemPriceLayoutSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPriceLayoutSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceLayoutSubBinding>inflateInternal(inflater, R.layout.item_price_layout_sub, null, false,
        component);
  }

  /**
   * The view must have been inflated from item_price_layout_sub.
   */
  public static ItemPriceLayoutSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPriceLayoutSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPriceLayoutSubBinding) bind(component, view, R.layout.item_price_layout_sub);
  }
}
