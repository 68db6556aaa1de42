/*
 * Screen at route /history/browse that hosts the browse-history list. Once the base activity's
 * init check passes, it sets up the status bar, inflates activity_main, stores the caller's p_mti
 * extra and loads the fragment routed at /history/browse/detail with the same extras. The other
 * overrides feed page tracking: a fixed page key and type, a page mti built from that key, the
 * stored p_mti, and PageTrackDefaults for the rest.
 */
package com.torsavex.cylavik.bl.customer.history;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route(path = "/history/browse")
public class BrowseRecordActivity extends GZBaseActivity {
    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    @NotNull
    public String getPageKey() {
        return "buy_browse-history";
    }

    @Override
    @NotNull
    public String getPageMti() {
        // The page key is the only part filled in; the other three parts are empty.
        return MtiTrackCarExchangeConfig.buildPageMti("buy_browse-history","","","");
    }

    /**
     * Starts empty but becomes null when the intent lacks a p_mti extra, since getStringExtra
     * returns null then.
     */
    private String pMti = "";

    @Override
    @NotNull
    public String getPageType() {
        return PageType.BUY_BROWSE_HISTORY.getName();
    }

    /**
     * These tracking hooks delegate to PageTrackDefaults and pass this activity.
     */
    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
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
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Returns before any layout work when the base check fails, so no fragment is created for
        // a finished activity.
        if(!checkActivityInitialOK()){
            finish();
            return;
        }

        StatusBarUtil.setupStatusBar(this);

        setContentView(R.layout.activity_main);

        if (getIntent() != null) {
            pMti = getIntent().getStringExtra("p_mti");
        }

        showFragment();
    }

    private void showFragment() {
        // Passes every intent extra to the detail fragment, so it sees the same arguments as this
        // activity.
        Bundle bundle = getIntent().getExtras();
        ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build("/history/browse/detail")
                .with(bundle)
                .navigation();
        showMainFragment(fragment);
    }

    @Override
    public String getPagePmti() {
        return pMti;
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}
