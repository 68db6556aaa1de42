/*
 * Declares a base binding for a filter layout that holds an image view, two linear layouts and a
 * horizontal scroll view. It also keeps a bindable filter bar model, which subclasses receive
 * through setFilterBarModel.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;

public abstract class OnlineMarketFilterLayoutBinding extends ViewDataBinding {
    public final SimpleDraweeView draweeView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final HorizontalScrollView scrollView;
    @Bindable
    protected FilterBarObservableModel mFilterBarModel;

    /**
     * Stores the views located by a subclass; localFieldCount is handed to ViewDataBinding as the
     * number of observables the binding may watch.
     */
    protected OnlineMarketFilterLayoutBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView draweeView, LinearLayout firstLayout, LinearLayout secondLayout, HorizontalScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.draweeView = draweeView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.scrollView = scrollView;
    }

    public abstract void setFilterBarModel(FilterBarObservableModel filterBarModel);
}
