/*
 * Gives typed access to an inflated R.layout.wx_confirm_dialog_layout. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id, and the
 * data binding mapper creates the binding object. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers hand in one click listener through the abstract
 * setOnClickListener, which the subclass stores in mOnClickListener and applies on the next
 * rebind.
 */
package com.torsavex.beetle.mp.bsl.socialize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.socialize.R;

/**
 * Binding for R.layout.wx_confirm_dialog_layout; WxConfirmDialogLayoutBindingImpl fills the views.
 */
public abstract class WxConfirmDialogLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; getOnClickListener reads it back, and it stays null until
   * that setter runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @NonNull
  public final android.view.View llInfo;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; llInfo is the view
   * with id ll_info, taken from the mapped views.
   */
  protected WxConfirmDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
  }

  @NonNull
  public static WxConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WxConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WxConfirmDialogLayoutBinding>inflateInternal(inflater, R.layout.wx_confirm_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WxConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WxConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params come from no parent and the view is not
    // attached anywhere.
    return ViewDataBinding.<WxConfirmDialogLayoutBinding>inflateInternal(inflater, R.layout.wx_confirm_dialog_layout, null, false, component);
  }

  public static WxConfirmDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WxConfirmDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WxConfirmDialogLayoutBinding) bind(component, view, R.layout.wx_confirm_dialog_layout);
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
