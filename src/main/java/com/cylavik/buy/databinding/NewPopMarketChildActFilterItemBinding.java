/*
 * Declares the views of a filter group row (a title, a MyGridView and the root layout) and a
 * clickListener slot that the subclass can set.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class NewPopMarketChildActFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the listener given to the subclass's setClickListener; it may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only keeps the views that the subclass looked up.
   */
  protected NewPopMarketChildActFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterTitle, MyGridView gridView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTitle = filterTitle;
    this.gridView = gridView;
    this.rootLayout = rootLayout;
  }
}
