/*
 * Provides the entry points for the dialog_im_wx_guide layout. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in the base bind with the same
 * id, so the instance returned is the Impl made for this layout. The layout exposes no view
 * handles, so the binding carries only its root and the click listener field.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.dialog_im_wx_guide; DialogImWxGuideBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class DialogImWxGuideBinding extends ViewDataBinding {
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  protected DialogImWxGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @NonNull
  public static DialogImWxGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImWxGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImWxGuideBinding>inflateInternal(inflater, R.layout.dialog_im_wx_guide, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogImWxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to add the root view
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogImWxGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogImWxGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_im_wx_guide, because the layout id
    // decides which binding class is created.
    return (DialogImWxGuideBinding) bind(component, view, R.layout.dialog_im_wx_guide);
  }
}
