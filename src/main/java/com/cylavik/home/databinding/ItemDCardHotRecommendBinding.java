/*
 * Declares the views of a hot-recommend card (a close layer, a title, two dividers and three
 * included row bindings) plus four bindable variables. ItemDCardHotRecommendBindingImpl extends it
 * and holds all of the binding logic. The constructor stores each reference and registers every
 * row with setContainedBinding, which ties the row to this binding. setItem and setCloseVisible
 * are the only abstract setters.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;

public abstract class ItemDCardHotRecommendBinding extends ViewDataBinding {
  // views
  public final com.cylavik.home.view.CarItemCloseLayer closeLayer;
  public final android.widget.FrameLayout frameLayout;
  public final android.widget.LinearLayout linearLayout;
  /**
   * The three rows share the LayoutDRowHotRecommendBinding type and are filled from
   * included-layout slots.
   */
  public final com.cylavik.home.databinding.LayoutDRowHotRecommendBinding rowOne;
  public final com.cylavik.home.databinding.LayoutDRowHotRecommendBinding rowTwo;
  public final com.cylavik.home.databinding.LayoutDRowHotRecommendBinding rowThree;
  public final android.view.View lineFirst;
  public final android.view.View lineSecond;
  public final android.widget.TextView titleView;
  // variables
  @Bindable
  protected Boolean mLineFlag;
  @Bindable
  protected HomeDRecommendCardListModel.HomeRecommendCardItem mItem;
  @Bindable
  protected Boolean mTitleFlag;
  @Bindable
  protected Boolean mCloseVisible;

  protected ItemDCardHotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.cylavik.home.view.CarItemCloseLayer closeLayer
      , android.widget.FrameLayout frameLayout
      , android.widget.LinearLayout linearLayout
      , com.cylavik.home.databinding.LayoutDRowHotRecommendBinding rowOne
      , com.cylavik.home.databinding.LayoutDRowHotRecommendBinding rowTwo
      , com.cylavik.home.databinding.LayoutDRowHotRecommendBinding rowThree
      , android.view.View lineFirst
      , android.view.View lineSecond
      , android.widget.TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayer = closeLayer;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.rowOne = rowOne;
    // Each row is registered right after it is assigned.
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
   * The subclass implements both setters by setting a dirty bit and requesting a rebind.
   */
  public abstract void setItem(HomeDRecommendCardListModel.HomeRecommendCardItem Item);
  public abstract void setCloseVisible(java.lang.Boolean closeVisible);
}
