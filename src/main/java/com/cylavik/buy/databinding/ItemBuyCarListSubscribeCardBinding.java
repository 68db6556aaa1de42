/*
 * Base binding for the subscribe card row, exposing its single SubscribeCardView root to the code
 * that supplies it.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.SubscribeCardView;

public abstract class ItemBuyCarListSubscribeCardBinding extends ViewDataBinding {
  public final SubscribeCardView cardView;

  protected ItemBuyCarListSubscribeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubscribeCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
