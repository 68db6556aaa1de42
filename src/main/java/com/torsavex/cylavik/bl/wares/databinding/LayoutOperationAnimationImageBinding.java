/*
 * Exposes the single viewImage view of the operation animation image layout and declares an
 * untyped url variable. The inflate overloads supply missing arguments and call inflateInternal
 * with the layout resource, while bind wraps a view that is already inflated. The subclass that
 * the library returns stores the url in mUrl through setUrl. viewImage is final and set once in
 * the protected constructor.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_operation_animation_image; LayoutOperationAnimationImageBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutOperationAnimationImageBinding extends ViewDataBinding {
  /**
   * Typed as View, so image-specific calls need a cast first.
   */
  @NonNull
  public final android.view.View viewImage;

  /**
   * Holds whatever setUrl last received; the Object type means a string or any other value is
   * accepted.
   */
  @Nullable
  protected Object mUrl;

  /**
   * viewImage is slot 1 of the subclass's bindings array.
   */
  protected LayoutOperationAnimationImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View viewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
  }

  /**
   * Implemented by the subclass; the contract adds no type check on url.
   */
  public abstract void setUrl(@Nullable Object url);

  @NonNull
  public static LayoutOperationAnimationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOperationAnimationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still gives the root correct layout params without
    // adding it.
    return ViewDataBinding.<LayoutOperationAnimationImageBinding>inflateInternal(inflater, R.layout.layout_operation_animation_image, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutOperationAnimationImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOperationAnimationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOperationAnimationImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of layout_operation_animation_image.
    return (LayoutOperationAnimationImageBinding) bind(component, view, R.layout.layout_operation_animation_image);
  }
}
