/*
 * Abstract base for a promotion row with no public view fields. It keeps the @Bindable item and
 * declares setItem, which ItemDrawSalesListDialogBindingImpl implements to fill the row's texts.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.SalesPromotionModel;

public abstract class ItemDrawSalesListDialogBinding extends ViewDataBinding {

    @Bindable
    protected SalesPromotionModel.SalesPromotionItemModel item;

    protected ItemDrawSalesListDialogBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable SalesPromotionModel.SalesPromotionItemModel item);
}
