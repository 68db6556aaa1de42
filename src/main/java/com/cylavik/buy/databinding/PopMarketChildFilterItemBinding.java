/*
 * Declares the views of one child filter group (a title, a grid of choices and the enclosing
 * container) plus a bindable click listener field. The constructor only stores the views that the
 * concrete binding resolves.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class PopMarketChildFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected PopMarketChildFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterTitle, MyGridView gridView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTitle = filterTitle;
    this.gridView = gridView;
    this.container = container;
  }
}
