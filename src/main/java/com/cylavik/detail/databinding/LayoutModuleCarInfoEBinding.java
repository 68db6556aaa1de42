/*
 * Declares the views and the bindable click listener of a car-info layout; the implementing
 * binding supplies the views and decides how the listener is used.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LayoutModuleCarInfoEBinding extends ViewDataBinding {

    /**
     * Written by the implementing setter and read when a click is handled.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final View highlightDriver;
    @NonNull
    public final LinearLayout llHighlightConfigItems;
    @NonNull
    public final LinearLayout featuresLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HorizontalScrollView scrollViewConfig;

    @NonNull
    public final LinearLayout viewFeaturesLayout;
    /**
     * Passes localFieldCount, the number of observable fields, to the superclass and keeps the
     * given views in their final fields.
     */
    protected LayoutModuleCarInfoEBinding(Object bindingComponent, View root, int localFieldCount
                                          , View highlightDriver
                                          , LinearLayout llHighlightConfigItems, LinearLayout featuresLayout
                                          , RecyclerView recyclerView, HorizontalScrollView scrollViewConfig, TextView tvMoreParams
                                          , LinearLayout viewFeaturesLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.highlightDriver = highlightDriver;
        this.llHighlightConfigItems = llHighlightConfigItems;
        this.featuresLayout = featuresLayout;
        this.recyclerView = recyclerView;
        this.scrollViewConfig = scrollViewConfig;
        this.viewFeaturesLayout = viewFeaturesLayout;
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
