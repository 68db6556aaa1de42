/*
 * Declares the binding for a car-list layout. It holds a RecyclerView, a RelativeLayout root and
 * two included layout bindings, noDataLayout and noLoginLayout. The values noData, loggedIn and
 * clickListener are bindable, and subclasses apply them to these views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class FragmentImMineCarListBinding extends androidx.databinding.ViewDataBinding {
    public final LayoutImMineCarListNoDataBinding noDataLayout;
    public final LayoutImMineCarListNoLoginBinding noLoginLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Primitive booleans, so noData and loggedIn are false until their setters run.
     */
    @Bindable
    protected boolean mNoData;
    @Bindable
    protected boolean mLoggedIn;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected FragmentImMineCarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutImMineCarListNoDataBinding noDataLayout
        , LayoutImMineCarListNoLoginBinding noLoginLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        // Registers each included binding with setContainedBinding so it is bound as part of this
        // parent binding.
        setContainedBinding(this.noDataLayout);
        this.noLoginLayout = noLoginLayout;
        setContainedBinding(this.noLoginLayout);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
    public abstract void setNoData(boolean NoData);

    public abstract void setLoggedIn(boolean LoggedIn);

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
