/*
 * Declares the binding type for the banner fragment layout, with an ad model and a click listener
 * as bindable variables. Its factories either inflate R.layout.fragment_banner or bind an existing
 * view. No child views are exposed; the subclass supplies the setters that store each value and
 * request a rebind.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.fragment_banner; FragmentBannerBindingImpl fills the views and variables.
 */
public abstract class FragmentBannerBinding extends ViewDataBinding {
  /**
   * Both variables are null until their setter runs. The getters return whatever was last stored,
   * null included.
   */
  @Bindable
  protected com.cylavik.framework.core.service.BannerService.AdModel mAdModel;

  @Bindable
  protected Object mClickListener;

  /**
   * No view references are passed, so this binding keeps no view fields beyond what the base class
   * holds.
   */
  protected FragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdModel(@Nullable com.cylavik.framework.core.service.BannerService.AdModel adModel);

  @Nullable
  public com.cylavik.framework.core.service.BannerService.AdModel getAdModel() {
    return mAdModel;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the default component with the caller's choice of parent and attachment.
    // All overloads end in inflateInternal or bind with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, R.layout.fragment_banner, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and its XML layout parameters are
    // not applied.
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, R.layout.fragment_banner, null, false,
        component);
  }

  public static FragmentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBannerBinding) bind(component, view, R.layout.fragment_banner);
  }
}
