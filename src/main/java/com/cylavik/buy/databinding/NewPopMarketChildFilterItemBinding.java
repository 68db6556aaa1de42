/*
 * Declares the binding for a layout of a title TextView, a MyGridView and a root LinearLayout, all
 * stored once in the constructor. Its only bindable variable is a click listener, and it offers no
 * inflate helper of its own.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;

public abstract class NewPopMarketChildFilterItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    public final TextView titleText;
    public final MyGridView gridView;
    public final LinearLayout rootLayout;

    protected NewPopMarketChildFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, MyGridView gridView, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.gridView = gridView;
        this.rootLayout = rootLayout;
    }

}
