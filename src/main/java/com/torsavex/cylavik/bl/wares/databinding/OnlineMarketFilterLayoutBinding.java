/*
 * Declares the view fields and the bindable FilterBarObservableModel for a filter layout made of a
 * SimpleDraweeView, a label container and a horizontal scroll view. A concrete subclass supplies
 * setFilterBarObservableModel and the binding work.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class OnlineMarketFilterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView allFilter;
    @NonNull
    public final LinearLayout layoutFilterLableContainer;
    @NonNull
    public final HorizontalScrollView layoutHorizontalQfilters;
    @Bindable
    protected FilterBarObservableModel filterBarObservableModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass can
     * register.
     */
    protected OnlineMarketFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView allFilter, LinearLayout layoutFilterLableContainer, HorizontalScrollView layoutHorizontalQfilters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allFilter = allFilter;
        this.layoutFilterLableContainer = layoutFilterLableContainer;
        this.layoutHorizontalQfilters = layoutHorizontalQfilters;
    }

    public abstract void setFilterBarObservableModel(@Nullable FilterBarObservableModel FilterBarObservableModel);

}
