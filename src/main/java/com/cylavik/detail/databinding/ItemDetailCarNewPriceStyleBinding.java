/*
 * Declares the bindable state and view references for a price item layout with a countdown view
 * and a frame layout. Six variables live in protected fields, and eleven non-null views are fixed
 * once at construction. Besides the price style model, the layout keeps a description string as a
 * variable of its own. A concrete subclass locates and casts the eleven views, passes them to the
 * constructor, and implements the six setters that update these fields for its view refresh.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class ItemDetailCarNewPriceStyleBinding extends ViewDataBinding {

    @Bindable
    protected NewDetailPriceStyleModel mPriceStyleModel;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected DetailSubsidyModel mSubsidyModel;

    /**
     * Primitive flag, so it reads false until its setter runs.
     */
    @Bindable
    protected boolean mShowSubsidy;

    /**
     * A description string held as a separate variable, so it can be set apart from the price
     * style model.
     */
    @Bindable
    protected String mPriceDes;

    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final ImageView priceInfoIcon;

    @NonNull
    public final LinearLayout priceAnalysisLayout;

    @NonNull
    public final LinearLayout subsidyLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final FlowLayoutWithFixdCellHeight subsidyFlowLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceAnalysisView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView priceDescView;

    @NonNull
    public final TextView priceTitleView;

    /**
     * The eleven views are assigned only here and are final, so adding or dropping a view changes
     * this signature and every subclass call to it. localFieldCount goes straight to the
     * superclass.
     */
    protected ItemDetailCarNewPriceStyleBinding(Object dataBindingComponent, View root, int localFieldCount,
                                                CountdownView countdownView, ImageView priceInfoIcon,
                                                LinearLayout priceAnalysisLayout, LinearLayout subsidyLayout,
                                                LinearLayout detailLayout, FlowLayoutWithFixdCellHeight subsidyFlowLayout,
                                                LinearLayout priceLayout, TextView priceAnalysisView,
                                                FrameLayout frameLayout, TextView priceDescView, TextView priceTitleView) {
        super(dataBindingComponent, root, localFieldCount);
        this.countdownView = countdownView;
        this.priceInfoIcon = priceInfoIcon;
        this.priceAnalysisLayout = priceAnalysisLayout;
        this.subsidyLayout = subsidyLayout;
        this.detailLayout = detailLayout;
        this.subsidyFlowLayout = subsidyFlowLayout;
        this.priceLayout = priceLayout;
        this.priceAnalysisView = priceAnalysisView;
        this.frameLayout = frameLayout;
        this.priceDescView = priceDescView;
        this.priceTitleView = priceTitleView;
    }

    public abstract void setPriceStyleModel(@Nullable NewDetailPriceStyleModel priceStyleModel);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSubsidyModel(@Nullable DetailSubsidyModel subsidyModel);

    public abstract void setShowSubsidy(boolean showSubsidy);

    /**
     * A null description is accepted here, as the parameter is marked nullable.
     */
    public abstract void setPriceDes(@Nullable String priceDes);

    /**
     * The listener may be null, per the parameter's annotation.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
