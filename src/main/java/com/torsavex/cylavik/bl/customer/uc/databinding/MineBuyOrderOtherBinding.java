/*
 * Declares the bindable state and view handles for an order card with a car icon, a title and a
 * status line. A subclass implements the three setters, which fill the protected fields that are
 * read when bindings run. The four views are handed in once through the constructor and never
 * reassigned.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineBuyOrderOtherBinding extends ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo mCarInfo;
    @Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel mNewCarOrderModel;

    protected MineBuyOrderOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivCarIcon
        , android.widget.RelativeLayout rlOrderOther
        , android.widget.TextView tvCarTitle
        , android.widget.TextView tvStatusDesc
        ) {
        // _localFieldCount tells the base class how many observable fields to track;
        // MineBuyOrderOtherBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarIcon = ivCarIcon;
        this.rlOrderOther = rlOrderOther;
        this.tvCarTitle = tvCarTitle;
        this.tvStatusDesc = tvStatusDesc;
    }
    /**
     * In MineBuyOrderOtherBindingImpl each setter stores the value, sets its own dirty bit and
     * requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    public abstract void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo CarInfo);
    public abstract void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel);

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarIcon;
    @NonNull
    public final android.widget.RelativeLayout rlOrderOther;
    @NonNull
    public final android.widget.TextView tvCarTitle;
    @NonNull
    public final android.widget.TextView tvStatusDesc;
}
