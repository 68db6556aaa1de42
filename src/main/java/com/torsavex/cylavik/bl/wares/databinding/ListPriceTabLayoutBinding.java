/*
 * Base binding for a two-tab layout that exposes the two included item bindings, tabOne and
 * tabTwo, and holds a click-listener variable.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListPriceTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ListPriceTabItemLayoutBinding tabOne;
    @NonNull
    public final ListPriceTabItemLayoutBinding tabTwo;
    @Bindable
    protected View.OnClickListener onClickListener;

    protected ListPriceTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ListPriceTabItemLayoutBinding tabOne, ListPriceTabItemLayoutBinding tabTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }
}
