/*
 * Declares the binding for one test drive order row. It exposes the car icon, the parent and
 * other-order layouts, and the title, evaluate and status text views. It holds a click listener
 * and an order model as bindable variables. Only setModel is abstract here, so a subclass decides
 * how the order fills these views.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.order.model.TestDriverOrder;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MineTestDriveOrderItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener onClickListener;
    @NonNull
    public final SimpleDraweeView ivCarIcon;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final RelativeLayout rlOrderOther;
    @NonNull
    public final TextView tvCarTitle;
    @NonNull
    public final TextView tvEvaluate;
    @NonNull
    public final TextView tvStatusDesc;
    @Bindable
    protected TestDriverOrder model;


    /**
     * The six views are passed in already found and kept as public final fields, so they stay the
     * same for the life of the binding.
     */
    protected MineTestDriveOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView ivCarIcon
            , LinearLayout llParent
            , RelativeLayout rlOrderOther
            , TextView tvCarTitle
            , TextView tvEvaluate
            , TextView tvStatusDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarIcon = ivCarIcon;
        this.llParent = llParent;
        this.rlOrderOther = rlOrderOther;
        this.tvCarTitle = tvCarTitle;
        this.tvEvaluate = tvEvaluate;
        this.tvStatusDesc = tvStatusDesc;
    }

    public abstract void setModel(@Nullable TestDriverOrder model);

}
