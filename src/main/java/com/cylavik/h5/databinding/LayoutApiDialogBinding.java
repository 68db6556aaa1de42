/*
 * Typed data binding for the layout_api_dialog layout. It exposes the layout's FrameLayout and one
 * click-listener variable, whose setter a subclass implements. The inflate overloads build a new
 * view tree from the layout, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.cylavik.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.h5.R;

/**
 * Binding for R.layout.layout_api_dialog; LayoutApiDialogBindingImpl fills the views and variables.
 */
public abstract class LayoutApiDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl;

  /**
   * Backing field returned by getOnClickListener; it is typed Object, so the binding does not
   * restrict which listener type is stored.
   */
  @Bindable
  protected Object mOnClickListener;

  protected LayoutApiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fl) {
    // The caller supplies _localFieldCount, the number of observable fields the base class tracks
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutApiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutApiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller chooses the parent and attach flag; the layout id selects which layout is
    // inflated.
    return ViewDataBinding.<LayoutApiDialogBinding>inflateInternal(inflater, R.layout.layout_api_dialog, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutApiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutApiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, without layout params from
    // any parent.
    return ViewDataBinding.<LayoutApiDialogBinding>inflateInternal(inflater, R.layout.layout_api_dialog, null, false,
        component);
  }

  public static LayoutApiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutApiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from layout_api_dialog, whose id is passed so the base
    // class builds the matching binding.
    return (LayoutApiDialogBinding) bind(component, view, R.layout.layout_api_dialog);
  }
}
