/*
 * Holds typed references to the tips bar of layout_buy_car_tips: two text views, a close icon, a
 * close text button and the LinearLayout that contains them. The binding has no bindable
 * variables. Every inflate and bind overload passes this layout id to inflateInternal or bind, and
 * supplies DataBindingUtil's default component when the caller gives none. The constructor only
 * copies the views it is passed.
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
 * Binding for R.layout.layout_buy_car_tips; LayoutBuyCarTipsBindingImpl fills the views and variables.
 */
public abstract class LayoutBuyCarTipsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView selectText;

  @NonNull
  public final android.widget.TextView selectTv;

  @NonNull
  public final android.widget.ImageView tipsClose;

  @NonNull
  public final android.widget.TextView tipsCloseButton;

  @NonNull
  public final android.widget.LinearLayout tipsLl;

  /**
   * The views arrive in a fixed order. selectText, selectTv and tipsCloseButton are all TextView,
   * so swapping them still compiles but points fields at the wrong views.
   */
  protected LayoutBuyCarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView selectText,
      android.widget.TextView selectTv,
      android.widget.ImageView tipsClose,
      android.widget.TextView tipsCloseButton,
      android.widget.LinearLayout tipsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectText = selectText;
    this.selectTv = selectTv;
    this.tipsClose = tipsClose;
    this.tipsCloseButton = tipsCloseButton;
    this.tipsLl = tipsLl;
  }

  @NonNull
  public static LayoutBuyCarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBuyCarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutBuyCarTipsBinding>inflateInternal(inflater, R.layout.layout_buy_car_tips, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutBuyCarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBuyCarTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return a detached root for the caller to place.
    return ViewDataBinding.<LayoutBuyCarTipsBinding>inflateInternal(inflater, R.layout.layout_buy_car_tips, null, false,
        component);
  }

  public static LayoutBuyCarTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBuyCarTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_buy_car_tips, or the cast can fail.
    return (LayoutBuyCarTipsBinding) bind(component, view, R.layout.layout_buy_car_tips);
  }
}
