/*
 * Declares the binding for one grid cell of a market child filter: the root layout, a name text
 * and a subtitle text. It has bindable slots for the filter model, a selected flag and a click
 * listener. Setters for filter and selected are left to the concrete subclass, and inflate builds
 * the cell from pop_market_child_filter_grid_item under an optional parent.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;

public abstract class PopMarketChildFilterGridItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected NewMarketingTagModel.MarketChildFilter mFilter;

  /**
   * Drives the cell's text colors and background in the concrete binding.
   */
  @Bindable
  protected boolean mSelected;

  protected PopMarketChildFilterGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView subtitleText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
  }

  public abstract void setFilter(@Nullable NewMarketingTagModel.MarketChildFilter filter);

  public abstract void setSelected(boolean selected);

  @NonNull
  public static PopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it at once, as
    // with LayoutInflater.
    return ViewDataBinding.<PopMarketChildFilterGridItemBinding>inflateInternal(inflater, R.layout.pop_market_child_filter_grid_item, root, attachToRoot, component);
  }
}
