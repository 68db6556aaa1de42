/*
 * Declares the binding for R.layout.new_pop_market_child_filter_item. It holds four view
 * references, two TextViews, a LinearLayout and a MyGridView, in public final fields, with no
 * bindable variables. A concrete subclass supplies the views through the protected constructor.
 * The static inflate overloads build the views from the layout, and the bind overloads wrap a view
 * tree already inflated from it. Both use DataBindingUtil.getDefaultComponent() when the caller
 * passes no component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.new_pop_market_child_filter_item; NewPopMarketChildFilterItemBindingImpl fills the views and variables.
 */
public abstract class NewPopMarketChildFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filterTitle;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.MyGridView gridView;

  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * filterTitle and tvTitle are both TextView, so swapping them compiles; the argument order has
   * to match the intended field.
   */
  protected NewPopMarketChildFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView filterTitle,
      com.torsavex.cylavik.bls.common.ui.MyGridView gridView,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTitle = filterTitle;
    this.gridView = gridView;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NewPopMarketChildFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false with a non-null root uses root only for layout
   * parameters.
   */
  @NonNull
  public static NewPopMarketChildFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPopMarketChildFilterItemBinding>inflateInternal(inflater, R.layout.new_pop_market_child_filter_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static NewPopMarketChildFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless form: the returned view is unattached, and root layout_ attributes are ignored
   * until it is placed in a container.
   */
  @NonNull
  public static NewPopMarketChildFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewPopMarketChildFilterItemBinding>inflateInternal(inflater, R.layout.new_pop_market_child_filter_item, null, false,
        component);
  }

  public static NewPopMarketChildFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the mapper which binding to build for the view, and the result is cast to
   * this type.
   */
  public static NewPopMarketChildFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewPopMarketChildFilterItemBinding) bind(component, view, R.layout.new_pop_market_child_filter_item);
  }
}
