/*
 * Declares the views and bindable values of an order layout that shows car info, a node action, an
 * optional sub-node section and a status label. A subclass receives the views already found in the
 * inflated hierarchy. It supplies setters that record each value and schedule a rebind. tipText
 * and extraText have no abstract setter here, so only code holding the concrete type can set them.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.owner.NewCarOrderPageModel;

public abstract class LayoutMineOrderDealedBinding extends ViewDataBinding {

    /**
     * Public final fields let callers reach each view directly without a lookup; each is assigned
     * exactly once, in the constructor.
     */
    public final ImageView dividerImage;
    public final SimpleDraweeView carImage;
    public final LinearLayout titleLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout nodeLayout;
    public final TextView arrowText;
    public final TextView carTitleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView statusView;
    public final TextView priceText;
    public final View dividerView;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String description;

    @Bindable
    protected String tipText;

    @Bindable
    protected String extraText;

    @Bindable
    protected NewCarOrderPageModel.OrderCarInfo carInfo;

    @Bindable
    protected NewCarOrderPageModel.OrderNodeModel nodeModel;

    @Bindable
    protected NewCarOrderPageModel.SubOrderNodeModel subNodeModel;

    @Bindable
    protected String statusText;

    @Bindable
    protected NewCarOrderPageModel.OrderNodeAction nodeAction;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the concrete class
     * passes 0.
     */
    protected LayoutMineOrderDealedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dividerImage, SimpleDraweeView carImage, LinearLayout titleLayout
        , LinearLayout contentLayout, LinearLayout nodeLayout, TextView arrowText, TextView carTitleText
        , TextView subtitleText, TextView descriptionText, TextView titleText, TextView statusView
        , TextView priceText, View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerImage = dividerImage;
        this.carImage = carImage;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.nodeLayout = nodeLayout;
        this.arrowText = arrowText;
        this.carTitleText = carTitleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.statusView = statusView;
        this.priceText = priceText;
        this.dividerView = dividerView;
    }

    /**
     * The setters are abstract so the concrete class decides which dirty bit each one sets and
     * whether it triggers a rebind.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setDescription(@Nullable String description);

    public abstract void setCarInfo(@Nullable NewCarOrderPageModel.OrderCarInfo carInfo);

    public abstract void setNodeModel(@Nullable NewCarOrderPageModel.OrderNodeModel nodeModel);

    public abstract void setSubNodeModel(@Nullable NewCarOrderPageModel.SubOrderNodeModel subNodeModel);

    public abstract void setStatusText(@Nullable String statusText);

    public abstract void setNodeAction(@Nullable NewCarOrderPageModel.OrderNodeAction nodeAction);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
