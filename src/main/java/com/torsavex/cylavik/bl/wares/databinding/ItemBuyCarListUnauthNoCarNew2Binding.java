/*
 * Declares the binding contract for an item shown when the user is unauthenticated or has no car:
 * two pictures, a content layout and a switch view, plus two bindable slots, a primitive unauth
 * flag and a car model. Views are supplied once through the constructor and stay fixed. Only the
 * car model has an abstract setter here.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListUnauthNoCarNew2Binding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivCarPic;

    @NonNull
    public final SimpleDraweeView ivTest;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final UnAuthNoCarSwitchView viewPeoples;

    /**
     * A primitive boolean, so it defaults to false and can never be null; no setter for it is
     * declared in this class.
     */
    @Bindable
    protected boolean mUnauthFlag;

    @Bindable
    protected CarModel mCarModel;

    /**
     * The subclass passes the views by position, so the argument order must follow its bindings
     * array.
     */
    protected ItemBuyCarListUnauthNoCarNew2Binding(Object bindingComponent, View root, int localFieldCount
            , SimpleDraweeView ivCarPic, SimpleDraweeView ivTest, LinearLayout llContent, UnAuthNoCarSwitchView viewPeoples) {
        super(bindingComponent, root, localFieldCount);
        this.ivCarPic = ivCarPic;
        this.ivTest = ivTest;
        this.llContent = llContent;
        this.viewPeoples = viewPeoples;
    }

    /**
     * The implementation is expected to store the model and schedule a rebind; null is allowed, as
     * the annotation states.
     */
    public abstract void setCarModel(@Nullable CarModel carModel);
}
