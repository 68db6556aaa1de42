/*
 * Declares the binding for an item layout whose single bound view is a TopAdView, exposed as the
 * topAdView field, with no bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.TopAdView;

public abstract class ItemBuyCarListTopAdBinding extends ViewDataBinding {
    public final TopAdView topAdView;
    protected ItemBuyCarListTopAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopAdView topAdView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topAdView = topAdView;
    }
}
