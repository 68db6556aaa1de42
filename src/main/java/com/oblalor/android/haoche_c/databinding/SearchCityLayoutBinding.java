/*
 * Base type for the city search screen binding. It holds the root, the scroll view, the search
 * frame and column, the result RecyclerView, the no-data block (layout, image and text) and the
 * included result title binding.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SearchCityLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView loadFailedImage;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout searchFrame;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final SearchCityResultTitleLayoutBinding titleBinding;
    @NonNull
    public final android.widget.TextView noDataText;

    protected SearchCityLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.RelativeLayout rootLayout,
        android.widget.ImageView loadFailedImage,
        android.widget.LinearLayout noDataLayout,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v4.widget.NestedScrollView scrollView,
        android.widget.FrameLayout searchFrame,
        android.widget.LinearLayout searchLayout,
        SearchCityResultTitleLayoutBinding titleBinding,
        android.widget.TextView noDataText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loadFailedImage = loadFailedImage;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.searchFrame = searchFrame;
        this.searchLayout = searchLayout;
        this.titleBinding = titleBinding;
        // Links the include to this binding so that rebind requests raised by the include are
        // routed through this one.
        setContainedBinding(this.titleBinding);
        this.noDataText = noDataText;
    }
}
