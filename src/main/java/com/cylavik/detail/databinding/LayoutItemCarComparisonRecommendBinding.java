/*
 * Declares the binding for a car comparison recommendation item. It exposes an image view and the
 * root LinearLayout, and holds a bindable CarSeriesModel that subclasses apply through
 * setCarSeriesModel.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;

public abstract class LayoutItemCarComparisonRecommendBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final LinearLayout root;
    @Bindable
    protected DetailCarComparisonModel.CarSeriesModel carSeriesModel;

    /**
     * Stores the two views that the subclass resolved before calling.
     */
    protected LayoutItemCarComparisonRecommendBinding(Object obj, View view, int viewCount, SimpleDraweeView image, LinearLayout root) {
        super(obj, view, viewCount);
        this.image = image;
        this.root = root;
    }

    public abstract void setCarSeriesModel(@Nullable DetailCarComparisonModel.CarSeriesModel carSeriesModel);
}
