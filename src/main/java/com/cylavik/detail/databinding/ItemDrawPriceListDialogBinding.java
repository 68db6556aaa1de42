/*
 * Declares the binding for one price-list row: it holds the bound special-price item, whose setter
 * the implementing subclass supplies, and declares no views of its own.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.SpecialPriceModel;

public abstract class ItemDrawPriceListDialogBinding extends ViewDataBinding {

    @Bindable
    protected SpecialPriceModel.SpecialPriceItemModel item;

    public abstract void setItem(@Nullable SpecialPriceModel.SpecialPriceItemModel item);

    protected ItemDrawPriceListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
