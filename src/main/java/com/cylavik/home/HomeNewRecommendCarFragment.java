/*
 * Shows recommended cars in a two-column grid and reports clicks and exposures to statistics. The
 * data comes from a RecommendViewModel scoped to the parent fragment: onViewCreatedImpl obtains it
 * and renders it through displayTabData, which onRefreshImpl also calls, and mModels accumulates
 * cars across pages. Exposure tracking is driven from outside: a caller passes the scrolled view
 * and its visible positions to postExposureListTrack, which builds formatted car ids in mCarIds
 * for postExposureTrack to send. The list does no paging of its own, because hasMore always
 * returns false.
 */
package com.cylavik.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.itemtype.RecommendItemViewType;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.exposure.HomePageCarExposureTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.GridSpacingItemDecoration;
import com.cylavik.home.databinding.HomeRecommendLayoutBinding;
import com.cylavik.home.model.HomeConstants;
import com.cylavik.home.recommend.viewmodel.RecommendViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐车源
 * Deprecated
 */
@Deprecated
public class HomeNewRecommendCarFragment extends BaseListFragment<RecommendListModel.RecommendCar> {

    /**
     * Created in generateRootLayout and used later by onViewCreatedImpl, displayTabData and
     * postExposureListTrack, so it must be inflated before any of them run.
     */
    private HomeRecommendLayoutBinding mModuleBinding;

    /**
     * Obtained through the parent fragment, so the parent and any other fragment asking the same
     * parent share this instance and its loaded cars.
     */
    private RecommendViewModel mRecommendViewModel;
    private MultiTypeAdapter<RecommendListModel.RecommendCar> mAdapter;

    /**
     * Accumulated list handed to showNetworkData; exposure positions index into it.
     */
    private final List<RecommendListModel.RecommendCar> mModels = new ArrayList<>();
    /**
     * Rebuilt on every postExposureListTrack call and reused by postExposureTrack.
     */
    private final List<String> mCarIds = new ArrayList<>();

    @Override
    protected ViewGroup generateRootLayout() {
        mModuleBinding = HomeRecommendLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // Registration happens only when the parent is a HomePageFragment; under any other parent
        // it is skipped.
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment)getParentFragment()).regScrollingView(mModuleBinding.recyclerView);
        }
        return (ViewGroup)mModuleBinding.getRoot();
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        // Two spans, matching the two columns given to the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return gridLayoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        return new GridSpacingItemDecoration(2,
            DisplayUtil.dp2px(10.0f), false);
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mModuleBinding.titleText.getPaint().setFakeBoldText(true); // 标题设置粗体
        // getParentFragment must not be null here, because the view model is looked up in the
        // parent's scope.
        mRecommendViewModel = ViewModelProviders.of(getParentFragment()).get(RecommendViewModel.class);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its ancestors.
        mModuleBinding.recyclerView.setNestedScrollingEnabled(false);
        displayTabData();
    }

    @Override
    protected MultiTypeAdapter<RecommendListModel.RecommendCar> generateAdapter() {
        // The adapter instance is created only once and then reused on later calls.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter<>(getContext());
        }
        mAdapter.addItemViewType(new RecommendItemViewType());
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, ViewHolder holder, final int position) {
                final RecommendListModel.RecommendCar model = (RecommendListModel.RecommendCar) holder.getItem();
                // An item with no model is ignored: nothing is tracked and no detail page opens.
                if (model == null) {
                    return;
                }

                // Records the adapter position and the clue id, using the same event id string as
                // the exposure track, then opens the detail page by puid.
                new CommonClickTrack(PageType.INDEX,
                        HomeConstants.getPageKey()).putParams("position", String.valueOf(position))
                        .putParams("carid", model.getClueId())
                        .setEventId("901545642294")
                        .asyncCommit();
                DetailUtil.startDetail(getSafeActivity(), model.getPuid());
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });

        return mAdapter;
    }

    @Override
    protected boolean hasMore(List<RecommendListModel.RecommendCar> recommendCars) {
        // Always false, so the base list never asks for another page; more data reaches this
        // fragment only through displayTabData.
        return false;
    }

    @Override
    public void onRefreshImpl() {
        if (isFinishing()) {
            return;
        }
        displayTabData();
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        return false;
    }

    public void displayTabData() {
        // A refresh discards the accumulated cars, and a later page is merged into the existing
        // list.
        if (mRecommendViewModel.isRefresh()) {
            mModels.clear();
        }
        // The more button is hidden once the view model reports the last page.
        mModuleBinding.btnMore.setVisibility(mRecommendViewModel.isLastPage() ? View.GONE : View.VISIBLE);
        final List<RecommendListModel.RecommendCar> models = mRecommendViewModel.getRecommendCars();
        if (!Utils.isEmpty(models)) {
            // Entries equal to incoming ones are removed and then re-added at the end, so a car
            // appears only once. Example: mModels [A,B] with models [B,C] becomes [A], then
            // [A,B,C]; this relies on RecommendCar's equals.
            mModels.removeAll(models);
            mModels.addAll(models);
        }
        showNetworkData(mModels);
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    public void postExposureListTrack(final View scrollView, final List<Integer> vis) {
        if (isFinishing()) {
            return;
        }
        // Only visibility reports for this fragment's own RecyclerView that contain at least one
        // position are handled.
        if (scrollView != mModuleBinding.recyclerView || vis == null || Utils.isEmpty(vis)) {
            return;
        }
        mCarIds.clear();
        // Example: visible [3,7] with five cars in mModels adds only position 3, because
        // addCurrent skips 7.
        for (int i = 0; i < vis.size(); i++) {
            addCurrent(vis.get(i));
        }
        postExposureTrack();
    }

    private void addCurrent(final int position) {
        if(position < 0 || position >= mModels.size()) { return; /* 防止越界数组访问*/ }
        final RecommendListModel.RecommendCar clueModel = mModels.get(position);
        // Each entry combines the clue id, its grid position and the sale type into the format
        // HomePageCarExposureTrack expects.
        mCarIds.add(HomePageCarExposureTrack.formatCarItem(clueModel.clueId, position, clueModel.mSaleType));
    }

    public void postExposureTrack() {
        // Nothing is sent when no visible position matched a car.
        if (mCarIds.size() > 0) {
            new HomePageCarExposureTrack(this).setCarIds(mCarIds).setEventId("901545642294").asyncCommit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the items after a configuration change so they lay out again under the new
        // configuration.
        notifyDataSetChanged();
    }
}
