/*
 * Abstract binding for the toast shell layout, exposing its icon image and message text view as
 * non-null final fields that the constructor sets once; a subclass supplies the binding logic.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UcLayoutToastShellViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView toast;

  protected UcLayoutToastShellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView toast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toast = toast;
  }
}
