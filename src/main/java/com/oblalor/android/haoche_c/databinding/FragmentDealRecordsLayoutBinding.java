/*
 * Declares the binding for a deal-records layout. It exposes a flow layout, a RecyclerView and a
 * plain View named viewLine as final fields, and it has no bindable values.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

public abstract class FragmentDealRecordsLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final View viewLine;

    protected FragmentDealRecordsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , View viewLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.recyclerView = recyclerView;
        this.viewLine = viewLine;
    }
}
