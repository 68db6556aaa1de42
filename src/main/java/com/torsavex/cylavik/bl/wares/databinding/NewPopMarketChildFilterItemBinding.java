/*
 * Declares the view references of a filter group item: a title text view, a grid for the group's
 * entries and the enclosing layout, each filled once by the constructor and final afterwards.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class NewPopMarketChildFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView filterTitle;
    @NonNull
    public final MyGridView gridView;
    @NonNull
    public final LinearLayout llItem;
    protected NewPopMarketChildFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView filterTitle
        , MyGridView gridView
        , LinearLayout llItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterTitle = filterTitle;
        this.gridView = gridView;
        this.llItem = llItem;
    }
    /**
     * A bindable listener slot for subclasses; no setter for it is declared at this level.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

}
