/*
 * Declares the typed holder for the image-preview bottom bar layout. It holds a Fresco
 * SimpleDraweeView, two LinearLayouts and three TextViews, plus one bindable click handler. A
 * subclass fills the six final view fields through the constructor and implements setClickHandler.
 * Inflation goes through DataBindingUtil with the default or a given component, and bind wraps a
 * view already inflated from this layout.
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

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;

/**
 * Binding for R.layout.car_layout_image_preview_bottom; CarLayoutImagePreviewBottomBindingImpl fills the views and variables.
 */
public abstract class CarLayoutImagePreviewBottomBinding extends ViewDataBinding {
  /**
   * SimpleDraweeView loads through Fresco, which must be initialised before this layout is
   * inflated.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarDetailReducePrice;

  @NonNull
  public final android.widget.LinearLayout iconReducedPrice;

  @NonNull
  public final android.widget.LinearLayout layoutSeeAllConfig;

  @NonNull
  public final android.widget.TextView tvAllConfig;

  @NonNull
  public final android.widget.TextView tvAskPrice;

  @NonNull
  public final android.widget.TextView viewTwoButton;

  /**
   * Only getClickHandler reads it here; which views receive it is left to the subclass.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  /**
   * The subclass must pass views in this exact order; the three TextViews share a type, so a swap
   * would still compile.
   */
  protected CarLayoutImagePreviewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivCarDetailReducePrice,
      android.widget.LinearLayout iconReducedPrice,
      android.widget.LinearLayout layoutSeeAllConfig,
      android.widget.TextView tvAllConfig,
      android.widget.TextView tvAskPrice,
      android.widget.TextView viewTwoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarDetailReducePrice = ivCarDetailReducePrice;
    this.iconReducedPrice = iconReducedPrice;
    this.layoutSeeAllConfig = layoutSeeAllConfig;
    this.tvAllConfig = tvAllConfig;
    this.tvAskPrice = tvAskPrice;
    this.viewTwoButton = viewTwoButton;
  }

  /**
   * Implemented by the subclass so that setting the handler also marks it dirty and requests a
   * rebind.
   */
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static CarLayoutImagePreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarLayoutImagePreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout params.
    return DataBindingUtil.<CarLayoutImagePreviewBottomBinding>inflate(inflater, R.layout.car_layout_image_preview_bottom, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarLayoutImagePreviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarLayoutImagePreviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller places the returned root view.
    return DataBindingUtil.<CarLayoutImagePreviewBottomBinding>inflate(inflater, R.layout.car_layout_image_preview_bottom, null, false, component);
  }

  @NonNull
  public static CarLayoutImagePreviewBottomBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarLayoutImagePreviewBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for views inflated from this layout.
    return (CarLayoutImagePreviewBottomBinding) bind(component, view, R.layout.car_layout_image_preview_bottom);
  }
}
