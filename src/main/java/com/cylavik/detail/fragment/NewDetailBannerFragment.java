/*
 * Shows a single ad banner on the detail page. refreshUI stores the first ad, binds it, reports a
 * show event and attaches the click listener. Clicks and postBannerViewExposure then use that
 * stored model. Both do nothing until an ad with a non-empty ge has arrived, because ge is used as
 * the event id. After the view is created, setBottomMargin reads the detail data shared through
 * the parent's CarDetailViewModel to set the banner's expanded state.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.ActivityModel;
import com.cylavik.framework.core.track.PageType;
import com.oblalor.android.statistic.track.app.MtiTrackCarExchangeConfig;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailTopBannerShowTrack;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutDetailNewBannerBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

/**
 * Detail页新Banner
 *
 */
public class NewDetailBannerFragment extends ExpandFragment {
    /**
     * Created once and kept, so a later onCreateViewImpl returns the same root with its bound ad.
     */
    private LayoutDetailNewBannerBinding mModuleBinding;
    private BannerService.AdModel mModel;
    private CarDetailViewModel mCarDetailViewModel;

    /**
     * The ViewModel is scoped to the parent fragment so this module sees the same detail data as
     * its siblings. Each early return leaves the expanded flag at its layout default.
     */
    private void setBottomMargin() {
        if (mModuleBinding == null) {
            return;
        }

        Fragment fragment = getParentFragment();
        if (fragment != null) {
            mCarDetailViewModel = ViewModelProviders.of(fragment).get(CarDetailViewModel.class);
        }

        if (mCarDetailViewModel == null) {
            return;
        }

        CarDetailsModel carDetailsModel = mCarDetailViewModel.getDetailModel();
        if (carDetailsModel == null) {
            return;
        }

        List<ActivityModel> activityModelList = carDetailsModel.mActivityModel;
        // Expanded is true when the car has at least one activity, e.g. one ActivityModel gives
        // true and an empty list gives false.
        mModuleBinding.setExpanded(!Utils.isListEmpty(activityModelList));
    }

    @Override
    public void onRefreshImpl() {
    }

    @Override
    public boolean onClickImpl(View v) {
        // Only the banner image is handled, but every click reports itself consumed by returning
        // true.
        if (v.getId() == R.id.iv_detail_banner) {
            // Without a model or event id there is neither tracking nor navigation.
            if (mModel != null && !TextUtils.isEmpty(mModel.ge)) {
                AdClickTrack track = new AdClickTrack(NewDetailBannerFragment.this, PageType.DETAIL);
                track.addJsonParams(mModel.mAdTracker);
                track.putParams("mti", "c2c.android.12.detail.displace-displace")
                        .putParams("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                        .setEventId(mModel.ge).asyncCommit();

                // The ad link is wrapped by buildTrackedUrl with the same mti string as the click
                // event, so the opened page carries matching tracking.
                Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), MtiTrackCarExchangeConfig.buildTrackedUrl("c2c.android.12.detail.displace-displace", mModel.link), mModel.title, "detail_page");
            }
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the binding keeps the ad and listener set by refreshUI across view recreation.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_detail_new_banner, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Runs here because it needs the binding inflated in onCreateViewImpl.
        setBottomMargin();
    }

    /**
     * 上报Banner曝光事件
     */
    public void postBannerViewExposure() {
        if (mModel != null && !TextUtils.isEmpty(mModel.ge)) {
            // The hosting activity's class identifies where the ad was seen.
            AdBeSeenTrack track = new AdBeSeenTrack(PageType.DETAIL, getSafeActivity().getClass());
            track.addJsonParams(mModel.mAdTracker);
            track.putParams("mti", "c2c.android.12.detail.displace-displace").setEventId(mModel.ge).asyncCommit();
            // Hands the seen track to MtiTrackCarExchangeConfig under a text label.
            MtiTrackCarExchangeConfig.attachTrack("detail banner beseen:", track);
        }
    }

    /**
     * An empty list leaves the previous model and listener untouched. The binding must already
     * exist, so this must be called after onCreateViewImpl.
     */
    public void refreshUI(List<BannerService.AdModel> list) {
        if (!Utils.isListEmpty(list)) {
            mModel = list.get(0);
            mModuleBinding.setAdModel(mModel);

            // 上报Banner有图曝光
            if (mModel != null && !TextUtils.isEmpty(mModel.imgUrl) && !TextUtils.isEmpty(mModel.ge)) {
                CarDetailTopBannerShowTrack showTrack = new CarDetailTopBannerShowTrack(this);
                showTrack.setEventId(mModel.ge).asyncCommit(); // 详情页顶部banner曝光(新)
            }

            // The listener is attached only once data arrives, so the banner is not clickable
            // through this fragment before that.
            mModuleBinding.setClickListener(NewDetailBannerFragment.this);
        }
    }
}
