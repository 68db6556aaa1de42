/*
 * Declares the views of a service introduction layout: an icon, a first container, left and right
 * panels, a flow layout of service tags, a price container, and title, subtitle, price and
 * description texts. It also declares bindable state: a click handler, a CarDetailsModel, a title
 * string and three booleans. The five abstract setters are how an implementation receives that
 * state, while this class only stores the views passed to its constructor.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutModuleServiceIntroduceNewBinding extends ViewDataBinding {

    /**
     * Protected, so an implementation's setter can store it and its binding pass can read it.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    @Bindable
    protected CarDetailsModel mCarDetails;
    @NonNull
    public final ImageView mIconView;
    @Bindable
    protected String titleText;
    @Bindable
    protected boolean flag;
    @NonNull
    public final LinearLayout mFirstContainer;
    @NonNull
    public final RelativeLayout mLeftPanel;
    @NonNull
    public final RelativeLayout mRightPanel;
    /**
     * A primitive boolean, so it reads false until a setter assigns it.
     */
    @Bindable
    protected boolean mHasRecommendation;
    @NonNull
    public final FlowLayoutWithFixdCellHeight mServiceTags;
    @NonNull
    public final LinearLayout mPriceContainer;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mSubTitleView;
    @Bindable
    protected boolean isExpanded;
    @NonNull
    public final TextView mPriceView;
    @NonNull
    public final TextView mDescriptionView;

    protected LayoutModuleServiceIntroduceNewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView mIconView
        , LinearLayout mFirstContainer
        , RelativeLayout mLeftPanel
        , RelativeLayout mRightPanel
        , FlowLayoutWithFixdCellHeight mServiceTags
        , LinearLayout mPriceContainer
        , TextView mTitleView
        , TextView mSubTitleView
        , TextView mPriceView
        , TextView mDescriptionView
        ) {
        // localFieldCount is passed straight to ViewDataBinding, and the ten views are kept in
        // public final fields so callers can reach them by name.
        super(bindingComponent, root, localFieldCount);
        this.mIconView = mIconView;
        this.mFirstContainer = mFirstContainer;
        this.mLeftPanel = mLeftPanel;
        this.mRightPanel = mRightPanel;
        this.mServiceTags = mServiceTags;
        this.mPriceContainer = mPriceContainer;
        this.mTitleView = mTitleView;
        this.mSubTitleView = mSubTitleView;
        this.mPriceView = mPriceView;
        this.mDescriptionView = mDescriptionView;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setCarDetails(@Nullable CarDetailsModel carDetails);

    public abstract void setTitle(@Nullable String title);

    /**
     * Takes a primitive boolean, so callers cannot pass null; the value is always true or false.
     */
    public abstract void setHasRecommendation(boolean hasRecommendation);

    public abstract void setExpanded(boolean expanded);
}
