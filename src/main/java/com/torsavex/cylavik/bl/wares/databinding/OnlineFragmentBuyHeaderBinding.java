/*
 * Abstract binding for the buy-page list header. It exposes the container rows and the custom
 * brand, filter, market-filter, suggestion-filter, order and self-brand views as final fields. It
 * declares no bindable variables. The generated subclass passes in the views found in the inflated
 * layout, and the constructor only stores them.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.OnlineCarListBrandView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView;
import com.torsavex.cylavik.bl.wares.view.selfbrand.SelfBrandMindView;

public abstract class OnlineFragmentBuyHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout brandLl;

  @NonNull
  public final LinearLayout carListFilterViewLl;

  /**
   * The root LinearLayout of the header; the subclass passes binding slot 0 here.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAdFixtop;

  @NonNull
  public final LinearLayout marketFilterLl;

  @NonNull
  public final OnlineCarListMarketFilterView marketFilterView;

  @NonNull
  public final OnlineCarListBrandView onlineBrandView;

  @NonNull
  public final OnlineCarListFilterView onlineFilterView;

  @NonNull
  public final OnlineCarListOrderView onlineOrderView;

  @NonNull
  public final LinearLayout orderFloatControl;

  @NonNull
  public final SelfBrandMindView selfBrandMindView;

  @NonNull
  public final LinearLayout suggestFilterLl;

  @NonNull
  public final OnlineCarListSuggestFilterView suggestFilterView;

  /**
   * Each view argument is stored as given. The subclass passes them in the order listed here,
   * which differs from the order of their binding slots, so adding a view means changing both this
   * parameter list and the subclass call.
   */
  protected OnlineFragmentBuyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout brandLl, LinearLayout carListFilterViewLl, LinearLayout ll,
      LinearLayout llAdFixtop, LinearLayout marketFilterLl,
      OnlineCarListMarketFilterView marketFilterView, OnlineCarListBrandView onlineBrandView,
      OnlineCarListFilterView onlineFilterView, OnlineCarListOrderView onlineOrderView,
      LinearLayout orderFloatControl, SelfBrandMindView selfBrandMindView,
      LinearLayout suggestFilterLl, OnlineCarListSuggestFilterView suggestFilterView) {
    // _localFieldCount goes straight to ViewDataBinding; the header subclass passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLl = brandLl;
    this.carListFilterViewLl = carListFilterViewLl;
    this.ll = ll;
    this.llAdFixtop = llAdFixtop;
    this.marketFilterLl = marketFilterLl;
    this.marketFilterView = marketFilterView;
    this.onlineBrandView = onlineBrandView;
    this.onlineFilterView = onlineFilterView;
    this.onlineOrderView = onlineOrderView;
    this.orderFloatControl = orderFloatControl;
    this.selfBrandMindView = selfBrandMindView;
    this.suggestFilterLl = suggestFilterLl;
    this.suggestFilterView = suggestFilterView;
  }
}
