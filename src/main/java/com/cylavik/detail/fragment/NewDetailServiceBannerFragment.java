/*
 * Shows the service-assurance banner ad, taken as the top ad from the parent fragment's
 * CarDetailViewModel. The binding is inflated once. displayUI runs on lazy load and on each
 * refresh: it reads the ad into mModel, binds it even when it is null, and sends a show event
 * whenever the ad carries a non-empty ge value, so each refresh sends that event again. Clicks on
 * the banner image pass the stored mModel to AdClickTrack.clickAd.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutServiceAssuranceBannerBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService;

import common.mvvm.view.ExpandFragment;

/**
 * 详情页-服务保障，banner入口
 *
 */
public class NewDetailServiceBannerFragment extends ExpandFragment {

    private LayoutServiceAssuranceBannerBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Last ad read by displayUI, kept so the click handler reports the same ad that was bound.
     */
    private BannerService.AdModel mModel;

    @Override
    public boolean onClickImpl(View view) {
        if (view.getId() == R.id.iv_service_banner) {
            AdClickTrack.clickAd(this, getSafeActivity(), mModel, PageType.DETAIL, "detail_page");
        }
        return true;
    }


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_service_assurance_banner, viewGroup, false);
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
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        if (mCarDetailViewModel == null) {
            return;
        }
        mModel = mCarDetailViewModel.getTopAd();
        // The show event fires only when ge is non-empty, and ge is used as its event id.
        if (mModel != null && !TextUtils.isEmpty(mModel.ge)) {
            new AdShowTrack(this, PageType.DETAIL)
                    .setEventId(mModel.ge)
                    .asyncCommit();
        }
        // Bound without a null check, unlike the show event, so a missing ad is still passed to
        // the layout.
        mModuleBinding.setAdModel(mModel);
        mModuleBinding.setClickListener(this);
    }

}
