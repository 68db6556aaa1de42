/*
 * Declares the bindable variables and the view references for an order card layout, and leaves
 * change tracking and view updates to its generated subclass. The subclass supplies the cast views
 * through the protected constructor, and callers set data through the six abstract setters. The
 * protected m-prefixed fields hold the current values, which the subclass reads when it binds.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMineCarOldOrderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mButtonText;
    @Bindable
    protected String mStatusText;
    @Bindable
    protected com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo mOrderCarInfo;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Unlike the plain values, this is an observable holder, so the subclass can react when its
     * content is set without its setter being called again.
     */
    @Bindable
    protected androidx.databinding.ObservableField<Boolean> mShowDetail;
    // views
    @NonNull
    public final android.widget.LinearLayout layoutNewOrderBottom;
    /**
     * Image view for the car picture, filled from the car info in the subclass.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView newOrderCar;
    @NonNull
    public final android.widget.LinearLayout layoutNewOrderContent;
    @NonNull
    public final android.widget.LinearLayout layoutNewOrderTitle;
    @NonNull
    public final android.widget.TextView newOrderCarTitle;
    @NonNull
    public final android.widget.TextView newOrderSubtitle;
    @NonNull
    public final android.widget.TextView newOrderButton;
    @NonNull
    public final android.widget.TextView newOrderStatus;

    /**
     * _localFieldCount is handed to the base class as the number of observed objects. The views
     * are stored exactly as given.
     */
    protected LayoutMineCarOldOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutNewOrderBottom
            , com.facebook.drawee.view.SimpleDraweeView newOrderCar
            , android.widget.LinearLayout layoutNewOrderContent
            , android.widget.LinearLayout layoutNewOrderTitle
            , android.widget.TextView newOrderCarTitle
            , android.widget.TextView newOrderSubtitle
            , android.widget.TextView newOrderButton
            , android.widget.TextView newOrderStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNewOrderBottom = layoutNewOrderBottom;
        this.newOrderCar = newOrderCar;
        this.layoutNewOrderContent = layoutNewOrderContent;
        this.layoutNewOrderTitle = layoutNewOrderTitle;
        this.newOrderCarTitle = newOrderCarTitle;
        this.newOrderSubtitle = newOrderSubtitle;
        this.newOrderButton = newOrderButton;
        this.newOrderStatus = newOrderStatus;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setButtonText(@Nullable String ButtonText);

    public abstract void setStatusText(@Nullable String StatusText);

    public abstract void setOrderCarInfo(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo OrderCarInfo);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setShowDetail(@Nullable androidx.databinding.ObservableField<Boolean> ShowDetail);
}
