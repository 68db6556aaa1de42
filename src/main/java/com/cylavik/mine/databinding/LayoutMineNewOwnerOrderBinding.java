/*
 * Declares the bindable order, button and listener variables and the view references for an owner
 * order card, for a generated subclass to bind. The subclass passes its cast views to the
 * protected constructor and implements the four abstract setters. Those setters update the
 * protected m-prefixed fields, which its bind pass reads.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMineNewOwnerOrderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.CarOrderModel mOrderModel;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel mLeftButton;
    @Bindable
    protected com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel mRightButton;
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView carImageView;
    /**
     * Flow layout whose visibility the subclass sets from the order's description list.
     */
    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight descFlow;
    @NonNull
    public final android.widget.LinearLayout llCard;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.RelativeLayout orderHeaderLayout;
    @NonNull
    public final TextView orderTitleView;
    /**
     * In the subclass, paidText shows the left button's title and rightButtonView shows the right
     * button's title.
     */
    @NonNull
    public final TextView paidText;
    @NonNull
    public final TextView rightButtonView;
    @NonNull
    public final TextView titleView;

    /**
     * The views are stored exactly as given. _localFieldCount goes to the base class, and the
     * subclass passes zero.
     */
    protected LayoutMineNewOwnerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView carImageView
            , com.oblalor.android.view.FlowLayoutWithFixdCellHeight descFlow
            , android.widget.LinearLayout llCard
            , android.widget.LinearLayout llTitle
            , android.widget.RelativeLayout orderHeaderLayout
            , TextView orderTitleView
            , TextView paidText
            , TextView rightButtonView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carImageView = carImageView;
        this.descFlow = descFlow;
        this.llCard = llCard;
        this.llTitle = llTitle;
        this.orderHeaderLayout = orderHeaderLayout;
        this.orderTitleView = orderTitleView;
        this.paidText = paidText;
        this.rightButtonView = rightButtonView;
        this.titleView = titleView;
    }

    public abstract void setOrderModel(@Nullable com.oblalor.android.network.model.owner.CarOrderModel OrderModel);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setLeftButton(@Nullable com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel LeftButton);

    public abstract void setRightButton(@Nullable com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel RightButton);
}
