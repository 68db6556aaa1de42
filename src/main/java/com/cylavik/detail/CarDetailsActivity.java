/*
 * Hosts the car detail page: it places a NewCarDetailPageFragment in the main container and makes
 * the status bar transparent. It also routes activity results and back presses to the part that
 * handles them. It joins the event bus in initData and leaves it in onDestroy, so the two calls
 * stay paired over the activity's life.
 */
package com.cylavik.detail;

import android.content.Intent;
import android.os.Bundle;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.BaseCarDetailsActivity;
import com.oblalor.android.service.LiveSubscribeService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.detail.fragment.NewCarDetailPageFragment;
import com.cylavik.framework.core.service.SocializeService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.SystemBarUtils;

public class CarDetailsActivity extends BaseCarDetailsActivity {

    NewCarDetailPageFragment mNewCarDetailsFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment is kept in a field because onActivityResult and onBackPressedImpl forward
        // to it later.
        mNewCarDetailsFragment = ExpandFragment.newFragment(this, NewCarDetailPageFragment.class);
        showMainFragment(mNewCarDetailsFragment, true);
        SystemBarUtils.setTransparentStatusBar(this);
    }

    /**
     * Supplies the layout's container view ids, which the base class asks for when it places main
     * and sub fragments.
     */
    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 shows the live-subscription result toast and request 0 goes to the detail
        // fragment. Every other code is handed to SocializeService, so a new request code must be
        // given its own branch here before the else.
        if (1001 == requestCode) {
            LiveSubscribeService.getInstance().showResultToast();
        } else if (requestCode == 0) {
            if (mNewCarDetailsFragment != null) {
                mNewCarDetailsFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            Common.getInstance().getService(SocializeService.class).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        // While the fragment exists, its onBackPressed result decides the back press; the base
        // handling runs only when there is no fragment.
        if (mNewCarDetailsFragment != null) {
            return mNewCarDetailsFragment.onBackPressed();
        }

        return super.onBackPressedImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, leaving the event bus.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL;
    }
}
