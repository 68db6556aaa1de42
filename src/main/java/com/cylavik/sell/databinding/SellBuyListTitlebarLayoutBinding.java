/*
 * Declares the binding for a title bar layout with an ImageView ivBack, a TextView tvTitle and one
 * bindable variable, a View.OnClickListener. The static inflate and bind overloads create or
 * attach a binding for R.layout.sell_buy_list_titlebar_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass supplies the two
 * views through the constructor and implements setClickListener, whose value getClickListener
 * reads back from mClickListener.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.sell_buy_list_titlebar_layout; SellBuyListTitlebarLayoutBindingImpl fills the views and variables.
 */
public abstract class SellBuyListTitlebarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * ivBack and tvTitle are the views the subclass found with mapBindings; they are kept as final
   * fields for direct access.
   */
  protected SellBuyListTitlebarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the listener, marks it dirty and queues a rebind that hands it to
   * ivBack.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static SellBuyListTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellBuyListTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SellBuyListTitlebarLayoutBinding>inflateInternal(inflater, R.layout.sell_buy_list_titlebar_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SellBuyListTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellBuyListTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SellBuyListTitlebarLayoutBinding>inflateInternal(inflater, R.layout.sell_buy_list_titlebar_layout, null, false,
        component);
  }

  public static SellBuyListTitlebarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SellBuyListTitlebarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (SellBuyListTitlebarLayoutBinding) bind(component, view, R.layout.sell_buy_list_titlebar_layout);
  }
}
