/*
 * Declares the binding for one price-calculation row. The row is bound to a PriceCalculateModel
 * held in a bindable field, which the subclass's setter stores and schedules for display.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.DetailPriceDiscountModel;

public abstract class LayoutPriceDiscountCaltulateInfoBinding extends ViewDataBinding {
    @Bindable
    protected DetailPriceDiscountModel.PriceCalculateModel mCalculateModel;

    protected LayoutPriceDiscountCaltulateInfoBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setCalculateModel(@Nullable DetailPriceDiscountModel.PriceCalculateModel calculateModel);
}
