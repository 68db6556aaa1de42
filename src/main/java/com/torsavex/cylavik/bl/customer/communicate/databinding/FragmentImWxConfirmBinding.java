/*
 * Exposes the handles and variables of the wx confirm layout: two image views, a content View, a
 * Fresco SimpleDraweeView, a warning text and two clickable LinearLayouts, along with a
 * WxConfirmModel and a click listener. Instances come from inflate or bind, which pass the layout
 * id to ViewDataBinding so that the Impl is constructed with its views already found. The abstract
 * setters live there, and the getters here read the protected fields. The view fields are final,
 * which ties the object to the single tree it was made from.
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
 * Binding for R.layout.fragment_im_wx_confirm; FragmentImWxConfirmBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class FragmentImWxConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView sdvTop;

  @NonNull
  public final android.widget.ImageView sdvBottom;

  /**
   * Typed only as View, so callers must cast it before using layout-specific methods.
   */
  @NonNull
  public final android.view.View rlContent;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvVip;

  @NonNull
  public final android.widget.TextView tvWarn;

  @NonNull
  public final android.widget.LinearLayout llClose;

  @NonNull
  public final android.widget.LinearLayout llButton;

  /**
   * Null until setModel runs, and null again if null is set; getModel returns exactly what was
   * stored.
   */
  @Nullable
  protected com.torsavex.cylavik.bls.common.model.ConfigureModel.WxConfirmModel mModel;

  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  protected FragmentImWxConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView sdvTop,
      android.widget.ImageView sdvBottom,
      android.view.View rlContent,
      com.facebook.drawee.view.SimpleDraweeView sdvVip,
      android.widget.TextView tvWarn,
      android.widget.LinearLayout llClose,
      android.widget.LinearLayout llButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvTop = sdvTop;
    this.sdvBottom = sdvBottom;
    this.rlContent = rlContent;
    this.sdvVip = sdvVip;
    this.tvWarn = tvWarn;
    this.llClose = llClose;
    this.llButton = llButton;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ConfigureModel.WxConfirmModel model);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ConfigureModel.WxConfirmModel getModel() {
    return mModel;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns the stored reference directly, without waiting for the pending bind pass.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentImWxConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImWxConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImWxConfirmBinding>inflateInternal(inflater, R.layout.fragment_im_wx_confirm, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentImWxConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller decides where the root view goes.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImWxConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImWxConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of fragment_im_wx_confirm.
    return (FragmentImWxConfirmBinding) bind(component, view, R.layout.fragment_im_wx_confirm);
  }
}
