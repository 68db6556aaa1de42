/*
 * Declares the bindable state and view references for a price item layout. Five variables are held
 * in protected fields: a price style model, a subtitle, a subsidy model, a show-subsidy flag and a
 * click listener. Seven non-null views are fixed once at construction. A concrete subclass
 * receives the views already located and cast, passes them to this constructor, and implements the
 * five setters. Those setters record new values in the protected fields, which the subclass later
 * reads when it pushes values into the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class ItemDetailCarNewPriceNoKillStyleBinding extends ViewDataBinding {

    @Bindable
    protected NewDetailPriceStyleModel mPriceStyleModel;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected DetailSubsidyModel mSubsidyModel;

    /**
     * Primitive flag, so it reads false until a setter changes it, and the subsidy row's
     * visibility follows it.
     */
    @Bindable
    protected boolean mShowSubsidy;

    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final ImageView priceInfoIcon;

    @NonNull
    public final LinearLayout priceAnalysisLayout;

    @NonNull
    public final FlowLayoutWithFixdCellHeight subsidyFlowLayout;

    @NonNull
    public final LinearLayout subsidyLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceDescView;

    @NonNull
    public final TextView priceTitleView;

    /**
     * localFieldCount goes straight to the superclass. The seven views are assigned only here and
     * cannot be swapped later, so adding or removing a bound view changes this signature and every
     * subclass call to it.
     */
    protected ItemDetailCarNewPriceNoKillStyleBinding(Object dataBindingComponent, View root, int localFieldCount,
                                                      ImageView priceInfoIcon, LinearLayout priceAnalysisLayout,
                                                      FlowLayoutWithFixdCellHeight subsidyFlowLayout,
                                                      LinearLayout subsidyLayout, TextView subtitleView,
                                                      TextView priceDescView, TextView priceTitleView) {
        super(dataBindingComponent, root, localFieldCount);
        this.priceInfoIcon = priceInfoIcon;
        this.priceAnalysisLayout = priceAnalysisLayout;
        this.subsidyFlowLayout = subsidyFlowLayout;
        this.subsidyLayout = subsidyLayout;
        this.subtitleView = subtitleView;
        this.priceDescView = priceDescView;
        this.priceTitleView = priceTitleView;
    }

    /**
     * Each setter is abstract so the concrete class can pair the assignment with its own dirty bit
     * and a rebind request.
     */
    public abstract void setPriceStyleModel(@Nullable NewDetailPriceStyleModel priceStyleModel);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSubsidyModel(@Nullable DetailSubsidyModel subsidyModel);

    public abstract void setShowSubsidy(boolean showSubsidy);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
