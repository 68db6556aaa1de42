/*
 * Declares the binding for a paged feed screen. It holds a ViewPager2, a SmartRefreshLayout, a
 * close button and the loading, net-error, guide and collection-action views, plus a bindable page
 * number. Implementations supply setPage and decide how the page value affects these views.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsavex.cylavik.bl.content.feed.view.FeedCollectionActionView;
import com.torsavex.cylavik.bl.content.feed.view.FeedGuideView;
import com.torsavex.cylavik.bl.content.feed.view.NetErrorView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FeedViewPagerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FeedCollectionActionView feedCollectionActionView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final NetErrorView netErrorView;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final FeedGuideView viewGuide;
    @NonNull
    public final GzLoadingView viewLiveLoading;
    @NonNull
    public final ViewPager2 viewPager2;
    @Bindable
    protected Integer mPage;

    protected FeedViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FeedCollectionActionView feedCollectionActionView, ImageView ivClose, NetErrorView netErrorView, SmartRefreshLayout srl, FeedGuideView viewGuide, GzLoadingView viewLiveLoading, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedCollectionActionView = feedCollectionActionView;
        this.ivClose = ivClose;
        this.netErrorView = netErrorView;
        this.srl = srl;
        this.viewGuide = viewGuide;
        this.viewLiveLoading = viewLiveLoading;
        this.viewPager2 = viewPager2;
    }

    /**
     * Each concrete binding records the value and decides which views it updates.
     */
    public abstract void setPage(@Nullable Integer Page);

}
