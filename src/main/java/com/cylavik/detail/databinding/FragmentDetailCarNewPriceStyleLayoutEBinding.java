/*
 * Abstract binding for a layout made of two included child layouts, exposed as the public fields
 * styleItem and noKillStyleItem. The constructor stores both child bindings and registers each one
 * with setContainedBinding. The layout declares no variables, so the class has no setters.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDetailCarNewPriceStyleLayoutEBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ItemDetailCarNewPriceStyleEBinding styleItem;
    @NonNull
    public final ItemDetailCarNewPriceNoKillStyleEBinding noKillStyleItem;

    // methods
    protected FragmentDetailCarNewPriceStyleLayoutEBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                           ItemDetailCarNewPriceStyleEBinding styleItem, ItemDetailCarNewPriceNoKillStyleEBinding noKillStyleItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.styleItem = styleItem;
        setContainedBinding(this.styleItem);
        this.noKillStyleItem = noKillStyleItem;
        setContainedBinding(this.noKillStyleItem);
    }
}
