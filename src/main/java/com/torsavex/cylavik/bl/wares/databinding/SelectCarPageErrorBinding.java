/*
 * Declares the binding for the car-selection page's error view, exposing its root LinearLayout,
 * failure image and refresh button as fields. It holds no bindable variables, so callers use only
 * the view references.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectCarPageErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView refreshButton;

  protected SelectCarPageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoadFailed, LinearLayout llError, TextView refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadFailed = ivLoadFailed;
    this.llError = llError;
    this.refreshButton = refreshButton;
  }
}
