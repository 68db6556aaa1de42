/*
 * Holds two views of the safeguard item layout and three untyped bindable inputs: an image URL, a
 * left item and a right item. The views are fixed at construction. The inputs change only through
 * the abstract setters and are read back through getters. Static inflate and bind methods create
 * the binding or attach it to an existing view.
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
 * Binding for R.layout.item_safe_guard_layout; ItemSafeGuardLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemSafeGuardLayoutBinding extends ViewDataBinding {
  /**
   * Both view fields are typed as View, so callers must cast to use layout-specific or
   * image-specific methods.
   */
  @NonNull
  public final android.view.View infoLayout;

  @NonNull
  public final android.view.View ivCarImg;

  /**
   * Declared as Object, so any value, including null, can be stored, and the getter returns it
   * uncast.
   */
  @Bindable
  protected Object mImageUrl;

  @Bindable
  protected Object mItemLeft;

  @Bindable
  protected Object mItemRight;

  /**
   * Views arrive in the order infoLayout, ivCarImg.
   */
  protected ItemSafeGuardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View infoLayout,
      android.view.View ivCarImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.ivCarImg = ivCarImg;
  }

  /**
   * ItemSafeGuardLayoutBindingImpl stores the value in mImageUrl, sets dirty bit 0x1 and requests
   * a rebind.
   */
  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  /**
   * The concrete binding uses dirty bit 0x2 for this value.
   */
  public abstract void setItemLeft(@Nullable Object itemLeft);

  @Nullable
  public Object getItemLeft() {
    return mItemLeft;
  }

  /**
   * The concrete binding uses dirty bit 0x4 for this value.
   */
  public abstract void setItemRight(@Nullable Object itemRight);

  @Nullable
  public Object getItemRight() {
    return mItemRight;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemSafeGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ItemSafeGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSafeGuardLayoutBinding>inflateInternal(inflater, R.layout.item_safe_guard_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSafeGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSafeGuardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSafeGuardLayoutBinding>inflateInternal(inflater, R.layout.item_safe_guard_layout, null, false,
        component);
  }

  /**
   * The view must have been inflated from item_safe_guard_layout.
   */
  public static ItemSafeGuardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSafeGuardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSafeGuardLayoutBinding) bind(component, view, R.layout.item_safe_guard_layout);
  }
}
