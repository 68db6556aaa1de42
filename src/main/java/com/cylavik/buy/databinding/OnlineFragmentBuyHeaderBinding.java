/*
 * Declares the handles of a buy page header: a card with top, market, filter and bottom rows,
 * custom market filter, filter and order views, and a nested search title bar binding; it declares
 * no bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.OnlineCarListFilterView;
import com.cylavik.buy.view.OnlineCarListMarketFilterView;
import com.cylavik.buy.view.OnlineCarListOrderView;

public abstract class OnlineFragmentBuyHeaderBinding extends ViewDataBinding {
  public final CardView headerCard;

  public final LinearLayout topLayout;

  public final LinearLayout marketLayout;

  public final LinearLayout filterLayout;

  public final OnlineCarListMarketFilterView marketFilter;

  public final OnlineCarListFilterView filterView;

  public final OnlineCarListOrderView orderView;

  public final LinearLayout bottomLayout;

  /**
   * The constructor registers this nested title bar binding as contained, so its rebind requests
   * go through this binding.
   */
  public final OnlineBuycarPageSearchTitleBarLayoutBinding titleBarBinding;

  /**
   * The constructor only stores the handles it receives; which views fill them is decided by the
   * subclass that maps the layout.
   */
  protected OnlineFragmentBuyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView headerCard, LinearLayout topLayout,
      LinearLayout marketLayout, LinearLayout filterLayout,
      OnlineCarListMarketFilterView marketFilter, OnlineCarListFilterView filterView,
      OnlineCarListOrderView orderView, LinearLayout bottomLayout,
      OnlineBuycarPageSearchTitleBarLayoutBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.topLayout = topLayout;
    this.marketLayout = marketLayout;
    this.filterLayout = filterLayout;
    this.marketFilter = marketFilter;
    this.filterView = filterView;
    this.orderView = orderView;
    this.bottomLayout = bottomLayout;
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
  }

}
