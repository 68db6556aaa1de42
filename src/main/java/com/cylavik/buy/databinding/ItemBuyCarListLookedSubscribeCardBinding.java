/*
 * Base binding for the looked-subscribe card row, exposing its single LookedSubscribeCardView root
 * to the code that supplies it.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.LookedSubscribeCardView;

public abstract class ItemBuyCarListLookedSubscribeCardBinding extends ViewDataBinding {
  public final LookedSubscribeCardView cardView;

  protected ItemBuyCarListLookedSubscribeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LookedSubscribeCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
