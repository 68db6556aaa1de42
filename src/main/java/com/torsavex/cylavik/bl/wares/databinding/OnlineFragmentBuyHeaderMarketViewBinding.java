/*
 * Gives typed access to a header layout made of a root LinearLayout and the market filter view
 * inside it; the subclass passes both in through the protected constructor.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;

public abstract class OnlineFragmentBuyHeaderMarketViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final OnlineCarListMarketFilterView marketFilterView;

  protected OnlineFragmentBuyHeaderMarketViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout,
      OnlineCarListMarketFilterView marketFilterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.marketFilterView = marketFilterView;
  }
}
