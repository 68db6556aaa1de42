/*
 * Declares the views of a hot-series card (a close layer, a title, two dividers and three included
 * row bindings) plus four bindable variables. ItemDCardCarSeriesHotRecommendBindingImpl extends it
 * and does the actual binding. The constructor stores each reference and registers each row with
 * setContainedBinding, linking the row to this binding. Only setItem and setCloseVisible are
 * abstract here.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDCardCarSeriesHotRecommendBinding extends ViewDataBinding {
  // views
  public final com.cylavik.home.view.CarItemCloseLayer closeLayer;
  public final android.widget.FrameLayout frameLayout;
  public final android.widget.LinearLayout linearLayout;
  /**
   * All three rows use one row layout type; the subclass fills them from included-layout slots.
   */
  public final com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding rowOne;
  public final com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding rowTwo;
  public final com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding rowThree;
  public final android.view.View lineFirst;
  public final android.view.View lineSecond;
  public final android.widget.TextView titleView;
  // variables
  @Bindable
  protected Boolean mLineFlag;
  @Bindable
  protected Boolean mTitleFlag;
  @Bindable
  protected com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem mItem;
  @Bindable
  protected Boolean mCloseVisible;

  protected ItemDCardCarSeriesHotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.cylavik.home.view.CarItemCloseLayer closeLayer
      , android.widget.FrameLayout frameLayout
      , android.widget.LinearLayout linearLayout
      , com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding rowOne
      , com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding rowTwo
      , com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding rowThree
      , android.view.View lineFirst
      , android.view.View lineSecond
      , android.widget.TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayer = closeLayer;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.rowOne = rowOne;
    // Each row is registered right after it is stored, so the field is never null when it is
    // registered.
    setContainedBinding(this.rowOne);
    this.rowTwo = rowTwo;
    setContainedBinding(this.rowTwo);
    this.rowThree = rowThree;
    setContainedBinding(this.rowThree);
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.titleView = titleView;
  }
  /**
   * In the subclass, both setters mark a dirty bit and request a rebind.
   */
  public abstract void setItem(com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem Item);
  public abstract void setCloseVisible(java.lang.Boolean closeVisible);
}
