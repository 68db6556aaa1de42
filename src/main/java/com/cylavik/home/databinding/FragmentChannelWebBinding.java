/*
 * Binding for the fragment_channel_web layout. It exposes the root AdvancedGestureContainer as fl
 * and holds four @Bindable variables: two booleans and two nullable strings. Getters read the
 * protected fields directly, while the setters are abstract, so the concrete subclass decides what
 * a write does. The inflate and bind overloads route to ViewDataBinding with
 * R.layout.fragment_channel_web, using DataBindingUtil's default component when none is given.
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

import com.torsavex.cylavik.bls.common.ui.AdvancedGestureContainer;
import com.cylavik.home.R;

public abstract class FragmentChannelWebBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedGestureContainer fl;

  /**
   * The booleans start false and stay so until a setter or setVariable writes them.
   */
  @Bindable
  protected boolean mIsDebug;

  @Bindable
  protected boolean mIsUseX5;

  /**
   * Null until set.
   */
  @Bindable
  protected String mLoadCostTime;

  @Bindable
  protected String mTag;

  /**
   * Only one view is passed because the layout's root is the sole exposed view.
   */
  protected FragmentChannelWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedGestureContainer fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
  }

  @NonNull
  public static FragmentChannelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChannelWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public boolean getIsDebug() {
    return mIsDebug;
  }

  public boolean getIsUseX5() {
    return mIsUseX5;
  }

  @Nullable
  public String getLoadCostTime() {
    return mLoadCostTime;
  }

  /**
   * Returns the bound string variable, not a view tag.
   */
  @Nullable
  public String getTag() {
    return mTag;
  }

  /**
   * Abstract, so the subclass decides whether a write also schedules a rebind.
   */
  public abstract void setIsDebug(boolean isDebug);

  public abstract void setIsUseX5(boolean isUseX5);

  public abstract void setLoadCostTime(@Nullable String loadCostTime);

  public abstract void setTag(@Nullable String tag);

  @Deprecated
  @NonNull
  public static FragmentChannelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelWebBinding>inflateInternal(inflater, R.layout.fragment_channel_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChannelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, as in the one-argument inflate.
    return ViewDataBinding.<FragmentChannelWebBinding>inflateInternal(inflater, R.layout.fragment_channel_web, null, false, component);
  }

  @Deprecated
  public static FragmentChannelWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelWebBinding)bind(component, view, R.layout.fragment_channel_web);
  }
}
