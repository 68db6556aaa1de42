/*
 * Declares the bindable state of a channel item layout, a cell item and an observable highlight
 * flag, which a subclass stores and applies to the item's views; only setCellItem is required of
 * subclasses.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.CellItem;

public abstract class LayoutHomeChannelItemBinding extends ViewDataBinding {

    @Bindable
    protected CellItem mCellItem;
    @Bindable
    protected ObservableField<Boolean> mHighlight;

    protected LayoutHomeChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setCellItem(CellItem cellItem);
}
