/*
 * Declares the views and bindable state of a grid cell for one child filter choice: a container
 * holding a title and a subtitle text, plus the filter, a selected flag and a click listener. The
 * concrete binding turns that state into text, colors and a background. The inflate helpers create
 * an instance from the pop_market_child_filter_grid_item layout.
 */
package com.cylavik.buy.databinding;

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

import com.cylavik.buy.R;
import com.cylavik.buy.model.NewMarketingTagModel;

public abstract class PopMarketChildFilterGridItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView text;

  @Bindable
  protected NewMarketingTagModel.MarketChildFilter mFilter;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected PopMarketChildFilterGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView subtitleText, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.subtitleText = subtitleText;
    this.text = text;
  }

  public abstract void setFilter(@Nullable NewMarketingTagModel.MarketChildFilter Filter);

  public abstract void setSelected(boolean Selected);

  /**
   * Uses the default data binding component. Callers that need another component go through the
   * deprecated overload below.
   */
  @NonNull
  public static PopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMarketChildFilterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding for this layout. attachToRoot has the same
    // meaning as in LayoutInflater.
    return ViewDataBinding.<PopMarketChildFilterGridItemBinding>inflateInternal(inflater, R.layout.pop_market_child_filter_grid_item, root, attachToRoot, component);
  }
}
