/*
 * Declares the bindable variables and the view references of the new owner order card; the
 * implementation fills the views and performs the binding. The card shows an order from a
 * CarOrderModel and the titles of two option buttons, and each button is set separately from the
 * model.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

/**
 * 首页车主卡片
 */
public abstract class LayoutHomeNewOwnerOrderBinding extends ViewDataBinding {

    @Bindable
    protected CarOrderModel orderModel;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected CarOrderModel.OptionButtonModel firstOptionButton;
    @Bindable
    protected CarOrderModel.OptionButtonModel secondOptionButton;


    /**
     * In the implementation, the model and the two option buttons each set a dirty bit and
     * schedule a rebind, while setClickListener only stores its value.
     */
    public abstract void setOrderModel(@Nullable CarOrderModel orderModel);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setFirstOptionButton(@Nullable CarOrderModel.OptionButtonModel firstOptionButton);
    public abstract void setSecondOptionButton(@Nullable CarOrderModel.OptionButtonModel secondOptionButton);

    /**
     * The text parameters arrive as carTitle, secondOptionTitle, firstOptionTitle and orderTitle,
     * but are stored under other names and in another order. For example, carTitle goes to
     * carTitleText and secondOptionTitle to secondOptionText. A subclass must pass each view in
     * the matching position, as the implementation does with slots 5, 7, 6 and 1.
     */
    protected LayoutHomeNewOwnerOrderBinding(Object bindingComponent
            , View root
            , int localFieldCount

            , com.facebook.drawee.view.SimpleDraweeView carImg
            , FlowLayoutWithFixdCellHeight flowTags
            , LinearLayout llCard
            , LinearLayout llTitle
            , RelativeLayout rlOrder
            , TextView carTitle
            , TextView secondOptionTitle
            , TextView firstOptionTitle
            , TextView orderTitle
            ) {
        super(bindingComponent, root, localFieldCount);
        this.carImage = carImg;
        this.flowTags = flowTags;
        this.cardLayout = llCard;
        this.titleLayout = llTitle;
        this.orderLayout = rlOrder;
        this.secondOptionText = secondOptionTitle;
        this.carTitleText = carTitle;
        this.orderTitleText = orderTitle;
        this.firstOptionText = firstOptionTitle;
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView carImage;
    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowTags;
    @NonNull
    public final LinearLayout cardLayout;
    public final LinearLayout titleLayout;
    @NonNull
    public final RelativeLayout orderLayout;
    public final TextView secondOptionText;
    @NonNull
    public final TextView carTitleText;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView orderTitleText;


}
