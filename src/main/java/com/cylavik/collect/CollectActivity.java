/*
 * Screen that hosts the favorites list. After the base activity's initial check passes, it reads
 * an optional tracking value from the intent and shows the favorites fragment, obtained through
 * the router, in the main container. For tracking, it reports itself as the new favorites page.
 */
package com.cylavik.collect;

import android.content.Intent;
import android.os.Bundle;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

public class CollectActivity extends GZBaseActivity {
    private String mTkPmti;

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // If the base activity's check fails, the activity finishes and returns before any layout
        // is set.
        if (!checkActivityInitialOK()) {
            finish();
            return;
        }
        StatusBarUtil.setupStatusBar(this);
        setContentView(R.layout.activity_collect);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // mTkPmti stays null when the intent has no extras. It is passed to the router
            // together with all intent extras.
            mTkPmti = intent.getStringExtra("tk_p_mti");
        }
        showFavoritesFragment();
    }

    private void showFavoritesFragment() {
        // The router result is cast to ExpandFragment, so the route must resolve to a fragment of
        // that type.
        ExpandFragment favoritesFragment = (ExpandFragment) ARouterManager.getFragment(
                "/favorites/second_index", getIntent().getExtras(), mTkPmti);
        showMainFragment(favoritesFragment);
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
        return PageType.NEW_FAVORITES;
    }
}
