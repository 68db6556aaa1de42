/*
 * Typed binding for R.layout.layout_rent_car_hook that exposes five views found by id and one
 * bindable click-listener variable. The concrete subclass passes the mapped views to the protected
 * constructor, which keeps them in final fields, and implements setClickListener; getClickListener
 * only reads the protected field that setter writes. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given, then let ViewDataBinding create the
 * binding for this layout id. Callers reach the views through the fields rather than by looking
 * them up.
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
 * Binding for R.layout.layout_rent_car_hook; LayoutRentCarHookBindingImpl fills the views and variables.
 */
public abstract class LayoutRentCarHookBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contentLayout;

  @NonNull
  public final android.view.View contentView;

  @NonNull
  public final android.view.View hookLayout;

  @NonNull
  public final android.widget.TextView iconTextView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView iconView;

  @Bindable
  protected com.oblalor.android.view.listener.OnInterceptMultiClickListener mClickListener;

  /**
   * The views are fixed once here, so a binding always refers to the views it was built with.
   */
  protected LayoutRentCarHookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentLayout,
      android.view.View contentView,
      android.view.View hookLayout,
      android.widget.TextView iconTextView,
      com.facebook.drawee.view.SimpleDraweeView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.hookLayout = hookLayout;
    this.iconTextView = iconTextView;
    this.iconView = iconView;
  }

  /**
   * The subclass version also marks the binding dirty, notifies property listeners and requests a
   * rebind.
   */
  public abstract void setClickListener(@Nullable com.oblalor.android.view.listener.OnInterceptMultiClickListener clickListener);

  @Nullable
  public com.oblalor.android.view.listener.OnInterceptMultiClickListener getClickListener() {
    // Null until a listener has been set.
    return mClickListener;
  }

  @NonNull
  public static LayoutRentCarHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component so all inflate overloads reach one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRentCarHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view out of root while still using root's layout params.
    return ViewDataBinding.<LayoutRentCarHookBinding>inflateInternal(inflater, R.layout.layout_rent_car_hook, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutRentCarHookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRentCarHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned view is detached and gets no parent layout params.
    return ViewDataBinding.<LayoutRentCarHookBinding>inflateInternal(inflater, R.layout.layout_rent_car_hook, null, false,
        component);
  }

  public static LayoutRentCarHookBinding bind(@NonNull View view) {
    // Uses the default component, then shares the cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRentCarHookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_rent_car_hook.
    return (LayoutRentCarHookBinding) bind(component, view, R.layout.layout_rent_car_hook);
  }
}
