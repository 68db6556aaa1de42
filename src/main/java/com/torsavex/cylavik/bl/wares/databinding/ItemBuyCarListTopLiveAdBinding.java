/*
 * Declares the binding for a list item whose only view is the live advertisement view, referenced
 * as liveAd, with no bindable variables.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.BuyCarListLiveAdView;

public abstract class ItemBuyCarListTopLiveAdBinding extends ViewDataBinding {

    @NonNull
    public final BuyCarListLiveAdView liveAd;

    protected ItemBuyCarListTopLiveAdBinding(Object bindingComponent, View root, int localFieldCount
            , BuyCarListLiveAdView liveAd) {
        super(bindingComponent, root, localFieldCount);
        this.liveAd = liveAd;
    }
}
