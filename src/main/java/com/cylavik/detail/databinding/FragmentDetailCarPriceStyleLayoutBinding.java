/*
 * Abstract binding for a price layout that includes two child layouts, killCouponItem and
 * noKillItem. The constructor stores each child binding and registers it with setContainedBinding
 * so that it is handled as part of this binding. No bindable variables or setters exist.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDetailCarPriceStyleLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ItemDetailCarPriceStyleKillCouponBinding killCouponItem;
    @NonNull
    public final ItemDetailCarPriceStyleNoKillBinding noKillItem;

    // methods
    protected FragmentDetailCarPriceStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemDetailCarPriceStyleKillCouponBinding killCouponItem, ItemDetailCarPriceStyleNoKillBinding noKillItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.killCouponItem = killCouponItem;
        setContainedBinding(this.killCouponItem);
        this.noKillItem = noKillItem;
        setContainedBinding(this.noKillItem);
    }
}
