/*
 * Keeps the garage item's seven views as final fields and a single garage-info variable. A
 * subclass implements setCarInfo to store the value. Unlike the other bindings in this package,
 * setVariable is handled in this base class and knows only BR.carInfo. No inflate or bind helpers
 * are declared here.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.carowner.BR;

/**
 * Base for a garage list item (R.layout.item_layout_garage): the car's image, status, title,
 * label and price, the type label and the divider. The carInfo variable is set through
 * setCarInfo, which setVariable also reaches.
 */
public abstract class ItemLayoutGarageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView typeLabel;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView carImage;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final com.oblalor.android.view.RotateTextView statusText;
    @NonNull
    public final android.view.View viewDivider;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.CarOwnerGarageModel.CarOwnerGarageInfo mCarInfo;

    protected ItemLayoutGarageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView typeLabel
        , com.facebook.drawee.view.SimpleDraweeView carImage
        , android.widget.TextView labelText
        , android.widget.TextView titleText
        , android.widget.TextView priceText
        , com.oblalor.android.view.RotateTextView statusText
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeLabel = typeLabel;
        this.carImage = carImage;
        this.labelText = labelText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.viewDivider = viewDivider;
    }

    public abstract void setCarInfo(@Nullable com.oblalor.android.network.model.owner.CarOwnerGarageModel.CarOwnerGarageInfo CarInfo);

    @Nullable
    public com.oblalor.android.network.model.owner.CarOwnerGarageModel.CarOwnerGarageInfo getCarInfo() {
        return mCarInfo;
    }

    /**
     * Dispatches by id: for BR.carInfo it casts the value and calls setCarInfo, then returns true;
     * any other id returns false, so the caller knows the variable is not used here. A value of
     * another type for BR.carInfo throws a ClassCastException at the cast, while null passes
     * through to setCarInfo.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.carInfo == variableId) {
            setCarInfo((com.oblalor.android.network.model.owner.CarOwnerGarageModel.CarOwnerGarageInfo) variable);
            return true;
        }
        return false;
    }
}
