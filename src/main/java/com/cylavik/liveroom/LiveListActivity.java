/*
 * Shows the live-stream list: hosts a LiveListFragment in its main container, hands the launching
 * intent's extras to it unchanged, and reports itself as the LIVE_LIST page for tracking.
 */
package com.cylavik.liveroom;

import android.os.Bundle;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.fragment.LiveListFragment;

/**
 * 直播列表
 */
public class LiveListActivity extends GZBaseActivity {
    private LiveListFragment mLiveListFragment;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        // The layout must be set before showLiveVideo so that main_container exists for the
        // fragment.
        setContentView(R.layout.activity_live_list);
        showLiveVideo();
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
        return PageType.LIVE_LIST;
    }

    private void showLiveVideo() {
        // Extras are null when the intent carries none; the fragment then gets null arguments.
        Bundle bundle = getIntent().getExtras();
        mLiveListFragment = ExpandFragment.newInstance(this, LiveListFragment.class);
        mLiveListFragment.setArguments(bundle);
        showMainFragment(mLiveListFragment);
    }

    /**
     * 开启页面曝光打点
     */
    @Override
    protected boolean isExposureIntegration() {
        return true;
    }
}
