/*
 * Declares the binding for a row holding two car cells: it exposes the root layout and the two
 * nested ItemSellRecommendCarBinding instances, and holds the left and right SellRecommendCarModel
 * variables that the subclass pushes into those nested bindings.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemSellRecommendLineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.cylavik.carowner.databinding.ItemSellRecommendCarBinding leftCarBinding;
    @NonNull
    public final com.cylavik.carowner.databinding.ItemSellRecommendCarBinding rightCarBinding;
    // variables
    @Bindable
    protected com.oblalor.android.network.model.owner.SellRecommendCarModel rightCarModel;
    @Bindable
    protected com.oblalor.android.network.model.owner.SellRecommendCarModel leftCarModel;

    protected ItemSellRecommendLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , com.cylavik.carowner.databinding.ItemSellRecommendCarBinding leftCarBinding
        , com.cylavik.carowner.databinding.ItemSellRecommendCarBinding rightCarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftCarBinding = leftCarBinding;
        // Registering each nested binding as contained ties it to this binding, so a rebind the
        // child requests is routed through this parent.
        setContainedBinding(this.leftCarBinding);
        this.rightCarBinding = rightCarBinding;
        setContainedBinding(this.rightCarBinding);
    }
    /**
     * Null is accepted for either car; the implementation stores the model, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setRightCar(@Nullable com.oblalor.android.network.model.owner.SellRecommendCarModel RightCar);

    public abstract void setLeftCar(@Nullable com.oblalor.android.network.model.owner.SellRecommendCarModel LeftCar);

}
