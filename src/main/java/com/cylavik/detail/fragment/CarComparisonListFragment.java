/*
 * Renders one page of the comparison pager. It reads the CarDetailViewModel scoped to its
 * grandparent NewCarDetailPageFragment, then picks the tab at the page index that the parent set
 * before adding it. It shows either the tab's empty-result state or a single-column list of that
 * tab's series, using a fixed height that matches the parent pager.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CarComparisonAdapter;
import com.cylavik.detail.databinding.FragmentCarSeriesComparisonListBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

/**
 * @description 车系对比列表
 */
public class CarComparisonListFragment extends ExpandFragment {

    private static final String TAG = "CarComparisonListFragment";

    private FragmentCarSeriesComparisonListBinding mBinding;

    private CarDetailViewModel mCarDetailViewModel;

    private CarDetailsModel mCarDetailsModel;

    /**
     * Set by the parent through setPageIndex at creation time. It indexes the comparison model's
     * tab list, which the parent has stripped of nulls.
     */
    private int mPageIndex;

    private CarComparisonAdapter mAdapter;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         if (mBinding == null) {
             mBinding = DataBindingUtil.inflate(inflater,
                     R.layout.fragment_car_series_comparison_list,
                     container,
                     false);
         }
         return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof CarComparisonFragment) {
            // The view model lives on the grandparent page, so every page shares the detail model
            // with the parent module.
            Fragment pageFragment = parentFragment.getParentFragment();
            if (pageFragment instanceof NewCarDetailPageFragment) {
                mCarDetailViewModel = ViewModelProviders.of(pageFragment).get(CarDetailViewModel.class);
                displayUI();
            }
        }

    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null) {
            return;
        }

        DetailCarComparisonModel comparisonData = mCarDetailsModel.mCarComparisonData;
        if (comparisonData == null) {
            return;
        }

        // 最多展示几条
        int maxCountToScreen = mCarDetailsModel.mCarComparisonData.mMaxSeries;
        List<DetailCarComparisonModel.TabModel> tabList = comparisonData.mTabList;
        if (Utils.isListEmpty(mCarDetailsModel.mCarComparisonData.mTabList)) {
            return;
        }

        // A page index outside the tab list leaves the page unfilled.
        if (mPageIndex < 0 || mPageIndex >= tabList.size()) {
            return;
        }

        DetailCarComparisonModel.TabModel tabModel = tabList.get(mPageIndex);
        if (tabModel == null) {
            return;
        }
        mBinding.setTipText(tabModel.mTitle);

        // The sizes are applied before the page decides between the empty and the list state, so
        // both states get the same height.
        resetSize(tabModel, maxCountToScreen);

        List<DetailCarComparisonModel.CarSeriesModel> seriesList = tabModel.mSeriesList;
        if (Utils.isListEmpty(seriesList)) {   // 无车系对比结果
            // This binding flag is set to true only when the tab has no series.
            mBinding.setShowComparison(true);
        } else {
            mBinding.setShowComparison(false);
            // Set when the series count reaches the max row count. Example: mMaxSeries=3 with 3 or
            // more series gives true, and 2 gives false.
            mBinding.setLoading(seriesList.size() >= maxCountToScreen);
            initRecyclerView(seriesList, tabModel.mUnit);
        }
    }

    private void initRecyclerView(List<DetailCarComparisonModel.CarSeriesModel> data, String unit) {

        // A one-span grid acts as a plain vertical list.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getSafeActivity(), 1));
        // The divider is added only on the first call, so repeated refreshes do not stack
        // dividers.
        if (mBinding.recyclerView.getItemDecorationCount() == 0) {
            mBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                    getSafeActivity(),
                    0,
                    1,
                    getResource().getColor(R.color.common_black_light5)));
        }

        // The list sits at a fixed height inside the parent's scrolling list and does not take
        // part in nested scrolling.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setItemViewCacheSize(5);

        // The adapter is created once. The unit is set only here, so later refreshes keep the unit
        // of the first call.
        if (mAdapter == null) {
            mAdapter = new CarComparisonAdapter(getSafeActivity(), R.layout.item_car_comparison_list);
            mAdapter.setUnit(unit);
            mBinding.recyclerView.setAdapter(mAdapter);
            ((CarComparisonAdapter) mBinding.recyclerView.getAdapter()).setItems(data);
        } else {
            ((CarComparisonAdapter) mBinding.recyclerView.getAdapter()).setItems(data);
            // On reuse, the new items are set on the existing adapter, which is then notified to
            // redraw.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void resetSize(DetailCarComparisonModel.TabModel tabModel, int maxCountToScreen) {
        if (tabModel == null) {
            return;
        }

        // A fixed 48dp header and a 6dp gap above the list make up the header part of the shared
        // height formula.
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) mBinding.contentLayout.getLayoutParams();
        if (contentLp != null) {
            contentLp.height = UiUtils.dp2px(48);
            mBinding.contentLayout.setLayoutParams(contentLp);
        }

        RelativeLayout.LayoutParams recyclerViewLp = (RelativeLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        if (recyclerViewLp != null) {
            recyclerViewLp.topMargin = UiUtils.dp2px(6);
            mBinding.recyclerView.setLayoutParams(recyclerViewLp);
        }

        ViewGroup.LayoutParams lp = mBinding.rootLayout.getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Same maxCountToScreen * 147 + 48 dp formula that the parent uses for the pager, so
            // the page fills the pager exactly.
            lp.height = UiUtils.dp2px(maxCountToScreen * 147 + 48);
            mBinding.rootLayout.setLayoutParams(lp);
        }
    }

    /**
     * Must be called before the fragment's view is created, because displayUI reads the index
     * during onViewCreatedImpl.
     */
    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

}
