/*
 * Declares the typed binding for fragment_carowner_top: one view, layoutTop, and two untyped
 * variables, carInfo and clickListener. The setters are abstract so the subclass can mark its
 * dirty bits and notify observers. The getters return whatever was last set, or null until then.
 * The inflate and bind overloads route to the library for this layout id, adding the default
 * component when none is passed.
 */
package com.cylavik.carowner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.carowner.R;

/**
 * Binding for R.layout.fragment_carowner_top; FragmentCarownerTopBindingImpl fills the views and variables.
 */
public abstract class FragmentCarownerTopBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutTop;

  /**
   * Typed as Object, so any value is accepted; code that reads it must cast it to what it expects.
   */
  @Bindable
  protected Object mCarInfo;

  @Bindable
  protected Object mClickListener;

  protected FragmentCarownerTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
  }

  /**
   * The subclass stores the value, ORs in dirty bit 0x1 and requests a rebind. setVariable with
   * BR.carInfo reaches the same path.
   */
  public abstract void setCarInfo(@Nullable Object carInfo);

  @Nullable
  public Object getCarInfo() {
    return mCarInfo;
  }

  /**
   * Works like setCarInfo, but sets dirty bit 0x2 and notifies BR.clickListener.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentCarownerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarownerTopBinding>inflateInternal(inflater, R.layout.fragment_carowner_top, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentCarownerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarownerTopBinding>inflateInternal(inflater, R.layout.fragment_carowner_top, null, false,
        component);
  }

  public static FragmentCarownerTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarownerTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCarownerTopBinding) bind(component, view, R.layout.fragment_carowner_top);
  }
}
