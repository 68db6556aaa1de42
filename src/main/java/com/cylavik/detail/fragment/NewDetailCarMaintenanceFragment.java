/*
 * Shows a maintenance-service card built from the car detail model held by the parent fragment's
 * CarDetailViewModel. The binding is inflated once and reused. displayUI re-reads the shared view
 * model on lazy load, refresh and configuration change, and shows or hides the card depending on
 * whether the detail carries a maintenance service. Tapping the more-params area may record a
 * lead, then sends a click track and opens the service's more-link. postBeSeenTrack is called from
 * outside and reports an exposure whenever the service container is on screen.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CarMaintainService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleCarMaintenanceServiceNewBinding;
import com.cylavik.detail.model.CarDetailIncreaseCluesRepository;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

/**
 * DetailCarMaintenanceFragment 保养
 */
public class NewDetailCarMaintenanceFragment extends ExpandFragment {
    /**
     * Used only as the tag of the debug log in postBeSeenTrack.
     */
    private static final String TAG = NewDetailCarMaintenanceFragment.class.getSimpleName();

    /**
     * Inflated once in onCreateViewImpl and reused when the view is recreated; it is null until
     * then, which is why displayUI callers and postBeSeenTrack must not run earlier.
     */
    private LayoutModuleCarMaintenanceServiceNewBinding mModuleBinding;
    /**
     * 车源详情页信息
     */
    private CarDetailsModel mCarDetailsModel;
    /**
     * car detail view model
     */
    private CarDetailViewModel mCarDetailViewModel;

    /**
     * 更新UI
     */
    private void displayUI() {
        // The view model is scoped to the parent fragment, so without a parent there is no shared
        // detail data and the current UI is left untouched.
        if (getParentFragment() == null) {
            return;
        }
        //车源详情页信息
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        // The detail may not be loaded yet; returning early keeps whatever visibility the card
        // already had, and mCarDetailsModel stays null so clicks are ignored.
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null) {
            return;
        }

        // 点击事件
        mModuleBinding.setClickListener(this);

        // 保养服务
        final CarMaintainService carMaintainService = mCarDetailsModel.mCarMaintainService;
        // Both branches set visibility explicitly because the binding is reused across refreshes:
        // a card shown for one detail model has to be hidden again when a later model has no
        // maintenance service.
        if (carMaintainService != null) {
            mModuleBinding.getRoot().setVisibility(View.VISIBLE);
            mModuleBinding.setCarMaintainService(carMaintainService);
        } else {
            //这里一定要重置状态
            mModuleBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // Only the more-params view is handled; any other id skips everything and still returns
        // true.
        if (v.getId() == R.id.ll_more_params) {
            //车源详情页信息
            if (null == mCarDetailsModel
                    || TextUtils.isEmpty(mCarDetailsModel.mClueId)
                    || mCarDetailsModel.mCarMaintainService == null) {
                // Without a loaded detail, a clue id or a maintenance service, nothing is tracked
                // or opened and false is returned.
                return false;
            }
            // 保养服务
            final CarMaintainService carMaintainService = mCarDetailsModel.mCarMaintainService;
            // 增加线索
            if ("1".equals(carMaintainService.mNeedSource) && UserHelper.getInstance().isLoggedIn()) {
                // A lead is recorded only when mNeedSource is exactly "1" and the user is logged
                // in; the repository gets a fresh MutableLiveData that nothing observes, so the
                // result is not read.
                final CarDetailIncreaseCluesRepository detailIncreaseCluesRepository
                        = new CarDetailIncreaseCluesRepository();
                detailIncreaseCluesRepository.increaseClues(new MutableLiveData<>(),
                        "app_detail_maintain", mCarDetailsModel.mClueId);
            }
            // The click is tracked whether or not a lead was recorded.
            new CommonClickTrack(PageType.DETAIL,
                    NewDetailCarMaintenanceFragment.class)
                    .putParams("carid", mCarDetailsModel.mClueId)
                    .setEventId("901577070680")
                    .asyncCommit();

            // 打开更多服务链接
            Common.getInstance().getService(OpenAPIService.class).openUrl(
                    getSafeActivity(), mCarDetailsModel.mCarMaintainService.mMoreLink, "", "");

        }
        return true;
    }

    /**
     * Rebinds the card after a configuration change so it matches the current detail model.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        displayUI();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only on the first call; later calls return the same root view.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout
                    .layout_module_car_maintenance_service_new, container, false);
        }

        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
    }

    /**
     * Lazy load is the first point at which the detail model is read and bound.
     */
    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    public void postBeSeenTrack() {
        if (mModuleBinding == null) {
            return;
        }

        Rect scrollRect = new Rect();

        // getGlobalVisibleRect is true when any part of the container is visible on screen; each
        // call made while it is visible commits another exposure track, with no de-duplication
        // here.
        if (mModuleBinding.layoutServiceContainer.getGlobalVisibleRect(scrollRect)) {

            if (DLog.DEBUG) {
                DLog.d(TAG, "postBeSeenTrack");
            }

            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarMaintenanceFragment.class)
                    .setEventId("901577070679")
                    .asyncCommit();
        }
    }
}
