/*
 * Declares the binding type for layout_recommend_window, with two bindable values, an
 * OnInterceptMultiClickListener and a FloatWindowData, plus static factories. Each value has a
 * getter that returns the protected field as it stands and an abstract setter that
 * LayoutRecommendWindowBindingImpl implements. The inflate overloads create the view tree, and the
 * bind overloads wrap an already inflated view. The forms without a component use the default one.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.layout_recommend_window; LayoutRecommendWindowBindingImpl fills the views and variables.
 */
public abstract class LayoutRecommendWindowBinding extends ViewDataBinding {
  /**
   * Null until a setter stores a listener; getClickListener returns the field as it stands.
   */
  @Bindable
  protected com.oblalor.android.view.listener.OnInterceptMultiClickListener mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.home.FloatWindowData mWindowData;

  protected LayoutRecommendWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LayoutRecommendWindowBindingImpl stores the listener, sets dirty bit 0x1, notifies
   * BR.clickListener and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable com.oblalor.android.view.listener.OnInterceptMultiClickListener clickListener);

  @Nullable
  public com.oblalor.android.view.listener.OnInterceptMultiClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The matching implementation uses dirty bit 0x2 and notifies BR.windowData.
   */
  public abstract void setWindowData(@Nullable com.oblalor.android.network.model.home.FloatWindowData windowData);

  @Nullable
  public com.oblalor.android.network.model.home.FloatWindowData getWindowData() {
    return mWindowData;
  }

  @NonNull
  public static LayoutRecommendWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendWindowBinding>inflateInternal(inflater, R.layout.layout_recommend_window, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutRecommendWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecommendWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the new view comes back detached.
    return ViewDataBinding.<LayoutRecommendWindowBinding>inflateInternal(inflater, R.layout.layout_recommend_window, null, false,
        component);
  }

  public static LayoutRecommendWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecommendWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecommendWindowBinding) bind(component, view, R.layout.layout_recommend_window);
  }
}
