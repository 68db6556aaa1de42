/*
 * Base binding for a horizontal rank car list that exposes the RecyclerView and right title text.
 * It holds the bindable carListInfo variable, with setter and binding logic supplied by
 * HorizontalRankCarListViewLayoutBindingImpl.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.model.ListCarCardModel;

public abstract class HorizontalRankCarListViewLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Filled from carListInfo.rightTitle by the implementation.
   */
  public final TextView rightTitleView;

  @Bindable
  protected ListCarCardModel.HorizontalCarListInfo mCarListInfo;

  protected HorizontalRankCarListViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView rightTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rightTitleView = rightTitleView;
  }

  public abstract void setCarListInfo(
      ListCarCardModel.HorizontalCarListInfo carListInfo);
}
