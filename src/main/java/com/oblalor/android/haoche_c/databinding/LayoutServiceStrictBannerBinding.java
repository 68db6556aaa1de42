/*
 * Declares the binding type for R.layout.layout_service_strict_banner. It holds two bindable
 * variables, an AdModel and a click listener, and static factories that either inflate the layout
 * or wrap a view already inflated from it. The setters are abstract, so a concrete subclass
 * decides how a new value reaches the views. The getters here only read back the protected fields.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the full overloads.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_service_strict_banner; LayoutServiceStrictBannerBindingImpl fills the views and variables.
 */
public abstract class LayoutServiceStrictBannerBinding extends ViewDataBinding {
  @Bindable
  protected com.oblalor.android.network.model.AdModel mAdModel;

  /**
   * Typed as Object, so any listener type can be stored; nothing in this class casts or calls it.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * _localFieldCount is the number of observable slots the base class sets up for change tracking;
   * it is passed through unchanged.
   */
  protected LayoutServiceStrictBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdModel(@Nullable com.oblalor.android.network.model.AdModel adModel);

  @Nullable
  public com.oblalor.android.network.model.AdModel getAdModel() {
    return mAdModel;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutServiceStrictBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutServiceStrictBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutServiceStrictBannerBinding>inflateInternal(inflater, R.layout.layout_service_strict_banner, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutServiceStrictBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static LayoutServiceStrictBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutServiceStrictBannerBinding>inflateInternal(inflater, R.layout.layout_service_strict_banner, null, false,
        component);
  }

  public static LayoutServiceStrictBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutServiceStrictBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper pick the binding built for this layout; the
    // result is then cast to this abstract type.
    return (LayoutServiceStrictBannerBinding) bind(component, view, R.layout.layout_service_strict_banner);
  }
}
