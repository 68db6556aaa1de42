/*
 * Gives typed access to the confirm-car button layout: one linear layout, plus a model and a click
 * listener kept as bindable state. Both setters are implemented by the subclass, and both getters
 * return the stored fields, which are null until set. Every static factory targets
 * R.layout.rtc_check_confirm_btn_layout and uses the default component when none is passed.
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
 * Binding for the confirm-car button of the check room.
 */
public abstract class RtcCheckConfirmBtnLayoutBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor from the slot the subclass maps for confirm_ll.
   */
  @NonNull
  public final android.widget.LinearLayout confirmLl;

  /**
   * Protected so the subclass setter writes it directly; returned by getModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel mModel;

  /**
   * Kept for the layout; this class never attaches it to confirmLl itself.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected RtcCheckConfirmBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout confirmLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLl = confirmLl;
  }

  /**
   * The subclass decides whether a new model triggers a rebind.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel model);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel getModel() {
    // Null until setModel has been called.
    return mModel;
  }

  /**
   * The subclass stores the listener; whether it reaches a view depends on that subclass's
   * executeBindings.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns the last listener set, or null.
    return mOnClickListener;
  }

  @NonNull
  public static RtcCheckConfirmBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the component overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCheckConfirmBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<RtcCheckConfirmBtnLayoutBinding>inflateInternal(inflater, R.layout.rtc_check_confirm_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcCheckConfirmBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCheckConfirmBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached.
    return ViewDataBinding.<RtcCheckConfirmBtnLayoutBinding>inflateInternal(inflater, R.layout.rtc_check_confirm_btn_layout, null, false, component);
  }

  public static RtcCheckConfirmBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcCheckConfirmBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rtc_check_confirm_btn_layout inflated with data binding.
    return (RtcCheckConfirmBtnLayoutBinding)bind(component, view, R.layout.rtc_check_confirm_btn_layout);
  }
}
