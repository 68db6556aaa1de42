/*
 * Declares the binding for a filter popup made of a header with a title, three linear layouts, a
 * divider and a RecyclerView. It holds the views passed in by a subclass constructor. The bindable
 * click listener and selected flag are set only through the two abstract setters that a concrete
 * binding supplies.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopMarketChildFilterBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mSelected;

    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final View divider;
    public final RecyclerView recyclerView;
    public final RelativeLayout header;
    public final TextView title;

    protected PopMarketChildFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout,
                                          View divider, RecyclerView recyclerView, RelativeLayout header, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.header = header;
        this.title = title;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSelected(boolean selected);
}
