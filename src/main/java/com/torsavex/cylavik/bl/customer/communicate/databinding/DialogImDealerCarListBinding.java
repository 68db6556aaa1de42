/*
 * Holds the views and variables of a dealer car-list dialog: final references to a refresh layout,
 * a close icon, two content containers, a list, a title and a nested binding for the empty-state
 * layout, plus a bindable click listener and empty flag. No setters are declared here; a subclass
 * decides how these variables reach the views.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;

public abstract class DialogImDealerCarListBinding extends ViewDataBinding {
    @NonNull
    public final FixSmartRefreshLayout blRefresh;

    @NonNull
    public final ImageView ivClose;

    /**
     * A nested binding for an included layout, so its own views and variables can be reached
     * through this one.
     */
    @NonNull
    public final LayoutImMineCarListNoDataBinding layoutEmptyData;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected View.OnClickListener onClickListener;

    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the boxed flag in
     * the appraisal dialog binding.
     */
    @Bindable
    protected boolean mIsEmpty;

    /**
     * The view arguments must arrive in this order, which matches the fields they are stored in.
     */
    protected DialogImDealerCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           FixSmartRefreshLayout blRefresh, ImageView ivClose,
                                           LayoutImMineCarListNoDataBinding layoutEmptyData, LinearLayout llContent,
                                           RecyclerView recyclerView, RelativeLayout rlContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blRefresh = blRefresh;
        this.ivClose = ivClose;
        this.layoutEmptyData = layoutEmptyData;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
    }
}
