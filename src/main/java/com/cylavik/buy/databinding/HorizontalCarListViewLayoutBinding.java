/*
 * Base binding for a horizontal car list with a background image, a RecyclerView and a title
 * image, all exposed as final fields. It holds the bindable carListInfo variable, whose setter and
 * binding logic HorizontalCarListViewLayoutBindingImpl supplies.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HorizontalCarListViewLayoutBinding extends ViewDataBinding {
  public final SimpleDraweeView bgImageView;

  public final RecyclerView recyclerView;

  public final SimpleDraweeView titleImageView;

  /**
   * Read when bindings run; assigned only through setCarListInfo.
   */
  @Bindable
  protected ListCarCardModel.HorizontalCarListInfo mCarListInfo;

  protected HorizontalCarListViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView bgImageView, RecyclerView recyclerView,
      SimpleDraweeView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImageView = bgImageView;
    this.recyclerView = recyclerView;
    this.titleImageView = titleImageView;
  }

  public abstract void setCarListInfo(
      ListCarCardModel.HorizontalCarListInfo carListInfo);
}
