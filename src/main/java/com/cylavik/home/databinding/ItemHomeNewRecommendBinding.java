/*
 * Declares the data-binding contract for the two-car recommendation row: a root LinearLayout, two
 * included single-car bindings, and three bindable variables (two cars and a similarity switch).
 * The generated Impl supplies the setters and decides which child bindings receive each variable.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.home.RecommendListModel;

public abstract class ItemHomeNewRecommendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ItemNewRecommendCarBinding firstItem;
    @NonNull
    public final ItemNewRecommendCarBinding secondItem;
    /**
     * These protected fields are written by the Impl setters and read again when bindings execute.
     */
    @Bindable
    protected RecommendListModel.RecommendCar secondCar;
    @Bindable
    protected RecommendListModel.RecommendCar firstCar;
    @Bindable
    protected Boolean similarEnabled;

    protected ItemHomeNewRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout container,
                                          ItemNewRecommendCarBinding firstItem,
                                          ItemNewRecommendCarBinding secondItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstItem = firstItem;
        // Registers each included binding as contained by this one, so it is executed as part of
        // the row's binding pass.
        setContainedBinding(this.firstItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);

    }

    public abstract void setSecondCar(@Nullable RecommendListModel.RecommendCar car);

    public abstract void setFirstCar(@Nullable RecommendListModel.RecommendCar car);

    public abstract void setSimilarEnabled(@Nullable Boolean similarEnabled);

}
