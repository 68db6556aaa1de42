/*
 * Declares the binding for an item layout whose only bound view is a BuyListMiddleAdView, exposed
 * as the public adView field; it has no bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.BuyListMiddleAdView;

public abstract class ItemBuyCarListMiddleAdBinding extends ViewDataBinding {
    public final BuyListMiddleAdView adView;
    protected ItemBuyCarListMiddleAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BuyListMiddleAdView adView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }
}
