/*
 * Declares the binding for a count row: it exposes the count view and the new-add count view to
 * callers and holds the TextItemModel that the subclass renders through setItem.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemServiceCountBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView newAddCountView;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.TextItemModel item;

    protected ItemServiceCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countView
        , android.widget.TextView newAddCountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.newAddCountView = newAddCountView;
    }
    /**
     * Null is accepted; the subclass then clears the bound title and count text.
     */
    public abstract void setItem(@Nullable com.oblalor.android.network.model.owner.TextItemModel Item);

}
