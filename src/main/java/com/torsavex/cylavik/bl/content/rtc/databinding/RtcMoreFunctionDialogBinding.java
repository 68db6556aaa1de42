/*
 * Declares the binding for the more-function dialog, which exposes a single MoreFunctionView and
 * binds no variables. The inflate methods build the dialog layout and wrap it in this binding.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.moreFunction.MoreFunctionView;

public abstract class RtcMoreFunctionDialogBinding extends ViewDataBinding {
  @NonNull
  public final MoreFunctionView moreFunction;

  protected RtcMoreFunctionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoreFunctionView moreFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreFunction = moreFunction;
  }

  @NonNull
  public static RtcMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcMoreFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.rtc_more_function_dialog detached and with no parent, so the caller
    // attaches the root view itself.
    return ViewDataBinding.<RtcMoreFunctionDialogBinding>inflateInternal(inflater, R.layout.rtc_more_function_dialog, null, false, component);
  }
}
