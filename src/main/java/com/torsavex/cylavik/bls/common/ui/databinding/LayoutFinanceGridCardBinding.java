/*
 * Holds only the price grid view of the finance grid card layout. It declares no bindable
 * variables, so it serves as a typed holder for that grid.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_finance_grid_card: the finance price grid.
 */
public abstract class LayoutFinanceGridCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView gvPrice;

  /**
   * Stores gvPrice as given; there is no variable state to set up.
   */
  protected LayoutFinanceGridCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.GridView gvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPrice = gvPrice;
  }

  @NonNull
  public static LayoutFinanceGridCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding that DataBindingUtil maps to layout_finance_grid_card.
    return DataBindingUtil.inflate(inflater, com.torsavex.cylavik.bls.common.ui.R.layout.layout_finance_grid_card, root, attachToRoot);
  }
}
