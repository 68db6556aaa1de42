/*
 * Exposes the icon ImageView and label TextView of a toast layout. The subclass locates both
 * views, and this class declares no bindable variables or setters.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToastShellViewBinding extends ViewDataBinding {

  public final ImageView iconView;

  public final TextView labelView;

  protected LayoutToastShellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
