/*
 * Exposes the single car list view of a deal car item layout, which the subclass passes in already
 * located; there are no bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.DealCarListView;

public abstract class ListDealCarItemBinding extends ViewDataBinding {
    @NonNull
    public final DealCarListView dealCarList;

    protected ListDealCarItemBinding(Object _bindingComponent, View _root, int localFieldCount, DealCarListView dealCarList) {
        super(_bindingComponent, _root, localFieldCount);
        this.dealCarList = dealCarList;
    }

}
