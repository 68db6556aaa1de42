/*
 * Loads the price-reduced car list one page at a time through the shared CarCompareListViewModel
 * and shows it in the base class's list. fetchData asks for page mCurPage of PAGE_SIZE rows, and
 * one observer turns each delivered page into BrowseCarSourceModel rows that are appended to
 * mBrowseModels before showContent hands them to the adapter. fetchMore moves to the next page
 * while pages remain. The error branch sets paging back to page 1 and drops the collected rows.
 */
package com.cylavik.detail.car_compare.fragments;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.BargainModel;
import com.oblalor.android.network.model.BrowseCarSourceModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格降低车源列表
 */
public class BargainFragment extends BaseSourceFragment {

    /**
     * List selector passed as the first argument to loadCompareList.
     */
    private static String ON_SALE_BARGAIN = "1";
    /**
     * One-based page number sent with each request; fetchMore increments it and the error branch
     * resets it to 1.
     */
    private int mCurPage = 1;
    /**
     * Derived from the server total by getTotalPage; stays 0 until the first successful page, so
     * fetchMore does nothing before then.
     */
    private int mTotalPage;
    private boolean mObserving;
    private final List<BargainModel.ListBean> mModels = new ArrayList<>();
    /**
     * Rows gathered across all loaded pages and given to the adapter; only the error branch clears
     * them.
     */
    private final List<BrowseCarSourceModel> mBrowseModels = new ArrayList<>();

    /**
     * Replaces mModels with this page's items, then copies each car_source into a new row appended
     * to mBrowseModels, so pages 1 and 2 of 20 rows each leave 40 rows; price and road haul are
     * copied as sent, with no unit text added.
     */
    private void parseCommonModel(Model<BargainModel> model) {
        mModels.clear();
        mModels.addAll(model.data.list);
        BrowseCarSourceModel browseModel;
        for (BargainModel.ListBean temp : mModels) {
            browseModel = new BrowseCarSourceModel();
            BargainModel.ListBean.CarSourceBean carSourceBean = temp.car_source;
            browseModel.clueId = carSourceBean.clue_id;
            browseModel.thumbImg = carSourceBean.thumb_img;
            browseModel.title = carSourceBean.title;
            browseModel.licenseFormat = carSourceBean.license_date;
            browseModel.puid = carSourceBean.puid;
            browseModel.priceFormat = carSourceBean.price;
            browseModel.roadHaulFormat = carSourceBean.road_haul;
            browseModel.carStatus = carSourceBean.car_status;
            mBrowseModels.add(browseModel);
        }
    }

    @Override
    public void fetchData() {
        // The request is sent before the observer check, so every call, including those from
        // fetchMore, loads the current page.
        mCarCompareListViewModel.loadCompareList(ON_SALE_BARGAIN, "", String.valueOf(mCurPage), String.valueOf(PAGE_SIZE));
        // The observer is registered once, on the first fetchData call; later pages reach it too.
        if (mObserving) {
            return;
        }
        mObserving = true;
        mCarCompareListViewModel.observeCompareList(this, new Observer<Resource<Model<BargainModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<BargainModel>> resource) {
                // Status -1 shows the error and restarts paging from page 1 with no rows; status 2
                // with data converts and shows the page; other statuses change nothing.
                switch (resource.status) {
                    case -1:
                        showError(resource.code);
                        mCurPage = 1;
                        mBrowseModels.clear();
                        break;
                    case 2:
                        if (resource.data != null && resource.data.data != null) {
                            // For example, a total of 45 gives 3 pages.
                            mTotalPage = getTotalPage(resource.data.data.total);
                            parseCommonModel(resource.data);
                            showContent();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void fetchMore() {
        // With mCurPage 1 and mTotalPage 3, two calls load pages 2 and 3 and a third call does
        // nothing.
        if (mTotalPage > 1) {
            if (mCurPage < mTotalPage) {
                mCurPage++;
                fetchData();
            }
        }
    }

    @Override
    public void showContent() {
        // A response can arrive after the fragment is detached or the activity is finishing, so
        // the views are left alone then.
        if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
            if (mBrowseModels.size() > 0) {
                mLayoutLoadingHelper.hideOverlay();
                mRefreshLayout.e();
                mAdapter.setData(mBrowseModels);
            } else {
                mLayoutLoadingHelper.showEmpty(getResource().getString(R.string.no_bargain_car_source));
            }
            // The "no more" footer appears once the last page has loaded, for example page 3 of 3,
            // and also when the total is 0.
            if (mCurPage < mTotalPage) {
                mTvFootTitle.setVisibility(View.GONE);
            } else {
                mRefreshLayout.d(false);
                mTvFootTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
