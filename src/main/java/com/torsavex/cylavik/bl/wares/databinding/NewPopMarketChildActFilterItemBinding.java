/*
 * Declares the bound views of a filter item layout (a title TextView, a MyGridView and the root
 * LinearLayout) and a bindable click listener, which a concrete subclass supplies through the
 * constructor and its setter.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class NewPopMarketChildActFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView filterTitle;
    @NonNull
    public final MyGridView gridView;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @NonNull
    public final LinearLayout llItem;

    protected NewPopMarketChildActFilterItemBinding(Object bindingComponent, View root, int localFieldCount, TextView filterTitle, MyGridView gridView, LinearLayout llItem) {
        super(bindingComponent, root, localFieldCount);
        this.filterTitle = filterTitle;
        this.gridView = gridView;
        this.llItem = llItem;
    }
}
