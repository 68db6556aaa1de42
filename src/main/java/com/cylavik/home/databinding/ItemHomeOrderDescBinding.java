/*
 * Holds the bindable description model of an order description row; it exposes no view fields, and
 * a generated subclass implements setDesc to push the model into the layout.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.CarOrderModel;

public abstract class ItemHomeOrderDescBinding extends ViewDataBinding {

    @Bindable
    protected CarOrderModel.DescModel mDesc;

    protected ItemHomeOrderDescBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDesc(@Nullable CarOrderModel.DescModel desc);

}
