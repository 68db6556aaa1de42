/*
 * Abstract binding of the keep card: seven views and two bindable variables, a CarKeep model and a
 * click listener. Callers inflate or bind through the static factories, then pass data through the
 * abstract setters that a subclass implements. The getters read back the protected fields.
 * Factories called without a component use DataBindingUtil's default.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;

/**
 * Binding for R.layout.voice_call_right_keep_view, the keep card of the voice call's right panel;
 * VoiceCallRightKeepViewBindingImpl fills the views from carKeep and wires the button to
 * clickListener.
 */
public abstract class VoiceCallRightKeepViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView label1View;

  @NonNull
  public final TextView label2View;

  /**
   * The icons are Fresco SimpleDraweeViews, not plain ImageViews.
   */
  @NonNull
  public final SimpleDraweeView icon1View;

  @NonNull
  public final SimpleDraweeView icon2View;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected VoiceCallContentModel.CarKeep mCarKeep;

  /**
   * Same rules as mCarKeep: bindable, and null until stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views must arrive in this order; the five TextViews share a type, so a swapped argument
   * would still compile but fill the wrong field.
   */
  protected VoiceCallRightKeepViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonView, TextView label1View, TextView label2View, SimpleDraweeView icon1View,
      SimpleDraweeView icon2View, TextView tipView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.label1View = label1View;
    this.label2View = label2View;
    this.icon1View = icon1View;
    this.icon2View = icon2View;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  /**
   * Abstract: the subclass decides how the model reaches the views; null is allowed.
   */
  public abstract void setCarKeep(@Nullable VoiceCallContentModel.CarKeep carKeep);

  @Nullable
  public VoiceCallContentModel.CarKeep getCarKeep() {
    // Returns whatever mCarKeep holds, null before any model is stored.
    return mCarKeep;
  }

  /**
   * Abstract like setCarKeep; a null listener is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns whatever mClickListener holds, null before any listener is stored.
    return mClickListener;
  }

  @NonNull
  public static VoiceCallRightKeepViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceCallRightKeepViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightKeepViewBinding>inflateInternal(inflater, R.layout.voice_call_right_keep_view, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent, so the card comes back detached.
   */
  @NonNull
  public static VoiceCallRightKeepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceCallRightKeepViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightKeepViewBinding>inflateInternal(inflater, R.layout.voice_call_right_keep_view, null, false,
        component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static VoiceCallRightKeepViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VoiceCallRightKeepViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding made for this layout id.
    return (VoiceCallRightKeepViewBinding) bind(component, view, R.layout.voice_call_right_keep_view);
  }
}
