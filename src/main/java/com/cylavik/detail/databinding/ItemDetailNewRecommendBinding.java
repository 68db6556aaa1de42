/*
 * Declares the two-slot recommendation row: a container layout, two included car bindings and the
 * two bindable items, with the setters left to the implementing class.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.detail.DetailRecommendCarModel;

public abstract class ItemDetailNewRecommendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ItemDetailNewRecommendCarBinding firstCar;
    @NonNull
    public final ItemDetailNewRecommendCarBinding secondCar;
    @Bindable
    protected DetailRecommendCarModel.RecommendCarItem firstItem;
    @Bindable
    protected DetailRecommendCarModel.RecommendCarItem secondItem;

    /**
     * setContainedBinding links each included car binding to this one, so a rebind either child
     * requests is routed through this binding.
     */
    protected ItemDetailNewRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, ItemDetailNewRecommendCarBinding firstCar, ItemDetailNewRecommendCarBinding secondCar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstCar = firstCar;
        setContainedBinding(this.firstCar);
        this.secondCar = secondCar;
        setContainedBinding(this.secondCar);
    }
    public abstract void setFirstItem(@Nullable DetailRecommendCarModel.RecommendCarItem firstItem);
    public abstract void setSecondItem(@Nullable DetailRecommendCarModel.RecommendCarItem secondItem);

}
