/*
 * Declares the binding for a selling-order card: it exposes the cover image, two flow layouts, the
 * card, title and option containers and three text views. It also holds a bindable car order and a
 * bindable click listener, whose setters subclasses supply.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutHomeSellingOrderBinding extends ViewDataBinding {

    public final SimpleDraweeView coverImage;
    public final FlowLayoutWithFixdCellHeight descLayout;
    public final FlowLayoutWithFixdCellHeight tagLayout;
    public final LinearLayout cardLayout;
    public final LinearLayout titleLayout;
    public final RelativeLayout optionLayout;
    public final TextView carTitleView;
    public final TextView timeView;
    public final TextView titleView;
    @Bindable
    protected CarOrderModel carOrder;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the nine views are stored as
     * given, in parameter order.
     */
    protected LayoutHomeSellingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView coverImage
        , FlowLayoutWithFixdCellHeight descLayout
        , FlowLayoutWithFixdCellHeight tagLayout
        , LinearLayout cardLayout
        , LinearLayout titleLayout
        , RelativeLayout optionLayout
        , TextView carTitleView
        , TextView timeView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.descLayout = descLayout;
        this.tagLayout = tagLayout;
        this.cardLayout = cardLayout;
        this.titleLayout = titleLayout;
        this.optionLayout = optionLayout;
        this.carTitleView = carTitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public abstract void setCarOrder(CarOrderModel carOrder);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
