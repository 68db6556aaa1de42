/*
 * Declares the binding for the no-data layout: an icon, a root layout, a message TextView and a
 * bindable click listener.
 */
package com.cylavik.querycondition.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDealNoDataBinding extends ViewDataBinding {
  /**
   * Only stored by the concrete binding; no view reads it during binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public final ImageView iconView;

  public final LinearLayout rootLayout;

  public final TextView noDataView;

  protected LayoutDealNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout rootLayout, TextView noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.noDataView = noDataView;
  }
}
