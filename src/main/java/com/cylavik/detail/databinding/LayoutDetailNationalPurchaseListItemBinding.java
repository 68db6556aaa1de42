/*
 * Declares the binding for a national purchase list row. It exposes the row's flow layout and
 * holds the bindable ServiceItem whose title the implementing subclass shows.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.NationalPurchase;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutDetailNationalPurchaseListItemBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayoutWithFixdCellHeight flowLayout;
    @Bindable
    protected NationalPurchase.ServiceItem serviceItem;

    /**
     * Stores the flow layout that the subclass resolved before calling.
     */
    protected LayoutDetailNationalPurchaseListItemBinding(Object obj, View view, int viewCount, FlowLayoutWithFixdCellHeight flowLayoutWithFixdCellHeight) {
        super(obj, view, viewCount);
        this.flowLayout = flowLayoutWithFixdCellHeight;
    }

    /**
     * Subclasses store the item, mark it dirty and apply it on the next binding pass.
     */
    public abstract void setServiceItem(@Nullable NationalPurchase.ServiceItem serviceItem);
}
