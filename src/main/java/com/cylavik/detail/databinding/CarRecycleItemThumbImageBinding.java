/*
 * Declares the typed holder for one thumbnail row: a SimpleDraweeView plus two bindable variables,
 * a click listener and an image URL typed as Object. The subclass implements both setters so that
 * each records its change and schedules a rebind, and the getters only return the stored values.
 * inflate and bind create an instance from a LayoutInflater or from a view inflated from this
 * layout. They use DataBindingUtil's default component when none is given.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.car_recycle_item_thumb_image; CarRecycleItemThumbImageBindingImpl fills the views and variables.
 */
public abstract class CarRecycleItemThumbImageBinding extends ViewDataBinding {
  /**
   * Fresco must be initialised before a layout with this view is inflated.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbImage;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * It is typed as Object, so any value is accepted and whoever reads it must cast.
   */
  @Bindable
  protected Object mImageUrl;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected CarRecycleItemThumbImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
  }

  /**
   * Implemented by the subclass, which sets the listener's dirty bit and requests a rebind.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented by the subclass, which sets its own dirty bit and requests a rebind.
   */
  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static CarRecycleItemThumbImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarRecycleItemThumbImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<CarRecycleItemThumbImageBinding>inflateInternal(inflater, R.layout.car_recycle_item_thumb_image, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarRecycleItemThumbImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarRecycleItemThumbImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller, typically an adapter, adds the row.
    return ViewDataBinding.<CarRecycleItemThumbImageBinding>inflateInternal(inflater, R.layout.car_recycle_item_thumb_image, null, false,
        component);
  }

  public static CarRecycleItemThumbImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarRecycleItemThumbImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (CarRecycleItemThumbImageBinding) bind(component, view, R.layout.car_recycle_item_thumb_image);
  }
}
