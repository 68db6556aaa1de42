/*
 * Declares the view handles and the bindable model for a recommendation block with a title, a
 * description, an extra text line and a list. It also provides static helpers that inflate the
 * layout into a binding.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.MinorSerialRecommendModel;
import com.cylavik.detail.R;

public abstract class LayoutModuleDetailBrandRankRecommedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView descView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;
    /**
     * Holds the model given to setModel; the implementation reads it when binding.
     */
    @Bindable
    protected MinorSerialRecommendModel mSerialRecommend;
    protected LayoutModuleDetailBrandRankRecommedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout rlTitleLayout, LinearLayout containerLayout, TextView titleView, TextView descView, TextView textView, View viewSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.descView = descView;
        this.textView = textView;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable MinorSerialRecommendModel model);

    public abstract void setListener(@Nullable View.OnClickListener listener);
    /**
     * Inflates the layout with no parent and without attaching it, then returns the binding built
     * with the given component; the cast relies on the layout's binding being of this type.
     */
    @Deprecated
    @NonNull
    public static LayoutModuleDetailBrandRankRecommedBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutModuleDetailBrandRankRecommedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_module_detail_brand_rank_recommed,
            null, false, component);
    }
    /**
     * Uses the default component set through DataBindingUtil, then inflates the same way as
     * inflateWithComponent.
     */
    @NonNull
    public static LayoutModuleDetailBrandRankRecommedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
