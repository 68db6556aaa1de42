/*
 * Declares the view fields and bindable state for a dealer car-list dialog: a refresh layout with
 * a recycler view, a close icon, a title bar and an included no-data layout. mEmpty and
 * mClickListener are the bindable values, and the implementing subclass fills in their abstract
 * setters to drive visibility and click handling.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogImDealerCarListBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected boolean mEmpty;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final com.oblalor.android.view.FixSmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding noDataLayout;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.TextView titleText;

    protected DialogImDealerCarListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.oblalor.android.view.FixSmartRefreshLayout refreshLayout
        , android.widget.ImageView closeIcon
        , com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding noDataLayout
        , android.widget.LinearLayout bodyLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout titleBar
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.closeIcon = closeIcon;
        this.noDataLayout = noDataLayout;
        // Registers the included no-data binding as contained in this one, so its rebinding is
        // driven through this binding rather than scheduled on its own.
        setContainedBinding(this.noDataLayout);
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }
    /**
     * Setter for mEmpty; the implementation shows the no-data layout instead of the list when it
     * is true.
     */
    public abstract void setShowEmpty(boolean Empty);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
