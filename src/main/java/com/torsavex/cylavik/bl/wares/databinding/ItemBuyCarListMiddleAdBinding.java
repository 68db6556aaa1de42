/*
 * Declares the binding type whose layout holds one BuyListMiddleAdView. The subclass passes that
 * view in, and it is kept as the public final field middleAd. The type has no @Bindable variables.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.BuyListMiddleAdView;

public abstract class ItemBuyCarListMiddleAdBinding extends ViewDataBinding {
  @NonNull
  public final BuyListMiddleAdView middleAd;

  protected ItemBuyCarListMiddleAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BuyListMiddleAdView middleAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.middleAd = middleAd;
  }
}
