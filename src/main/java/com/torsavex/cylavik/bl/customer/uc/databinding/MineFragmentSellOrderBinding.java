/*
 * Declares the data-binding base for a sell-order card: one RelativeLayout root and three bindable
 * inputs, namely a click listener, a new-car order model and car info. A concrete subclass
 * implements their abstract setters to push them into the view tree.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MineFragmentSellOrderBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout rlContentSell;
    // variables
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @androidx.databinding.Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel mNewCarOrderModel;
    @androidx.databinding.Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo mOrderCarInfo;

    /**
     * The root view comes in already mapped; _localFieldCount tells the base class how many
     * observable fields it will track.
     */
    protected MineFragmentSellOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rlContentSell
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContentSell = rlContentSell;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    public abstract void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel newCarOrderModel);

    public abstract void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo carInfo);
}
