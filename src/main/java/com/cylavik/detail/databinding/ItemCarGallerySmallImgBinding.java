/*
 * Abstract data-binding class for the small gallery image item layout: it holds three views
 * already located by id and a bindable url value. Every static inflate and bind overload ends in
 * the framework's inflateInternal or bind with R.layout.item_car_gallery_small_img, and the
 * shorter forms pass DataBindingUtil's default component. The concrete subclass supplies setUrl
 * and the rebinding logic, while getUrl just returns the stored field.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_car_gallery_small_img; ItemCarGallerySmallImgBindingImpl fills the views and variables.
 */
public abstract class ItemCarGallerySmallImgBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View categoryView;

  @NonNull
  public final android.view.View gridView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageView;

  @Bindable
  protected Object mUrl;

  /**
   * Takes the views the subclass has already located, so this class never searches the view
   * hierarchy itself.
   */
  protected ItemCarGallerySmallImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View categoryView,
      android.view.View gridView,
      com.facebook.drawee.view.SimpleDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.gridView = gridView;
    this.imageView = imageView;
  }

  public abstract void setUrl(@Nullable Object url);

  @Nullable
  public Object getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemCarGallerySmallImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarGallerySmallImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCarGallerySmallImgBinding>inflateInternal(inflater, R.layout.item_car_gallery_small_img, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCarGallerySmallImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarGallerySmallImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemCarGallerySmallImgBinding>inflateInternal(inflater, R.layout.item_car_gallery_small_img, null, false,
        component);
  }

  public static ItemCarGallerySmallImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCarGallerySmallImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_car_gallery_small_img, since bind picks the
    // binding class by that layout id.
    return (ItemCarGallerySmallImgBinding) bind(component, view, R.layout.item_car_gallery_small_img);
  }
}
