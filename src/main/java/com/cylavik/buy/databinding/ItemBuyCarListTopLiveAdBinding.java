/*
 * Declares the binding for an item layout whose only bound view is a BuyCarListLiveAdView, made
 * public as liveAdView; the layout has no bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.BuyCarListLiveAdView;

public abstract class ItemBuyCarListTopLiveAdBinding extends ViewDataBinding {
    public final BuyCarListLiveAdView liveAdView;
    protected ItemBuyCarListTopLiveAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BuyCarListLiveAdView liveAdView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveAdView = liveAdView;
    }
}
