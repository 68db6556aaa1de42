package com.cylavik.detail.car_compare.fragments;

import android.os.Bundle;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.BrowseCarSourceModel;
import com.oblalor.android.network.model.BrowseHistoryCarModel;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

/**
 * 浏览车源
 */
public class BrowseFragment extends BaseSourceFragment {
    private final List<BrowseHistoryCarModel> mModels = new ArrayList<>();
    private LocalStorage mStorage;
    private final List<BrowseCarSourceModel> mBrowseModels = new ArrayList<>();

    /**
     * The local storage key the browse history is read from.
     */
    private static final String BROWSE_HISTORY = "post_history";

    /**
     * Appends to mBrowseModels; fetchData clears both mModels and mBrowseModels before each load,
     * so a forced reload does not repeat earlier rows.
     */
    private void parseCommonModel() {
        BrowseCarSourceModel browseModel;
        for (BrowseHistoryCarModel temp : mModels) {
            browseModel = new BrowseCarSourceModel();
            browseModel.clueId = temp.mClueId;
            browseModel.thumbImg = temp.mThumbImg;
            browseModel.title = temp.mTitle;
            browseModel.licenseFormat = temp.mLicenseDate;
            browseModel.puid = temp.mPuid;
            // Each value has the unit string from resources appended, unlike the server-formatted
            // fields in the other tabs.
            browseModel.priceFormat = temp.mPrice + getResource().getString(R.string.price_format);
            browseModel.newPriceFormat = temp.mMsrp + getResource().getString(R.string.price_format);
            browseModel.roadHaulFormat = temp.mRoadHaul + getResource().getString(R.string.browse_road_haul_format);
            mBrowseModels.add(browseModel);
        }
    }

    @Override
    public void fetchData() {
        // mStorage is created in onCreate; before that, fetchData does nothing and no content is
        // shown.
        if (mStorage != null) {
            String localDataValue = mStorage.get(BROWSE_HISTORY);
            mModels.clear();
            mBrowseModels.clear();
            mModels.addAll(BrowseHistoryCarModel.getBrowseHistoryCars(localDataValue));
            parseCommonModel();
            showContent();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStorage = new LocalStorage(mActivity);
    }

    @Override
    public void showContent() {
        if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
            if (mBrowseModels.size() > 0) {
                mLayoutLoadingHelper.hideOverlay();
                mAdapter.setData(mBrowseModels);
            } else {
                mLayoutLoadingHelper.showEmpty(getResource().getString(R.string.no_browse_car_source));
            }
        }
    }
}
