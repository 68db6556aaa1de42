/*
 * Holds one variable, a GiftInfoModel, for live_gift_tip_view_layout and declares no child view
 * fields. Instances come from the inflate overloads or from bind. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one,
 * and those call ViewDataBinding with this layout id. setModel is implemented by the subclass, and
 * getModel returns whatever it last stored.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for the gift tip, filled from the gift info.
 */
public abstract class LiveGiftTipViewLayoutBinding extends ViewDataBinding {

  /**
   * Null until setModel is called, and getModel returns the same reference.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel mModel;

  protected LiveGiftTipViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel model);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static LiveGiftTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGiftTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveGiftTipViewLayoutBinding>inflateInternal(inflater, R.layout.live_gift_tip_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGiftTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the overload that takes root and attachToRoot, this one creates a detached root by
    // calling the component overload with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveGiftTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveGiftTipViewLayoutBinding>inflateInternal(inflater, R.layout.live_gift_tip_view_layout, null, false, component);
  }

  public static LiveGiftTipViewLayoutBinding bind(@NonNull View view) {
    // Routes through the deprecated component overload and passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveGiftTipViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveGiftTipViewLayoutBinding)bind(component, view, R.layout.live_gift_tip_view_layout);
  }
}
