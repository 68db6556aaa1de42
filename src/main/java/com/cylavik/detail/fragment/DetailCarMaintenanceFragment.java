/*
 * Renders the car detail's service module from the parent fragment's CarDetailViewModel, filling
 * up to three name/info pairs from the service's info items and hiding the rows it does not fill.
 * displayUI reads the view model again on each call, and it runs on lazy load, on refresh and on
 * configuration change. A click on the "more" row records a click track and opens the service's
 * more-link. postBeSeenTrack is called from outside and records an exposure track whenever the
 * module's container is at least partly on screen.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CarMaintainService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarMaintenanceServiceBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

/**
 * 车源详情-精品服务
 *
 */
public class DetailCarMaintenanceFragment extends ExpandFragment {

    /**
     * Tag for the debug log in postBeSeenTrack.
     */
    private static final String TAG = DetailCarMaintenanceFragment.class.getSimpleName();
    private LayoutModuleCarMaintenanceServiceBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mCarDetailsModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_maintenance_service, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        // The view model lookup is scoped to the parent fragment, so nothing is shown without one.
        if (getParentFragment() == null) return;
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null) {
            return;
        }
        // The layout gets this fragment as its click listener, and clicks land in onClickImpl.
        mModuleBinding.setClickListener(this);
        CarMaintainService carMaintainService = mCarDetailsModel.mCarMaintainService;

        // With no service data, whatever the views showed before is left unchanged.
        if (carMaintainService == null) return;

        mModuleBinding.setService(carMaintainService);

        List<CarMaintainService.InfoItem> infoItems = carMaintainService.mInfoItems;
        // Every row is made visible first, so a refresh that brings more items than last time
        // shows rows that an earlier call hid.
        if (!Utils.isListEmpty(infoItems)) {
            mModuleBinding.dividerTop.setVisibility(View.VISIBLE);
            mModuleBinding.itemOne.setVisibility(View.VISIBLE);
            mModuleBinding.dividerBottom.setVisibility(View.VISIBLE);
            mModuleBinding.itemTwo.setVisibility(View.VISIBLE);
            mModuleBinding.itemThree.setVisibility(View.VISIBLE);
            // Items fill the pairs in order, with mInfo and mName going into the two texts of each
            // pair. For example, 5 items fill all three pairs and the last two are ignored, while
            // 2 items fill the first two pairs and hide dividerBottom and itemTwo.
            if (infoItems.size() >= 3) {
                mModuleBinding.phoneText.setText(infoItems.get(0).mInfo);
                mModuleBinding.priceText.setText(infoItems.get(0).mName);

                mModuleBinding.statusText.setText(infoItems.get(1).mInfo);
                mModuleBinding.timeText.setText(infoItems.get(1).mName);

                mModuleBinding.noteText.setText(infoItems.get(2).mInfo);
                mModuleBinding.countText.setText(infoItems.get(2).mName);
            } else if (infoItems.size() >= 2) {
                mModuleBinding.phoneText.setText(infoItems.get(0).mInfo);
                mModuleBinding.priceText.setText(infoItems.get(0).mName);
                mModuleBinding.statusText.setText(infoItems.get(1).mInfo);
                mModuleBinding.timeText.setText(infoItems.get(1).mName);
                mModuleBinding.dividerBottom.setVisibility(View.GONE);
                mModuleBinding.itemTwo.setVisibility(View.GONE);
            } else if (infoItems.size() >= 1) {
                mModuleBinding.phoneText.setText(infoItems.get(0).mInfo);
                mModuleBinding.priceText.setText(infoItems.get(0).mName);
                mModuleBinding.dividerTop.setVisibility(View.GONE);
                mModuleBinding.itemOne.setVisibility(View.GONE);
                mModuleBinding.dividerBottom.setVisibility(View.GONE);
                mModuleBinding.itemTwo.setVisibility(View.GONE);
            }
        } else {
            // A null or empty item list hides itemThree.
            mModuleBinding.itemThree.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        if (view.getId() == R.id.ll_more_params) {
            // Returns false when data is missing. Every other case, including ids other than the
            // "more" row, returns true.
            if (mCarDetailsModel == null) return false;
            if (TextUtils.isEmpty(mCarDetailsModel.mClueId)) return false;
            if (mCarDetailsModel.mCarMaintainService == null) return false;
            new CommonClickTrack(PageType.DETAIL, DetailCarMaintenanceFragment.class)
                    .putParams("carid", mCarDetailsModel.mClueId)
                    .setEventId("901577070680")
                    .asyncCommit();
            // mMoreLink is passed on without an empty check.
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(),
                    mCarDetailsModel.mCarMaintainService.mMoreLink, "", "");
        }
        return true;
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-binds after a configuration change so the row visibility and texts are applied again.
        displayUI();
    }

    public void postBeSeenTrack() {
        // Nothing to measure before the view has been created.
        if (mModuleBinding == null) return;
        Rect globalRect = new Rect();
        // getGlobalVisibleRect returns true when any part of the view is on screen, so a partly
        // visible module counts as seen.
        if (mModuleBinding.itemThree.getGlobalVisibleRect(globalRect)) {
            if (DLog.isDebug) {
                DLog.debug(TAG, "postBeSeenTrack");
            }
            // The PageType here is written out in full because a different PageType class is
            // imported in this file.
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailCarMaintenanceFragment.class)
                    .setEventId("901577070679")
                    .asyncCommit();
        }
    }
}
