/*
 * Exposes the title text, the grid and the container of a filter item layout, and holds a bindable
 * click listener for subclasses.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class PopMarketChildActFilterItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;

    public final TextView filterTitle;
    public final MyGridView gridView;
    public final LinearLayout container;

    protected PopMarketChildActFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TextView filterTitle, MyGridView gridView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterTitle = filterTitle;
        this.gridView = gridView;
        this.container = container;
    }
}
