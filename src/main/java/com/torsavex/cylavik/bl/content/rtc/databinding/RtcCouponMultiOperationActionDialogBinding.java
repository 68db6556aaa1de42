/*
 * Gives typed access to R.layout.rtc_coupon_multi_operation_action_dialog, with no view fields or
 * variables. The inflate overloads end in ViewDataBinding.inflateInternal for that layout, and the
 * bind overloads end in bind for it. The default component is used whenever none is passed.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for R.layout.rtc_coupon_multi_operation_action_dialog; RtcCouponMultiOperationActionDialogBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class RtcCouponMultiOperationActionDialogBinding extends ViewDataBinding {
  protected RtcCouponMultiOperationActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view references are passed up, so callers reach the views through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RtcCouponMultiOperationActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcCouponMultiOperationActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<RtcCouponMultiOperationActionDialogBinding>inflateInternal(inflater, R.layout.rtc_coupon_multi_operation_action_dialog, root, attachToRoot,
        component);
  }

  @NonNull
  public static RtcCouponMultiOperationActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give a detached view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RtcCouponMultiOperationActionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RtcCouponMultiOperationActionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout inflated with data binding; the result is cast to
    // this type.
    return (RtcCouponMultiOperationActionDialogBinding) bind(component, view, R.layout.rtc_coupon_multi_operation_action_dialog);
  }
}
