/*
 * Holds one bindable value for the check-car warning dialog, the pop description model, and no
 * view fields, so callers reach its views through getRoot(). The subclass implements the setter,
 * and the getter returns the stored field. The inflate and bind factories all target
 * R.layout.rtc_check_car_warn_dialog, using the default component when none is given.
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
 * Binding for the check-car warning dialog, filled from the pop description.
 */
public abstract class RtcCheckCarWarnDialogBinding extends ViewDataBinding {

  /**
   * Protected so the subclass setter can write it directly; the getter returns this field.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.PopDescModel mPopDescModel;

  protected RtcCheckCarWarnDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view references are passed up, since the layout names no views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether setting the model also refreshes the views.
   */
  public abstract void setPopDescModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.PopDescModel popDescModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.PopDescModel getPopDescModel() {
    // Null until setPopDescModel has been called.
    return mPopDescModel;
  }

  @NonNull
  public static RtcCheckCarWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is used, so any component set through
    // DataBindingUtil.setDefaultComponent applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCheckCarWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params.
    return ViewDataBinding.<RtcCheckCarWarnDialogBinding>inflateInternal(inflater, R.layout.rtc_check_car_warn_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RtcCheckCarWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCheckCarWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no layout params from one.
    return ViewDataBinding.<RtcCheckCarWarnDialogBinding>inflateInternal(inflater, R.layout.rtc_check_car_warn_dialog, null, false, component);
  }

  public static RtcCheckCarWarnDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcCheckCarWarnDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rtc_check_car_warn_dialog inflated with data binding.
    return (RtcCheckCarWarnDialogBinding)bind(component, view, R.layout.rtc_check_car_warn_dialog);
  }
}
