/*
 * Declares the included no-data binding, the content, list and root views, and three bindable
 * inputs (loading, tip text and comparison mode) for the car series comparison list layout. A
 * concrete binding fills in the views and implements the setters.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentCarSeriesComparisonListBinding extends ViewDataBinding {

    @Bindable
    protected boolean mLoading;
    @Bindable
    protected String mTipText;
    @Bindable
    protected boolean mShowComparison;
    @NonNull
    public final LayoutCarComparsionNoDataBinding noDataBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    protected FragmentCarSeriesComparisonListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutCarComparsionNoDataBinding noDataBinding, LinearLayout contentLayout,
        RecyclerView recyclerView, RelativeLayout rootLayout, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataBinding = noDataBinding;
        // Registers the no-data include as contained, tying it to this binding as its parent.
        setContainedBinding(this.noDataBinding);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;

    }
    /**
     * Primitive booleans, so these two inputs cannot be null here.
     */
    public abstract void setLoading(boolean Loading);

    public abstract void setTipText(@Nullable String TipText);

    public abstract void setShowComparison(boolean ShowComparison);
}
