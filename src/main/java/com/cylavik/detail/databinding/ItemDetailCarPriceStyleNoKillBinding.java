/*
 * Declares the views and bindable variables for the no-kill price-style item.
 * ItemDetailCarPriceStyleNoKillBindingImpl supplies the five setters and the logic that pushes the
 * variables into these views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class ItemDetailCarPriceStyleNoKillBinding extends ViewDataBinding {

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView originalPriceView;

    @NonNull
    public final FlowLayoutWithFixdCellHeight tagLayout;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView extraView;

    /**
     * The value assigned through setClickListener, which the implementation reads when binding
     * couponLayout.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected String mTitle;

    @Bindable
    protected DetailSubsidyModel mSubsidyModel;

    @Bindable
    protected boolean mShowKill;

    /**
     * The model from which the implementation derives the price texts, the financial block and the
     * margins.
     */
    @Bindable
    protected DetailPriceStyleModel mPriceStyleModel;

    /**
     * Receives the views in the order the implementation's bindings array supplies them. The l2
     * layout is accepted but not stored in a field here.
     */
    protected ItemDetailCarPriceStyleNoKillBinding(Object bindingComponent, View root, int localFieldCount
            , TextView priceView, TextView originalPriceView, FlowLayoutWithFixdCellHeight tagLayout
            , LinearLayout couponLayout, LinearLayout l2, TextView titleView, TextView subtitleView
            , TextView extraView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.tagLayout = tagLayout;
        this.couponLayout = couponLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubsidyModel(@Nullable DetailSubsidyModel subsidyModel);

    public abstract void setShowKill(boolean showKill);

    public abstract void setPriceStyleModel(@Nullable DetailPriceStyleModel priceStyleModel);
}
