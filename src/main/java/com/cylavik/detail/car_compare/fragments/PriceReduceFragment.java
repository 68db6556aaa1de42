/*
 * Loads a paged list of price-reduced car listings through a view model, turns each entry into a
 * browse model and hands the growing list to the adapter from the base fragment. fetchData creates
 * the view model and registers its observer on first use, then requests the page held in mCurPage.
 * fetchMore moves to the next page while pages remain. Paging state is shared through mCurPage,
 * mTotalPage and mBrowseModels: each success appends a page, and a failure resets to page one and
 * clears the list.
 */
package com.cylavik.detail.car_compare.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.viewmodel.BasePriceReduceViewModel;
import com.oblalor.android.network.model.BrowseCarSourceModel;
import com.oblalor.android.network.model.PriceCutModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class PriceReduceFragment extends BaseSourceFragment {

    private BasePriceReduceViewModel mPriceReduceViewModel;

    /**
     * Passed as the first argument of every price-cut request.
     */
    private static String ON_SALE_PRICE_REDUCE = "1";

    /**
     * 1-based page that the next request asks for; fetchMore raises it and a failure resets it to
     * 1.
     */
    private int mCurPage = 1;

    /**
     * Stays 0 until the first successful response sets it from the reported total.
     */
    private int mTotalPage;

    /**
     * Holds only the latest page's raw entries, since it is cleared before each copy.
     */
    private final List<PriceCutModel.ListBean> mModels = new ArrayList<>();

    /**
     * Grows by one page per success, so the adapter always receives every page loaded so far.
     */
    private final List<BrowseCarSourceModel> mBrowseModels = new ArrayList<>();

    private void bindData() {
        mPriceReduceViewModel.observePriceCut(this, new BaseObserver<Resource<Model<PriceCutModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<PriceCutModel>> resource) {
                // -1 is the failure status, 2 the success status
                switch (resource.status) {
                    case -1:
                        showError(resource.code);
                        // Resetting both the page and the list makes the next fetchData start
                        // again from the first page.
                        mCurPage = 1;
                        mBrowseModels.clear();
                        break;
                    case 2:
                        if (resource.data != null && null != resource.data.data) {
                            resource.data.data.adapt();
                            mTotalPage = getTotalPage(resource.data.data.total);
                            parseCommonModel(resource.data);
                            showContent();
                        }
                        break;
                    default:
                        // Any status other than failure or success shows the loading state.
                        mLayoutLoadingHelper.showLoading();
                        break;
                }
            }
        });
    }

    /**
     * Copies the card fields of each entry into a new browse model and appends it. mBrowseModels
     * is not cleared here, which is how successive pages pile up. Each entry's carSourceData is
     * read without a null check.
     */
    private void parseCommonModel(Model<PriceCutModel> model) {
        mModels.clear();
        mModels.addAll(model.data.dataList);
        for (PriceCutModel.ListBean item : mModels) {
            BrowseCarSourceModel bsm = new BrowseCarSourceModel();
            PriceCutModel.ListBean.CarSourceBean carSourceBean = item.carSourceData;
            bsm.clueId = carSourceBean.clueId;
            bsm.thumbImg = carSourceBean.imgUrl;
            bsm.title = carSourceBean.title;
            bsm.licenseFormat = carSourceBean.licenseDate;
            bsm.puid = carSourceBean.puid;
            bsm.priceFormat = carSourceBean.price;
            bsm.roadHaulFormat = carSourceBean.roadHaul;
            bsm.carStatus = carSourceBean.carStatus;
            mBrowseModels.add(bsm);
        }
    }

    @Override
    public void showContent() {
        // A response can arrive after the fragment is detached or while the activity is finishing;
        // in that case no view is touched.
        if (!isAdded() || mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (mBrowseModels.size() > 0) {
            mLayoutLoadingHelper.hideLoading();
            mRefreshLayout.e();
            mAdapter.setData(mBrowseModels);
        } else {
            mLayoutLoadingHelper.showEmpty(getResource().getString(R.string.no_price_reduce_car_source));
        }

        // While pages remain the footer stays hidden; otherwise the refresh layout gets d(false)
        // and the footer shows. For example, with 3 total pages, pages 1 and 2 hide the footer and
        // page 3 shows it.
        if (mCurPage < mTotalPage) {
            mTvFootTitle.setVisibility(View.GONE);
        } else {
            mRefreshLayout.d(false);
            mTvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fetchData() {
        if (mPriceReduceViewModel == null) {
            mPriceReduceViewModel = ViewModelProviders.of(this).get(BasePriceReduceViewModel.class);
            // Bound once with the view model, so each later page reaches the same observer.
            bindData();
        }

        // The page number is sent as a string, with a fixed page size of 20.
        mPriceReduceViewModel.loadPriceCutCars(ON_SALE_PRICE_REDUCE, mCurPage + "", "20");
    }

    @Override
    public void fetchMore() {
        // One page, or none while mTotalPage is still 0, leaves nothing more to load. For example,
        // with a total of 3 and a current page of 2, the page becomes 3 and is fetched; at 3 the
        // call does nothing.
        if (mTotalPage <= 1) {
            return;
        }
        if (mCurPage < mTotalPage) {
            mCurPage += 1;
            fetchData();
        }
    }
}
