/*
 * Abstract binding for a video discount list page. It gives typed access to the root layout, title
 * bar, countdown view and status text, and the recycler list. It also exposes the no-data layout
 * with its image and text, plus a bindable click listener. All view fields are final and set once
 * in the constructor.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.view.SuperTitleBar;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class FragmentVideoDiscountListPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final ImageView ivLoadFailed;
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rlContent;
    @NonNull
    public final SuperTitleBar superTitleBar;
    @NonNull
    public final TextView tvCountdownStatus;
    @NonNull
    public final TextView tvNoDataView;
    /**
     * Set through setClickListener; the subclass's setter only stores it, without marking anything
     * dirty.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Parameters arrive in the order the subclass passes them from its bindings array, with the
     * root layout taken from slot 0.
     */
    protected FragmentVideoDiscountListPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout rootLayout
        , CountdownView countdownView
        , ImageView ivLoadFailed
        , LinearLayout layoutNoData
        , RecyclerView recyclerView
        , LinearLayout rlContent
        , SuperTitleBar superTitleBar
        , TextView tvCountdownStatus
        , TextView tvNoDataView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.countdownView = countdownView;
        this.ivLoadFailed = ivLoadFailed;
        this.layoutNoData = layoutNoData;
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.superTitleBar = superTitleBar;
        this.tvCountdownStatus = tvCountdownStatus;
        this.tvNoDataView = tvNoDataView;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
