/*
 * Holds typed references to the five views of the layout_baomai_dialog layout, and creates them
 * either by inflating the layout or by binding a view tree that already exists. The inflate
 * overloads that take no component pass DataBindingUtil's default component on to the overloads
 * that call inflateInternal, so every inflate path uses the same layout id. The bind overloads do
 * the same for a view that is already inflated. The constructor only stores the views it is given,
 * so the concrete subclass decides which view lands in which field.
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
 * Binding for R.layout.layout_baomai_dialog; LayoutBaomaiDialogBindingImpl fills the views and variables.
 */
public abstract class LayoutBaomaiDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAd;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Takes the views in a fixed order: cancel, close, confirm, image, text. cancelButton and
   * confirmButton are both Button, so a subclass that swaps them still compiles but points each
   * field at the other view.
   */
  protected LayoutBaomaiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      android.widget.ImageButton closeButton,
      android.widget.Button confirmButton,
      com.facebook.drawee.view.SimpleDraweeView ivAd,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.ivAd = ivAd;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutBaomaiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBaomaiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaomaiDialogBinding>inflateInternal(inflater, R.layout.layout_baomai_dialog, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutBaomaiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBaomaiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the root comes back attached to no view group
    // and the caller must place it.
    return ViewDataBinding.<LayoutBaomaiDialogBinding>inflateInternal(inflater, R.layout.layout_baomai_dialog, null, false,
        component);
  }

  public static LayoutBaomaiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBaomaiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_baomai_dialog, and the layout id
    // passed here is that same resource.
    return (LayoutBaomaiDialogBinding) bind(component, view, R.layout.layout_baomai_dialog);
  }
}
