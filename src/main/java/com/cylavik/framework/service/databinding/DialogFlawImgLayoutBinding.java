/*
 * Typed access to the PhotoView of the dialog_flaw_img_layout layout and one bindable click
 * listener typed Object, whose setter the subclass implements. Every inflate and bind overload
 * resolves R.layout.dialog_flaw_img_layout through ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() used when no component is passed.
 */
package com.cylavik.framework.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;

/**
 * Binding for R.layout.dialog_flaw_img_layout; DialogFlawImgLayoutBindingImpl fills the views and variables.
 */
public abstract class DialogFlawImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.awesome.vr.view.photoview.PhotoView photoView;

  /**
   * Null until setClickListener runs; getClickListener returns it as stored.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * The subclass passes the PhotoView it mapped from the inflated tree, with a _localFieldCount of
   * 0.
   */
  protected DialogFlawImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.awesome.vr.view.photoview.PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogFlawImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFlawImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFlawImgLayoutBinding>inflateInternal(inflater, R.layout.dialog_flaw_img_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogFlawImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFlawImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFlawImgLayoutBinding>inflateInternal(inflater, R.layout.dialog_flaw_img_layout, null, false,
        component);
  }

  /**
   * Binds a view already inflated from dialog_flaw_img_layout; the result is cast to this type.
   */
  public static DialogFlawImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFlawImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFlawImgLayoutBinding) bind(component, view, R.layout.dialog_flaw_img_layout);
  }
}
