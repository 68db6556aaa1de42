/*
 * Declares the views and bindable variables of the finance price item layout: a FrameLayout
 * container and a name TextView, plus the popup and the item model. Its inflate helpers build the
 * concrete binding from pop_finance_price_item.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.FinancePricePop;

public abstract class PopFinancePriceItemBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView nameText;
    /**
     * Set through setPop, and the item's click handler calls onItemClick on it.
     */
    @Bindable
    protected FinancePricePop mPop;
    @Bindable
    protected FinancePricePop.PricePopItemObservableModel mItemModel;

    protected PopFinancePriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
    }
    public abstract void setPop(FinancePricePop Pop);
    public abstract void setItemModel(FinancePricePop.PricePopItemObservableModel ItemModel);
    public static PopFinancePriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopFinancePriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type.
        return ViewDataBinding.<PopFinancePriceItemBinding>inflateInternal(inflater, R.layout.pop_finance_price_item, root, attachToRoot, component);
    }
}
