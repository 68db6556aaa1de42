/*
 * Typed binding for R.layout.layout_search_mirror that exposes five views found by id and a
 * click-listener variable typed as plain Object. The subclass supplies the views through the
 * protected constructor and implements the setter, while getClickListener returns whatever that
 * setter last stored. Static inflate and bind overloads default the binding component from
 * DataBindingUtil, then hand this layout id to ViewDataBinding to build the concrete binding.
 * Because the variable is an Object, any value is accepted, and the code that reads it decides
 * what it must be.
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
 * Binding for R.layout.layout_search_mirror; LayoutSearchMirrorBindingImpl fills the views and variables.
 */
public abstract class LayoutSearchMirrorBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor from the subclass's mapped array.
   */
  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.ImageView layoutSearchIcon;

  @NonNull
  public final android.widget.FrameLayout searchFl;

  @NonNull
  public final android.widget.FrameLayout searchFrame;

  @NonNull
  public final android.widget.LinearLayout searchIconLayout;

  @Bindable
  protected Object mClickListener;

  /**
   * Stores the five mapped views; the final fields keep them for the life of the binding.
   */
  protected LayoutSearchMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hintText,
      android.widget.ImageView layoutSearchIcon,
      android.widget.FrameLayout searchFl,
      android.widget.FrameLayout searchFrame,
      android.widget.LinearLayout searchIconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.layoutSearchIcon = layoutSearchIcon;
    this.searchFl = searchFl;
    this.searchFrame = searchFrame;
    this.searchIconLayout = searchIconLayout;
  }

  /**
   * The subclass version marks the binding dirty, notifies observers and requests a rebind.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    // Null until a listener has been set; the caller must cast it to the type it expects.
    return mClickListener;
  }

  @NonNull
  public static LayoutSearchMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component so every inflate path ends in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, but root still shapes its layout
    // params.
    return ViewDataBinding.<LayoutSearchMirrorBinding>inflateInternal(inflater, R.layout.layout_search_mirror, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSearchMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view returns detached and without parent layout params.
    return ViewDataBinding.<LayoutSearchMirrorBinding>inflateInternal(inflater, R.layout.layout_search_mirror, null, false,
        component);
  }

  public static LayoutSearchMirrorBinding bind(@NonNull View view) {
    // Shares the cast below after filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from layout_search_mirror.
    return (LayoutSearchMirrorBinding) bind(component, view, R.layout.layout_search_mirror);
  }
}
