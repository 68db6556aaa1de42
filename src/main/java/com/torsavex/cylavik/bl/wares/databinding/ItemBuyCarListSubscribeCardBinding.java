/*
 * Declares the binding for a list item whose only view is a subscribe card view. It has no
 * bindable variables.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.SubscribeCardView;

public abstract class ItemBuyCarListSubscribeCardBinding extends ViewDataBinding {

    /**
     * The root of the layout; the subclass reads it from index 0 of the bindings array.
     */
    @NonNull
    public final SubscribeCardView subscribeCardView;

    protected ItemBuyCarListSubscribeCardBinding(Object bindingComponent, View root, int localFieldCount
            , SubscribeCardView subscribeCardView) {
        super(bindingComponent, root, localFieldCount);
        this.subscribeCardView = subscribeCardView;
    }
}
