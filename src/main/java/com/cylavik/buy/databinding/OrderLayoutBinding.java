/*
 * Declares the view references and bindable variables for an order list header layout. The layout
 * combines an ad banner with live-broadcast state, a car series card, a label flow area and two
 * included live-state item bindings. A concrete subclass resolves the views from the inflated
 * layout and passes them up through the constructor. It also implements the setters, each of which
 * stores its variable, marks it dirty and schedules a rebind.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.filter.SellInsuranceAdModel;

/**
 * Each public final field is fixed once at construction, so callers may reach the views directly.
 * Displayed values should still change through the setters, so that the subclass's dirty tracking
 * sees them.
 */
public abstract class OrderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mBannerImage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mSeriesImage;
    @NonNull
    public final android.widget.TextView mTitleText;
    @NonNull
    public final android.widget.TextView mNoDataDes;
    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight mLabelLayout;
    /**
     * These two fields are nested bindings created from include tags, not plain views; their root
     * views are reached through getRoot().
     */
    @NonNull
    public final com.cylavik.buy.databinding.ListLivePlayPreStateItemBinding mPreStateItem;
    @NonNull
    public final com.cylavik.buy.databinding.ListLivePlayingStateItemBinding mPlayingStateItem;
    @NonNull
    public final android.widget.LinearLayout mSeriesContainer;
    @NonNull
    public final android.widget.TextView mReserveButton;
    @NonNull
    public final android.widget.TextView mSubscribeText;
    @NonNull
    public final TextView mSubtitleText;
    @NonNull
    public final android.view.View mDividerView;
    /**
     * The bindable variables are protected and written only by the subclass setters. The click
     * callbacks read mClickListener and mFragment at the moment of the click.
     */
    @Bindable
    protected OrderObservableModel mOrderModel;
    @Bindable
    protected NativeBuyFragment mFragment;
    @Bindable
    protected SellInsuranceAdModel mAdModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected SearchCarSeriesModel mSearchSeries;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the implementation passes
     * five, one per observable it tracks.
     */
    protected OrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView mBannerImage
        , com.facebook.drawee.view.SimpleDraweeView mSeriesImage
        , android.widget.TextView mTitleText
        , android.widget.TextView mNoDataDes
        , com.oblalor.android.view.FlowLayoutWithFixdCellHeight mLabelLayout
        , com.cylavik.buy.databinding.ListLivePlayPreStateItemBinding mPreStateItem
        , com.cylavik.buy.databinding.ListLivePlayingStateItemBinding mPlayingStateItem
        , android.widget.LinearLayout mSeriesContainer
        , android.widget.TextView mReserveButton
        , android.widget.TextView mSubscribeText
        , TextView mSubtitleText
        , android.view.View mDividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBannerImage = mBannerImage;
        this.mSeriesImage = mSeriesImage;
        this.mTitleText = mTitleText;
        this.mNoDataDes = mNoDataDes;
        this.mLabelLayout = mLabelLayout;
        this.mPreStateItem = mPreStateItem;
        // Marking each included binding as contained makes this binding its parent, so the base
        // class routes the child's rebind requests through this one instead of scheduling them
        // separately.
        this.setContainedBinding(mPreStateItem);
        this.mPlayingStateItem = mPlayingStateItem;
        this.setContainedBinding(mPlayingStateItem);
        this.mSeriesContainer = mSeriesContainer;
        this.mReserveButton = mReserveButton;
        this.mSubscribeText = mSubscribeText;
        this.mSubtitleText = mSubtitleText;
        this.mDividerView = mDividerView;
    }
    /**
     * Every setter accepts null, and the implementation treats a null model as absent, hiding or
     * blanking the views that depend on it.
     */
    public abstract void setOrderModel(@Nullable OrderObservableModel orderModel);
    public abstract void setSearchSeries(@Nullable SearchCarSeriesModel searchSeries);
    public abstract void setFragment(@Nullable NativeBuyFragment fragment);
    public abstract void setTitleBar(@Nullable com.cylavik.buy.filter.SearchTitleBarModel titleBar);
    public abstract void setAdModel(@Nullable com.cylavik.buy.filter.SellInsuranceAdModel adModel);
    public abstract void setLoading(boolean loading);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
