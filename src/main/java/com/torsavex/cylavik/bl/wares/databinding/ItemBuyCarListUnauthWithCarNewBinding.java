/*
 * Base for the with-car row binding. It exposes the two image views and the brand text view as
 * public fields and holds the bindable carModel that the implementation writes into the other
 * views. The constructor only forwards the root and field count and stores the three views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyCarListUnauthWithCarNewBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarPic;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivTest;

    @NonNull
    public final android.widget.TextView tvCarBrand;

    /**
     * Set through setCarModel; ItemBuyCarListUnauthWithCarNewBindingImpl reads it in
     * executeBindings.
     */
    @Bindable
    protected com.torsavex.cylavik.bls.common.model.CarModel carModel;

    protected ItemBuyCarListUnauthWithCarNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivCarPic
        , com.facebook.drawee.view.SimpleDraweeView ivTest
        , android.widget.TextView tvCarBrand
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarPic = ivCarPic;
        this.ivTest = ivTest;
        this.tvCarBrand = tvCarBrand;

    }
    public abstract void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModel);

}
