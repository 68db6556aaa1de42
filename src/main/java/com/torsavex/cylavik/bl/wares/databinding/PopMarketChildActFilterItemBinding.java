/*
 * Declares a binding over a title text, a filter grid and a root layout, with a bindable click
 * listener that a concrete subclass stores; it declares no setter or inflate method of its own.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class PopMarketChildActFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyGridView filterGrid;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected PopMarketChildActFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, MyGridView filterGrid, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.filterGrid = filterGrid;
    this.rootLayout = rootLayout;
  }
}
