/*
 * Declares the data-binding base for a hot-channel block: a LinearLayout root holding an included
 * title layout and a RecyclerView, plus a bindable title string and click listener. Only setTitle
 * is declared abstract here.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MineHotFragmentBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding layoutTitle;
    @NonNull
    public final android.widget.LinearLayout llHotChannel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @androidx.databinding.Bindable
    protected String mTitle;
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * Receives the views already found by the subclass's mapping and keeps them as final public
     * references.
     */
    protected MineHotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding layoutTitle
            , android.widget.LinearLayout llHotChannel
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.llHotChannel = llHotChannel;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String title);
}
