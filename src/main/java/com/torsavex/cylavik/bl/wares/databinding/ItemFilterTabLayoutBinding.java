/*
 * Declares the filter tab item's binding contract: the tab's TextView handed in by the subclass
 * constructor, plus the bindable DisplayAreaValue model that an implementation must store and
 * rebind through setModel.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.FilterTabModel;

public abstract class ItemFilterTabLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected FilterTabModel.DisplayAreaValue mModel;

    // views
    @NonNull
    public final android.widget.TextView tabTv;

    protected ItemFilterTabLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView tabTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabTv = tabTv;
    }

    public abstract void setModel(@Nullable FilterTabModel.DisplayAreaValue Model);
}
