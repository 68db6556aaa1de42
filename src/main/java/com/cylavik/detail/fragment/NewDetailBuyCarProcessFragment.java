/*
 * Displays a buy-car-process intro module built from one ad. A click requires login. A logged-in
 * user goes straight to openBuyCarProcessPage. Otherwise login starts with source F1, and the
 * LoginEvent carrying F1 later opens the page. Opening logs the click, opens the ad link and asks
 * the parent-scoped CarDetailViewModel for a service call video. The fragment is registered on the
 * event bus in onCreateViewImpl and unregistered in onDestroyImpl. refreshUI shows or hides the
 * whole module depending on whether any ad exists.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.cylavik.framework.core.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutDetailBuyCarProcessBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新详情页购车流程介绍模块
 *
 */
public class NewDetailBuyCarProcessFragment extends ExpandFragment {
    private LayoutDetailBuyCarProcessBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;

    private BannerService.AdModel mModel;

    /**
     * Two independent steps: tracking and navigation need an ad with an event id, while the video
     * request runs whenever detail data is loaded, even with no ad.
     */
    private void openBuyCarProcessPage() {
        if (mModel != null && !TextUtils.isEmpty(mModel.ge)) {
            AdClickTrack track = new AdClickTrack(NewDetailBuyCarProcessFragment.this, PageType.DETAIL);
            track.addJsonParams(mModel.mAdTracker);
            track.setEventId(mModel.ge).asyncCommit(); // 详情页购车流程介绍点击(新)

            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mModel.link, mModel.title, "detail_page");
        }

        if (null != mCarDetailViewModel) {
            CarDetailsModel carDetailsModel = mCarDetailViewModel.getDetailModel();
            if (null != carDetailsModel) {
                // Sends the user token, clue id, city id as a string and the fixed source
                // car_boot.
                mCarDetailViewModel.requestServiceCallVideo(UserHelper.getInstance().getToken(), carDetailsModel.mClueId, String.valueOf(carDetailsModel.mCityId), "car_boot");
            }
        }
    }

    @Override
    public void onRefreshImpl() {
    }

    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.iv_detail_banner) {
            // A logged-out click only starts login; the page opens later from onEventMainThread.
            if (UserHelper.getInstance().isLoggedIn()) {
                openBuyCarProcessPage();
            } else {
                Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.F1);
            }
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroyImpl so the login result reaches
        // this fragment while it lives.
        EventBusService.getInstance().safeRegister(this);

        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_detail_buy_car_process, container, false);
        }
        // Assumes a parent fragment exists, unlike the banner module which checks for null first.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The handler is set before any ad is bound, so an early click skips tracking and
        // navigation but can still request the video.
        mModuleBinding.setClickHandler(NewDetailBuyCarProcessFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only logins started from this module's own click, tagged F1, open the page.
        if (event != null && event.mLoginFrom == LoginSourceConfig.F1) { // 购车流程介绍
            openBuyCarProcessPage();
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(NewDetailBuyCarProcessFragment.this);
    }

    /**
     * 上报Banner曝光事件
     */
    public void postBannerViewExposure() {
        if (mModel != null && !TextUtils.isEmpty(mModel.ge)) {
            // The hosting activity's class identifies where the module was seen.
            AdBeSeenTrack track = new AdBeSeenTrack(PageType.DETAIL, getSafeActivity().getClass());
            track.addJsonParams(mModel.mAdTracker);
            track.setEventId(mModel.ge).asyncCommit();// 详情页购车流程介绍曝光(新)
        }
    }

    /**
     * With at least one ad the module shows and binds only the first one.
     */
    public void refreshUI(List<BannerService.AdModel> list) {
        if (!Utils.isListEmpty(list)) {
            mModuleBinding.getRoot().setVisibility(View.VISIBLE);
            mModel = list.get(0);
            mModuleBinding.setAdModel(mModel);
        } else {
            // An empty list hides the whole module, but mModel keeps any earlier ad for
            // postBannerViewExposure.
            mModuleBinding.getRoot().setVisibility(View.GONE);
        }
    }
}
