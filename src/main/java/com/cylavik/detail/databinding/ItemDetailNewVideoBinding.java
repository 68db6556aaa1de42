/*
 * Declares the views and variables of a row that holds two recommended-video items: a container
 * LinearLayout, two included item bindings, and firstVideo and secondVideo as bindable models.
 * Implementations supply the two setters that fill these models.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemDetailNewVideoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final ItemDetailNewRecommendVideoBinding firstItem;
    @NonNull
    public final ItemDetailNewRecommendVideoBinding secondItem;
    @Bindable
    protected com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel secondVideo;
    @Bindable
    protected com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel firstVideo;

    protected ItemDetailNewVideoBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        , ItemDetailNewRecommendVideoBinding firstItem
        , ItemDetailNewRecommendVideoBinding secondItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstItem = firstItem;
        // Each included item binding is registered as contained by this one right after it is
        // assigned, so both children are linked to the row before any setter runs.
        setContainedBinding(this.firstItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);
    }
    public abstract void setSecondVideo(@Nullable com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel SecondVideo);
    public abstract void setFirstVideo(@Nullable com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel FirstVideo);
}
