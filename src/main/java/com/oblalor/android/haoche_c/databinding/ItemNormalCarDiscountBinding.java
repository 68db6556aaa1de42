/*
 * Declares the views and the two bindable variables of the discount-car item layout, which a
 * subclass fills and binds. The constructor only stores the five views handed to it, and the
 * abstract setters are where a subclass records a new listener or item and schedules a rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.video.VideoDiscountCarModel;

public abstract class ItemNormalCarDiscountBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionButton;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;

    /**
     * localFieldCount is passed through to the base binding; the implementation in this document
     * passes 0 because it observes no fields.
     */
    protected ItemNormalCarDiscountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView actionButton, SimpleDraweeView coverImage, RelativeLayout rootLayout, TextView titleView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.priceView = priceView;
    }

    public abstract void setTemaiItem(@Nullable VideoDiscountCarModel.Temai temai);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected VideoDiscountCarModel.Temai temaiItem;

}
