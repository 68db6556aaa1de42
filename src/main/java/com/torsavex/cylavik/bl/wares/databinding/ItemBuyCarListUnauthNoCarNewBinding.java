/*
 * Holds the public view references and bindable variables for the no-car row. Callers reach the
 * two images and the switch view directly, while a subclass stores carModel and seeCar and writes
 * the views. The constructor only passes the root and observed-field count up and keeps the views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyCarListUnauthNoCarNewBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarPic;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivTest;

    @NonNull
    public final com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView viewPeoples;

    @Bindable
    protected com.torsavex.cylavik.bls.common.model.CarModel carModel;
    /**
     * ItemBuyCarListUnauthNoCarNewBindingImpl only stores this value; no view reads it.
     */
    @Bindable
    protected boolean seeCar;

    protected ItemBuyCarListUnauthNoCarNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivCarPic
        , com.facebook.drawee.view.SimpleDraweeView ivTest
        , com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView viewPeoples
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarPic = ivCarPic;
        this.ivTest = ivTest;
        this.viewPeoples = viewPeoples;

    }
    public abstract void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModel);

}
