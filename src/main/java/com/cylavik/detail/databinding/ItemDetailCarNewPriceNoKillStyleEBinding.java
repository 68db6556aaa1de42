/*
 * Declares the bindable state and views for a price item layout that also carries a collapsed
 * flag. Six variables live in protected fields, and six non-null views, including a detail layout,
 * are fixed at construction. A concrete subclass locates and casts the views, passes them here,
 * and implements the six setters. Those setters update the protected fields that it later reads
 * when filling the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class ItemDetailCarNewPriceNoKillStyleEBinding extends ViewDataBinding {

    @Bindable
    protected NewDetailPriceStyleModel mPriceStyleModel;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected DetailSubsidyModel mSubsidyModel;

    /**
     * Primitive flag, so it reads false until set.
     */
    @Bindable
    protected boolean mShowSubsidy;

    /**
     * Also primitive and false by default, and it drives the detail layout's visibility.
     */
    @Bindable
    protected boolean mCollapsed;

    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final FlowLayoutWithFixdCellHeight subsidyFlowLayout;

    @NonNull
    public final LinearLayout subsidyLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceDescView;

    @NonNull
    public final TextView priceTitleView;

    /**
     * The views are assigned only here and cannot be replaced afterwards. localFieldCount goes
     * unchanged to the superclass.
     */
    protected ItemDetailCarNewPriceNoKillStyleEBinding(Object dataBindingComponent, View root, int localFieldCount,
                                                       LinearLayout detailLayout, FlowLayoutWithFixdCellHeight subsidyFlowLayout,
                                                       LinearLayout subsidyLayout, TextView subtitleView,
                                                       TextView priceDescView, TextView priceTitleView) {
        super(dataBindingComponent, root, localFieldCount);
        this.detailLayout = detailLayout;
        this.subsidyFlowLayout = subsidyFlowLayout;
        this.subsidyLayout = subsidyLayout;
        this.subtitleView = subtitleView;
        this.priceDescView = priceDescView;
        this.priceTitleView = priceTitleView;
    }

    public abstract void setPriceStyleModel(@Nullable NewDetailPriceStyleModel priceStyleModel);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSubsidyModel(@Nullable DetailSubsidyModel subsidyModel);

    public abstract void setShowSubsidy(boolean showSubsidy);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Declared last but treated like the others: a subclass records it and schedules the views to
     * refresh.
     */
    public abstract void setCollapsed(boolean collapsed);

}
