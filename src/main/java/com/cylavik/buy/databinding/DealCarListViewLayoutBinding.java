/*
 * Declares the deal-car list block: a RecyclerView exposed as a field, and a bindable DealCarInfo
 * whose abstract setter a subclass implements.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.network.model.ListPageModel;

public abstract class DealCarListViewLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Read by the subclass to fill the block's title and subtitle texts.
   */
  @Bindable
  protected ListPageModel.DealCarInfo mDealCarInfo;

  protected DealCarListViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDealCarInfo(ListPageModel.DealCarInfo dealCarInfo);
}
