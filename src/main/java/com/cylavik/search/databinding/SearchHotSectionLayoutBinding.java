/*
 * Declares the binding for the hot search section: a flow layout, a title view and a "more" view,
 * with no bindable variables, so an owner fills and wires these views directly.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHotSectionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView moreView;

    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters arrive as flow layout, title, then more, which differs from the field declaration
     * order.
     */
    protected SearchHotSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout, TextView titleView, TextView moreView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flowLayout = flowLayout;
        this.titleView = titleView;
        this.moreView = moreView;
    }
}
