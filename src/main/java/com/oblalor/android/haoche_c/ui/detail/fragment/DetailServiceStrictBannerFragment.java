/*
 * Shows one ad banner at the bottom of a detail-page module. Each time the view is created or
 * refreshed, displayUI reads an AdModel list from the fragment arguments. It keeps the first
 * entry, sends a show-tracking event when that ad has a non-empty ge value, and binds the ad with
 * the fragment as click listener. Clicks on the banner image send a click-tracking event for the
 * stored ad.
 */
package com.oblalor.android.haoche_c.ui.detail.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutServiceStrictBannerBinding;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.utils.Utils;

import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;

/**
 *  详情页服务保障模块的底部banner位
 */
public class DetailServiceStrictBannerFragment extends BaseUiFragment {

    /**
     * Assigned in onCreateViewImpl; displayUI dereferences it, so the view must exist first.
     */
    private LayoutServiceStrictBannerBinding mModuleBinding;

    /**
     * First ad from the arguments. It stays null until displayUI finds a non-empty list, and click
     * tracking reads it.
     */
    private AdModel mModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_service_strict_banner,
                container, false);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the list was stored under in the arguments; any other key
            // yields null and nothing is shown.
            ArrayList<AdModel> modelList = bundle.getParcelableArrayList("parcelable_key");
            if (!Utils.isEmpty(modelList)) {
                // Only the first element is used; the rest of the list is ignored.
                mModel = modelList.get(0);

                // Runs on every displayUI call, so each refresh sends the show event again.
                if (null != mModel && !TextUtils.isEmpty(mModel.ge)) {
                    new AdShowTrack(DetailServiceStrictBannerFragment.this, PageType.DETAIL)
                            .setGe(mModel.ge).commit();
                }

                mModuleBinding.setAdModel(mModel);
                mModuleBinding.setClickListener(this);
            }
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // Only the banner image ID is tracked, yet the method returns true for any view.
        if (v.getId() == R.id.iv_service_banner) {
            AdClickTrack.track(DetailServiceStrictBannerFragment.this, getSafeActivity(), mModel,
                    PageType.DETAIL, "detail_page");
        }
        return true;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}
