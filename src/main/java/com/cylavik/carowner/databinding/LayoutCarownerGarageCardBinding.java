/*
 * Declares the binding for a garage car card. It exposes the buttons container, the detail area,
 * and the title and subtitle views. It holds a CarInfoModel and a click listener, which the
 * subclass applies through the two abstract setters.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutCarownerGarageCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    @NonNull
    public final android.widget.RelativeLayout detailLayout;
    @NonNull
    public final android.widget.TextView subTitleView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.CarOwnerInfo.CarInfoModel carInfo;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected LayoutCarownerGarageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flCarownerAvatar
        , android.widget.LinearLayout buttonsLayout
        , android.widget.RelativeLayout detailLayout
        , android.widget.TextView subTitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.detailLayout = detailLayout;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }
    /**
     * Null is accepted; the implementation stores the model, marks it dirty and schedules a rebind
     * of the card views.
     */
    public abstract void setCarInfo(@Nullable com.oblalor.android.network.model.owner.CarOwnerInfo.CarInfoModel CarInfo);
    /**
     * The implementation reads this listener at click time, so replacing it takes effect without
     * rewiring any view.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
