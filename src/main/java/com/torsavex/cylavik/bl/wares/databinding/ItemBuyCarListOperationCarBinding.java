/*
 * Declares the view-binding contract for a list item made of a container, one header picture and
 * three car rows, plus the content layout that holds them. The six view references are handed in
 * once by the subclass constructor and stay fixed afterwards. Four bindable slots hold the card
 * model and one model per car row. The concrete subclass implements the abstract setters, which
 * store a value and schedule a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.OperationCardModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListOperationCarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final SimpleDraweeView ivPic;

    @NonNull
    public final LinearLayout llCar1;

    @NonNull
    public final LinearLayout llCar2;

    @NonNull
    public final LinearLayout llCar3;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Card-level model; in the implementation only its image URL is read, and it goes to the
     * header picture.
     */
    @Bindable
    protected OperationCardModel mModel;

    /**
     * Drives the second car row (llCar2): its picture, title and price, and whether the row is
     * shown at all.
     */
    @Bindable
    protected OperationCardModel.OperationCarModel mCarModel2;

    @Bindable
    protected OperationCardModel.OperationCarModel mCarModel3;

    /**
     * Drives the first car row (llCar1); a null value hides that row.
     */
    @Bindable
    protected OperationCardModel.OperationCarModel mCarModel1;

    /**
     * View arguments must match the layout's row order, because the subclass passes them by
     * position out of its bindings array.
     */
    protected ItemBuyCarListOperationCarBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flContainer, SimpleDraweeView ivPic, LinearLayout llCar1, LinearLayout llCar2, LinearLayout llCar3, LinearLayout llContent) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.ivPic = ivPic;
        this.llCar1 = llCar1;
        this.llCar2 = llCar2;
        this.llCar3 = llCar3;
        this.llContent = llContent;
    }

    public abstract void setModel(@Nullable OperationCardModel model);

    public abstract void setCarModel2(@Nullable OperationCardModel.OperationCarModel carModel2);

    public abstract void setCarModel3(@Nullable OperationCardModel.OperationCarModel carModel3);

    public abstract void setCarModel1(@Nullable OperationCardModel.OperationCarModel carModel1);
}
