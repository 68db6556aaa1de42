/*
 * Declares the views and bindable variables for one related car series item. The views are an
 * image, a name label and the root container; the variables are the series model and the adapter
 * that owns the item. A concrete subclass supplies the views through the constructor and
 * implements the two setters.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.RelateCarSeriesModel;
import com.cylavik.buy.list.CarSeriesAdapter;

public abstract class RelateCarSeriesItemBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mSeriesImage;
    @NonNull
    public final android.widget.LinearLayout mRootContainer;
    @NonNull
    public final android.widget.TextView mSeriesName;
    /**
     * Both variables are protected and bindable, and they reach the binding only through setSeries
     * and setAdapter.
     */
    @Bindable
    protected RelateCarSeriesModel.RelateCarSeries mSeries;
    @Bindable
    protected CarSeriesAdapter mAdapter;

    /**
     * The view references are fixed at construction. The local field count tells the base class
     * how many observables it may track.
     */
    protected RelateCarSeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView mSeriesImage
        , android.widget.LinearLayout mRootContainer
        , android.widget.TextView mSeriesName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSeriesImage = mSeriesImage;
        this.mRootContainer = mRootContainer;
        this.mSeriesName = mSeriesName;
    }
    public abstract void setSeries(@Nullable com.oblalor.android.network.model.RelateCarSeriesModel.RelateCarSeries series);
    public abstract void setAdapter(@Nullable com.cylavik.buy.list.CarSeriesAdapter adapter);

}
