/*
 * Exposes typed handles to an error panel's views (a failure image, the panel container, a refresh
 * text button and a message text) plus one bindable click listener. Subclasses find the views and
 * implement the setter that routes the listener to the refresh button.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView tvNoDataOne;


  @Bindable
  protected View.OnClickListener onClickListener;


  protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoadFailed, LinearLayout llError, TextView refreshButton, TextView tvNoDataOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadFailed = ivLoadFailed;
    this.llError = llError;
    this.refreshButton = refreshButton;
    this.tvNoDataOne = tvNoDataOne;
  }

  /**
   * Implementations store the listener and request a rebind. A null value makes refresh clicks do
   * nothing.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
