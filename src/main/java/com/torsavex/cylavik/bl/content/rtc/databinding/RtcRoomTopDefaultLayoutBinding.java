/*
 * Declares the binding for one top button layout. It holds a Fresco SimpleDraweeView and one
 * bindable variable, an RtcOptionItemModel, whose setter a subclass supplies. The inflate
 * overloads resolve to ViewDataBinding.inflateInternal with R.layout.rtc_room_top_default_layout,
 * with or without a parent. The bind overloads wrap a view already inflated from that layout, and
 * those without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for one top button of the live room, drawn from an option item.
 */
public abstract class RtcRoomTopDefaultLayoutBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor; it is the only view this binding exposes.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView draweeViewBtn;

  /**
   * Holds what setModel last stored, and is null until a caller sets it.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel mModel;

  protected RtcRoomTopDefaultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView draweeViewBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeViewBtn = draweeViewBtn;
  }

  /**
   * Whether a new model reaches the view depends on the subclass;
   * RtcRoomTopDefaultLayoutBindingImpl only stores it.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static RtcRoomTopDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcRoomTopDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RtcRoomTopDefaultLayoutBinding>inflateInternal(inflater, R.layout.rtc_room_top_default_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcRoomTopDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcRoomTopDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RtcRoomTopDefaultLayoutBinding>inflateInternal(inflater, R.layout.rtc_room_top_default_layout, null, false, component);
  }

  public static RtcRoomTopDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcRoomTopDefaultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RtcRoomTopDefaultLayoutBinding)bind(component, view, R.layout.rtc_room_top_default_layout);
  }
}
