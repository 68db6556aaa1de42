/*
 * Loads the user's saved car list page by page through CollectionViewModel and shows it in the
 * base class's list. On its first call fetchData creates the view model and its observer, and
 * every call shows loading and requests page mCurPage. The observer turns each delivered page into
 * rows appended to mBrowseModels and calls showContent; fetchMore moves to the next page while
 * pages remain. The error branch sets paging back to page 1 and drops the collected rows.
 */
package com.cylavik.detail.car_compare.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.BrowseCarSourceModel;
import com.oblalor.android.network.model.MyCollectionModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.car_compare.viewmodel.CollectionViewModel;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏车源
 */
public class CollectionFragment extends BaseSourceFragment {

    /**
     * List selector passed as the last argument to loadCollectCars.
     */
    private static String ON_SALE_COLLECT = "0";
    private int mCurPage = 1;
    /**
     * Stays 0 until the first successful page, so fetchMore does nothing before then.
     */
    private int mTotalPage;
    private final List<MyCollectionModel.DataBean> mModels = new ArrayList<>();
    /**
     * Rows gathered across loaded pages for the adapter; only the error branch clears them.
     */
    private final List<BrowseCarSourceModel> mBrowseModels = new ArrayList<>();
    private CollectionViewModel mCollectionViewModel;

    private void bindData() {
        // Registered once, when fetchData first creates the view model; each page loaded by
        // fetchMore reaches the same observer.
        mCollectionViewModel.observeResult(this, new BaseObserver<Resource<Model<MyCollectionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<MyCollectionModel>> resource) {
                // Status -1 shows the error and restarts from page 1 with no rows; status 2 with
                // data converts and shows the page; other statuses are ignored.
                switch (resource.status) {
                    case -1:
                        showError(resource.code);
                        mCurPage = 1;
                        mBrowseModels.clear();
                        break;
                    case 2:
                        if (resource != null && resource.data.data != null) {
                            // For example, a total of 41 gives 3 pages of 20.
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
    public void fetchData() {
        // The full-screen loading view also appears for each later page; showContent hides it
        // again when there are rows.
        showLoading();
        // The null check makes the lookup and the observer registration happen only once.
        if (mCollectionViewModel == null) {
            mCollectionViewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
            bindData();
        }
        mCollectionViewModel.loadCollectCars(String.valueOf(mCurPage),
                String.valueOf(PAGE_SIZE), DEFAULT_ORDER, ON_SALE_COLLECT);
    }

    //用在加载更多时，更新mCurPage，获取数据
    @Override
    public void fetchMore() {
        if (mTotalPage > 1) {
            // With 3 pages in total, calls from page 1 load pages 2 and 3, and later calls do
            // nothing.
            if (mCurPage < mTotalPage) {
                mCurPage++;
                fetchData();
            }
        }
    }

    /**
     * Replaces mModels with this page's items and appends the converted rows to mBrowseModels;
     * only road haul gets a unit string added, and price fields are copied as sent.
     */
    public void parseCommonModel(Model<MyCollectionModel> model) {
        mModels.clear();
        mModels.addAll(model.data.data);
        BrowseCarSourceModel browseModel;
        for (MyCollectionModel.DataBean temp : mModels) {
            browseModel = new BrowseCarSourceModel();
            browseModel.clueId = temp.clueId;
            browseModel.thumbImg = temp.thumbImg;
            browseModel.title = temp.title;
            browseModel.licenseFormat = temp.licenseFormat;
            browseModel.puid = temp.puid;
            browseModel.priceFormat = temp.priceFormat;
            browseModel.newPriceFormat = temp.newPriceFormat;
            browseModel.roadHaulFormat = temp.roadHaulFormat + getResource().getString(R.string.road_haul_format);
            browseModel.carStatus = temp.carStatus;
            mBrowseModels.add(browseModel);
        }
    }


    @Override
    public void showContent() {
        if (isAdded() && mActivity != null && !mActivity.isFinishing()) {
            if (mBrowseModels.size() > 0) {
                mLayoutLoadingHelper.hideOverlay();
                mRefreshLayout.d();
                mAdapter.setData(mBrowseModels);
            } else {
                mLayoutLoadingHelper.showEmpty(getResource().getString(R.string.no_collect_car_source));
            }
            // Once the last page has loaded, or the total is 0, the "no more" footer is shown.
            if (mCurPage < mTotalPage) {
                mTvFootTitle.setVisibility(View.GONE);
            } else {
                mRefreshLayout.d(false);
                mTvFootTitle.setVisibility(View.VISIBLE);
            }
        }

    }

}
