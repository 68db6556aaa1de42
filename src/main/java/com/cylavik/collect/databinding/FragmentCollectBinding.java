/*
 * Declares the main collection screen binding. The list, refresh layout, loading view, tip text
 * and login prompt are plain views, and five sections (title bar, bottom coupon, bottom options,
 * no-data and no-network panels) are nested bindings from included layouts. Six bindable inputs
 * cover the empty and offline states, coupon data and its text, an observable flag and a shared
 * click listener, and the abstract setters are how callers supply them.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentCollectBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.cylavik.collect.databinding.CollectBottomCouponLayoutBinding bottomCouponLayout;
    @NonNull
    public final com.cylavik.collect.databinding.CollectBottomOptionLayoutBinding bottomOptionLayout;
    @NonNull
    public final com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView loginGuideView;
    @NonNull
    public final com.cylavik.collect.databinding.CollectNoDataLayoutBinding noDataLayout;
    @NonNull
    public final com.cylavik.collect.databinding.CollectNoNetLayoutBinding noNetLayout;
    @NonNull
    public final com.cylavik.collect.databinding.CollectTitleLayoutBinding titleLayout;
    @NonNull
    public final com.cylavik.framework.core.views.GzLoadingView loadingView;
    @NonNull
    public final com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView recyclerView;
    @NonNull
    public final com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tipText;
    // variables
    @Bindable
    protected boolean showNoData;
    @Bindable
    protected boolean showNoNet;
    @Bindable
    protected String couponText;
    @Bindable
    protected com.cylavik.collect.model.UserCouponModel coupon;
    /**
     * Being an ObservableBoolean, its value can change later without another call to
     * setObservableFlag.
     */
    @Bindable
    protected androidx.databinding.ObservableBoolean observableFlag;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cylavik.collect.databinding.CollectBottomCouponLayoutBinding bottomCouponLayout
        , com.cylavik.collect.databinding.CollectBottomOptionLayoutBinding bottomOptionLayout
        , com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView loginGuideView
        , com.cylavik.collect.databinding.CollectNoDataLayoutBinding noDataLayout
        , com.cylavik.collect.databinding.CollectNoNetLayoutBinding noNetLayout
        , com.cylavik.collect.databinding.CollectTitleLayoutBinding titleLayout
        , com.cylavik.framework.core.views.GzLoadingView loadingView
        , com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView recyclerView
        , com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView tipText
        ) {
        // Each included binding is passed to setContainedBinding so its rebinds are routed through
        // this screen's binding; plain views such as loginGuideView need no such link.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCouponLayout = bottomCouponLayout;
        setContainedBinding(this.bottomCouponLayout);
        this.bottomOptionLayout = bottomOptionLayout;
        setContainedBinding(this.bottomOptionLayout);
        this.loginGuideView = loginGuideView;
        this.noDataLayout = noDataLayout;
        setContainedBinding(this.noDataLayout);
        this.noNetLayout = noNetLayout;
        setContainedBinding(this.noNetLayout);
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.tipText = tipText;
    }
    /**
     * The setters are abstract, so the concrete binding decides how each value reaches the views.
     */
    public abstract void setShowNoData(boolean ShowNoData);

    public abstract void setShowNoNet(boolean ShowNoNet);

    public abstract void setCouponText(@Nullable String CouponText);

    public abstract void setCoupon(@Nullable com.cylavik.collect.model.UserCouponModel Coupon);

    public abstract void setObservableFlag(@Nullable androidx.databinding.ObservableBoolean ObservableFlag);

    /**
     * One listener for the whole screen, of the same type the title bar's setClickListener takes.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
