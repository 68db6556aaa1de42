/*
 * Declares the view references and bindable variables for an order-finished card: car icon, title
 * and price, mail status texts with their containers, and one click listener shared by the
 * clickable parts. The views are handed in once through the constructor and kept in public final
 * fields. The four setters are abstract, so writing values to the views is left to a subclass.
 * Each variable has a protected field that the subclass reads when it binds.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineBuyOrderFinishBinding extends ViewDataBinding{
    @NonNull
    public final android.widget.ImageView dividerSmallShape;
    @NonNull
    public final android.widget.FrameLayout flLine;
    /**
     * A Fresco SimpleDraweeView, so the car image is shown through Fresco's drawee view.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarIcon;
    @NonNull
    public final android.widget.LinearLayout llCarInfo;
    @NonNull
    public final android.widget.LinearLayout llMailTitleFinish;
    @NonNull
    public final android.widget.RelativeLayout rlOrderFinish;
    @NonNull
    public final android.widget.TextView tvCarPrice;
    @NonNull
    public final android.widget.TextView tvCarTitle;
    @NonNull
    public final android.widget.TextView tvMailDay;
    @NonNull
    public final android.widget.TextView tvMailMsgFinish;
    @NonNull
    public final android.widget.TextView tvMailSendFinish;
    @NonNull
    public final android.widget.TextView tvMailTitle;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo mCarInfo;
    @Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel mNewCarOrderModel;
    @Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel mSubOrderNodeModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. Each
     * view is stored exactly as passed, so every argument must be the matching view from the
     * inflated layout.
     */
    protected MineBuyOrderFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dividerSmallShape
        , android.widget.FrameLayout flLine
        , com.facebook.drawee.view.SimpleDraweeView ivCarIcon
        , android.widget.LinearLayout llCarInfo
        , android.widget.LinearLayout llMailTitleFinish
        , android.widget.RelativeLayout rlOrderFinish
        , android.widget.TextView tvCarPrice
        , android.widget.TextView tvCarTitle
        , android.widget.TextView tvMailDay
        , android.widget.TextView tvMailMsgFinish
        , android.widget.TextView tvMailSendFinish
        , android.widget.TextView tvMailTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerSmallShape = dividerSmallShape;
        this.flLine = flLine;
        this.ivCarIcon = ivCarIcon;
        this.llCarInfo = llCarInfo;
        this.llMailTitleFinish = llMailTitleFinish;
        this.rlOrderFinish = rlOrderFinish;
        this.tvCarPrice = tvCarPrice;
        this.tvCarTitle = tvCarTitle;
        this.tvMailDay = tvMailDay;
        this.tvMailMsgFinish = tvMailMsgFinish;
        this.tvMailSendFinish = tvMailSendFinish;
        this.tvMailTitle = tvMailTitle;
    }
    /**
     * One listener serves every clickable part of the card; when it is called is up to the
     * subclass.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo CarInfo);

    public abstract void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel);

    /**
     * Like the other setters, this only declares the variable; the subclass decides which views
     * depend on it.
     */
    public abstract void setSubOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel SubOrderNodeModel);
}
