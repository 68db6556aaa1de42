/*
 * Abstract binding for a price-style tag row that gives callers its container LinearLayout and
 * declares no bindable variables.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDetailPriceStyleTagBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;

    protected ItemDetailPriceStyleTagBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
