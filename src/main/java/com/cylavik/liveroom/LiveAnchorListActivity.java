/*
 * Shows the live anchor ranking list by hosting LiveAnchorListFragment, which is reached through
 * the ARouter path in @Route. initViews applies the default status bar and sets the layout that
 * holds the main and sub containers. It then creates the fragment, gives it the intent extras as
 * arguments, and passes it to showMainFragment.
 */
package com.cylavik.liveroom;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

/**
 * 主播排行榜
 */
@Route(path = "/liveroom/anchor_rank/list")
public class LiveAnchorListActivity extends GZBaseActivity {
    /**
     * Keeps the fragment created in showAnchorList. It is set once per initViews call.
     */
    private LiveAnchorListFragment mLiveAnchorListFragment;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        // The layout is set before showAnchorList, so the container ids reported below exist in
        // the view tree when the fragment is shown.
        setContentView(R.layout.activity_live_list);
        showAnchorList();
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    public PageType getTrackingPageType() {
        // Identifies this page as the anchor rank list to the tracking code that reads
        // getTrackingPageType.
        return PageType.LIVE_ANCHOR_RANK_LIST;
    }

    /**
     * The intent extras are passed as the fragment arguments unchanged.
     */
    private void showAnchorList() {
        // getExtras can return null when the intent carries no extras. That value is passed to
        // setArguments as it is.
        Bundle bundle = getIntent().getExtras();
        mLiveAnchorListFragment = ExpandFragment.newInstance(this, LiveAnchorListFragment.class);
        mLiveAnchorListFragment.setArguments(bundle);
        showMainFragment(mLiveAnchorListFragment);
    }
}
