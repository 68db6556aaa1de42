/*
 * Declares the typed handle for layout_im_hook_image: one SimpleDraweeView plus two bindable
 * values, a click listener and an image URL, whose setters the implementation supplies. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id.
 * Each one uses the default DataBindingComponent when the caller gives none, and casts the result
 * to this type.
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
 * Binding for R.layout.layout_im_hook_image; LayoutImHookImageBindingImpl fills the views and variables.
 */
public abstract class LayoutImHookImageBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imHookAnimIv;

  /**
   * Only the implementation's setClickListener writes this field; getClickListener returns it as
   * stored, which may be null.
   */
  @Bindable
  protected com.oblalor.android.view.listener.OnInterceptMultiClickListener mClickListener;

  /**
   * Holds the URL exactly as it was set, null included.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected LayoutImHookImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView imHookAnimIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHookAnimIv = imHookAnimIv;
  }

  public abstract void setClickListener(@Nullable com.oblalor.android.view.listener.OnInterceptMultiClickListener clickListener);

  @Nullable
  public com.oblalor.android.view.listener.OnInterceptMultiClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static LayoutImHookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component argument fall through to
    // DataBindingUtil.getDefaultComponent(), which may return null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImHookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged; the binding is built for
    // whatever view comes back from this layout.
    return ViewDataBinding.<LayoutImHookImageBinding>inflateInternal(inflater, R.layout.layout_im_hook_image, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutImHookImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImHookImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form always inflates with no parent and attachToRoot false, so the caller must add the
    // returned root to a layout itself.
    return ViewDataBinding.<LayoutImHookImageBinding>inflateInternal(inflater, R.layout.layout_im_hook_image, null, false,
        component);
  }

  public static LayoutImHookImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImHookImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view and this layout id is of this type.
    return (LayoutImHookImageBinding) bind(component, view, R.layout.layout_im_hook_image);
  }
}
