/*
 * Hosts a HomeVideoLookListFragment as the main fragment, passing the launching intent's extras as
 * its arguments. initViews sets up the system bar, inflates the layout, looks up the video
 * containers and then shows the fragment; back presses go to that fragment first.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.statistic.track.PageType;

import common.mvvm.view.ExpandFragment;
import common.utils.SystemBarUtils;

@Route
public class HomeVideoLookListActivity extends GZBaseActivity{
    /**
     * Public containers looked up in initViews after setContentView, so they stay null before it
     * runs.
     */
    public LinearLayout mPlayVideoLl;
    public FrameLayout mFullScreenFl;
    public LinearLayout mPlayVideoTipLl;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        SystemBarUtils.setupSystemBar(this);
        setContentView(R.layout.activity_video_look_list);
        mPlayVideoLl = findViewById(R.id.playVideoLl);
        mFullScreenFl = findViewById(R.id.fullScreenFl);
        mPlayVideoTipLl = findViewById(R.id.playVideoTipLl);
        showLiveVideo();
    }

    @Override
    protected int getMainContainerId(){
        return R.id.main_container;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.VIDEO_INDEX;
    }

    private void showLiveVideo() {
        Bundle bundle = getIntent().getExtras();
        homeVideoLookListFragment = ExpandFragment.newFragment(HomeVideoLookListActivity.this, HomeVideoLookListFragment.class);
        homeVideoLookListFragment.setArguments(bundle);
        showMainFragment(homeVideoLookListFragment);
    }

    private HomeVideoLookListFragment homeVideoLookListFragment;

    @Override
    public boolean onBackPressedImpl() {
        // The fragment's answer is returned as is; the activity's default handling runs only when
        // no fragment was created.
        if (homeVideoLookListFragment != null) {
            return homeVideoLookListFragment.onBackPressed();
        }
        return super.onBackPressedImpl();
    }
}
