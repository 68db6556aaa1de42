/*
 * Activity behind the "/feed/index" route that hosts the feed. initViews sets the layout and shows
 * a main fragment that OpenAPIService builds from the intent extras, and onNewIntent rebuilds that
 * fragment from the new extras. The page-tracking getters all delegate to PageTrackDefaults with
 * this activity.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route(path = "/feed/index")
public class FeedActivity extends GZBaseActivity {

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.feed_activity_layout);
        // Registered here and unregistered in onDestroy, so event delivery lasts for the
        // activity's life.
        EventBusService.getInstance().registerIfAbsent(this);
        showFragment();
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    private void showFragment() {
        // inject(this) runs before each fragment lookup, including the one made for a new intent.
        Common.getService(OpenAPIService.class).inject(this);
        Bundle bundle = getIntent().getExtras();
        // callMethod's result is cast to BaseUiFragment, so it must return one. The extras are
        // passed as they are and are null when the intent carries none.
        showMainFragment((BaseUiFragment) Common.getService(OpenAPIService.class).callMethod("/feed/index/vp", bundle, ""));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent in showFragment reads the new extras rather
        // than the ones the activity was started with.
        setIntent(intent);
        showFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        // Each tracking method here passes this activity to the matching PageTrackDefaults method
        // and returns its result unchanged.
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}
