/*
 * Shows a two-column staggered list of recommendation cards from a HomeViewModel shared with the
 * grandparent fragment, and reports clicks and exposures for them. doRefresh hides the loading
 * view and calls refreshItems. refreshItems filters the view model's current page down to "ad",
 * "adPersonal" and "car" cells and merges them into items. The result then picks either the empty
 * state or the end-of-list view. The loading, error and empty layouts in the binding are switched
 * by hand, and a click on the error layout asks the parent HomeDPagerFragment to load again.
 * onExposureUpdate keeps the positions visible at the previous report, so a position that stays on
 * screen is tracked only once.
 */
package com.cylavik.home;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.HomeRecommendDTabCarLayoutBinding;
import com.cylavik.home.itemtype.DCardTypeCarSeries;
import com.cylavik.home.itemtype.DCardTypeMoney;
import com.cylavik.home.itemtype.RecommendItemViewTypeD;
import com.cylavik.home.view.ScrollViewNestedViewPager;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeDTabOfficalSubsidyFragment extends BaseListFragment<HomeDRecommendCardListModel.HomeRecommendCardItem> implements IHomeTabAction {
    public static String loadMoreTag = "HomeDTabCarFragment_LoadMore";
    private HomeRecommendDTabCarLayoutBinding binding;
    private MultiTypeAdapter<HomeDRecommendCardListModel.HomeRecommendCardItem> adapter4;
    private HomeViewModel viewModel;
    /**
     * Rows handed to updateData and indexed by adapter position in onExposureUpdate; only
     * refreshItems adds to it, so it holds only cells that passed its cellType filter.
     */
    private final List<HomeDRecommendCardListModel.HomeRecommendCardItem> items;
    /**
     * Full visible-position list from the previous onExposureUpdate; null before the first report
     * and again after a null report.
     */
    List<Integer> exposedPositions = null;

    public HomeDTabOfficalSubsidyFragment() {
        this.items = new ArrayList<>();
    }

    @Override
    protected ViewGroup createContainerView() {
        // Inflated without a parent; binding stays null until this runs, which is why several
        // methods below return early on a null binding.
        binding = HomeRecommendDTabCarLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // The recycler view is handed to the grandparent's exposure tracking only when the
        // grandparent is a HomePageFragment.
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment().getParentFragment()).trackExposure(binding.recyclerView);
        }
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        return new StaggeredGridLayoutManager(2, 1);
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        addFlag(2048);
        // Scoped to the grandparent fragment, so this fragment reads the same HomeViewModel
        // instance the grandparent uses; the fragment must be nested two levels deep by now.
        viewModel = ViewModelProviders.of(getParentFragment().getParentFragment()).get(HomeViewModel.class);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        binding.recyclerView.setNestedScrollingEnabled(true);
        // Error-layout click shows the loading view and asks the parent to load tab type 3, the
        // same value refreshItems checks with getCurrentTabType.
        binding.errorLayout.setOnClickListener(this::switchPagerToTab);
        binding.emptyLayout.setOnClickListener((this::openCarTab));
        // The loading animation runs from view creation until doRefresh or a state method hides
        // loadingLayout.
        showLoadingAnimation();
        addScrollListener();
    }

    private void switchPagerToTab(View v) {
        // The loading view is shown before the parent reloads; a later doRefresh hides it again.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        ((HomeDPagerFragment) getParentFragment()).loadData(3);
    }

    private void openCarTab(View v) {
        Common.getInstance()
                .getService(OpenAPIService.class)
                .openPageWithParams(getCurrentActivity(), "cylavik://openapi/openTab?tab=2", "", "");
    }

    private void showLoadingAnimation() {
        if (binding == null) {
            return;
        }
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        ImageView homeLoading = binding.loadingLayout.findViewById(com.oblalor.android.haoche_c.R.id.iv_loading);
        homeLoading.setBackgroundResource(com.oblalor.android.haoche_c.R.drawable.anim_loading_animation);
        final AnimationDrawable drawable = (AnimationDrawable) homeLoading.getBackground();
        // Looping frames, so the animation keeps cycling for as long as the loading layout is up.
        drawable.setOneShot(false);
        drawable.start();
    }

    private void addScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is recomputed only once scrolling has settled, by asking the parent
                // pager to track, and only while a parent exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getParentFragment() != null) {
                        ((HomeDPagerFragment) getParentFragment()).trackExposure(true);
                    }
                }
            }
        });
    }

    @Override
    protected MultiTypeAdapter<HomeDRecommendCardListModel.HomeRecommendCardItem> createAdapter() {
        // Kept in a field so a repeated call returns the same adapter instance.
        if (adapter4 == null) {
            adapter4 = new MultiTypeAdapter<>(getContext());
        }
        adapter4.addItemViewType(new RecommendItemViewTypeD(getCurrentActivity(), viewModel));
        adapter4.addItemViewType(new DCardTypeCarSeries(getCurrentActivity(), viewModel));
        adapter4.addItemViewType(new DCardTypeMoney(getCurrentActivity(), viewModel));
        adapter4.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                HomeDRecommendCardListModel.HomeRecommendCardItem item = (HomeDRecommendCardListModel.HomeRecommendCardItem) holder.getItem();
                if (item == null) {
                    return;
                }
                // Clicks branch on cellType: "hotRecommend" does nothing, "carSpecPush" opens the
                // car chosen by showIndex, and every other type tracks the click and opens
                // item.mUrl.
                String cellType = item.cellType;
                if (TextUtils.equals("hotRecommend", cellType)) {
                    //不可点击
                } else if (TextUtils.equals("carSpecPush", cellType)) {
                    //组合推荐位 点击跳转
                    final HomeDRecommendCardListModel.SimpleHomeTabCar car = getShowingCar(item);
                    // When simpleCars is empty or showIndex is out of range, the click neither
                    // navigates nor tracks.
                    if (car != null) {
                        DetailUtil.openDetailWithOpenApi(getCurrentActivity(), car.mUrl);
                        new CommonClickTrack(PageType.INDEX, HomePageFragment.class) //首页
                                .putParams("position", String.valueOf(position)) //位置
                                .putParams("carid", car.getClueId())//车源id
                                .putParams("celltype", cellType) //瀑布流item的类型
                                .putParams("recommend_type", item.recommendType) //首页车源推荐类型埋点
                                .setEventId("901577071982") //模块ID
                                .asyncCommit(); //点击量
                    }
                } else {
                    //点击上报
                    new CommonClickTrack(PageType.INDEX, HomePageFragment.class) //首页
                            .putParams("position", String.valueOf(position)) //位置
                            .putParams("carid", item.getClueId())//车源id
                            .putParams("celltype", cellType) //瀑布流item的类型
                            .putParams("ad_key", item.ad_key) //运营模式
                            .putParams("ad_id", item.ad_id)//计划id
                            .putParams("ad_label", item.ad_label)
                            .setEventId("901577071982") //模块ID
                            .asyncCommit(); //点击量

                    // track turns true only for items with a ge event id; only then is the opened
                    // URL extended with the mti key. For example, a click at position 4 uses key
                    // "c2c.android.12.index.waterfall_spread-subsidy.4".
                    boolean track = false;
                    String key = "c2c.android.12.index.waterfall_spread-subsidy." + position;
                    if (!TextUtils.isEmpty(item.ge)) {
                        //有mti
                        track = true;

                        //有ge string 上报
                        final CommonClickTrack commonAdTrack = new CommonClickTrack(PageType.INDEX, HomePageFragment.class); //通用广告统计
                        commonAdTrack.putParams("position", String.valueOf(position)) //位置
                                .putParams("carid", item.getClueId())//车源id
                                .putParams("celltype", cellType) //瀑布流item的类型
                                .putParams("ad_key", item.ad_key) //运营模式
                                .putParams("ad_id", item.ad_id) //计划id
                                .putParams("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                                .putParams("ad_label", item.ad_label);
                        commonAdTrack.putParams("mti", key);
                        commonAdTrack.putParams("cut_type", "1");
                        // Unlike the plain click track above, this one uses the item's own ge
                        // value as event id.
                        commonAdTrack.setEventId(item.ge).asyncCommit();
                        MtiTrackCarExchangeConfig.bindTrack("water fall click track is ", commonAdTrack);
                    }
                    // The tracked URL is built twice, once for this log label and once for the
                    // navigation below; both use the same key and mUrl.
                    MtiTrackCarExchangeConfig.unbindTrack("water fall click url :"
                            + (track ? MtiTrackCarExchangeConfig.appendTrackParams(key, item.mUrl) : item.mUrl));
                    DetailUtil.openDetailWithOpenApi(getCurrentActivity(),
                            track ? MtiTrackCarExchangeConfig.appendTrackParams(key, item.mUrl) : item.mUrl);
                }
            }

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        return adapter4;
    }

    @Override
    protected View createFooterView() {
        TextView footerView = new TextView(getContext());
        footerView.setBackgroundColor(getResources2().getColor(R.color.white));
        // Footer is full width and 40dp high, with grey 12sp centred text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(40));
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(layoutParams);
        footerView.setTextColor(Color.parseColor("#8F96A0"));
        footerView.setTextSize(12);
        footerView.setText(getCurrentActivity().getString(R.string.tips_no_more_recommend));
        footerView.setVisibility(View.VISIBLE);
        return footerView;
    }

    @Override
    protected Animation createEnterAnimation() {
        // Returning null supplies no enter animation; the exit animation below is handled the same
        // way.
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    protected boolean shouldShowFooter() {
        // Footer display is switched off here.
        return false;
    }

    @Override
    public void doRefresh() {
        // Does nothing while the fragment is unavailable or before the view exists.
        if (isUnavailable()) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.GONE);
        refreshItems();
        // Example: a first page with no kept cells leaves items empty and shows the empty state. A
        // non-empty list with hasMore() false calls onTabSelected, which shows the base class's
        // empty view. Otherwise only the list updates.
        if (EmptyUtil.isEmpty(items)) {
            showRetryState();
        } else if (viewModel != null && !viewModel.hasMore()) {
            onTabSelected();
        }
    }

    @Override
    protected boolean hasMoreData(List<HomeDRecommendCardListModel.HomeRecommendCardItem> items) {
        // Reports no further data whatever list is passed.
        return false;
    }

    @Override
    public void canGoBack() {
        // Only when items is empty does this show the error layout and hide the list and the
        // loading view; otherwise it does nothing.
        boolean isEmpty = EmptyUtil.isEmpty(items);
        if (isEmpty) {
            if (binding != null) {
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    public void showRetryState() {
        if (binding == null) {
            return;
        }
        // The empty layout is shown, whose click opens the tab link, while the error layout stays
        // hidden.
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 查找viewpager
     */
    private ScrollViewNestedViewPager findNestedViewPager(View v) {
        // The walk stops at a view whose parent is missing or is not a View.
        if (v == null
                || (v.getParent() == null || !(v.getParent() instanceof View))) {
            return null;
        }
        // The start view is checked first, then each ancestor in turn through recursion.
        if (v instanceof ScrollViewNestedViewPager) {
            return ((ScrollViewNestedViewPager) v);
        }
        return findNestedViewPager((View) v.getParent());
    }

    /**
     * 刷新推荐项
     */
    public void refreshItems() {
        // Items are cleared only on the first page; later pages are merged onto the existing list.
        if (viewModel.isFirstPage()) {
            items.clear();
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        final HomeDRecommendCardListModel model = viewModel.getRecommendCardList();
        List<HomeDRecommendCardListModel.HomeRecommendCardItem> cardItem = (model == null ? null : model.list);
        if (!EmptyUtil.isEmpty(cardItem)) {
            // Walks backwards so that removing index i does not shift the entries still to be
            // checked. Example: types [car, hotRecommend, ad] give i=2 keep, i=1 remove, i=0 keep,
            // leaving [car, ad]. This edits model.list itself, the list held by the view model's
            // model.
            for (int i = cardItem.size() - 1; i >= 0; i--) {
                if (!TextUtils.equals(cardItem.get(i).cellType, "ad")
                        && !TextUtils.equals(cardItem.get(i).cellType, "adPersonal")
                        && !TextUtils.equals(cardItem.get(i).cellType, "car")) {
                    cardItem.remove(i);
                }
            }
            // removeAll then addAll moves a cell already present (by equals) to the end instead of
            // adding a duplicate.
            items.removeAll(cardItem);
            items.addAll(cardItem);
            // The empty layout is hidden only when at least one cell was kept.
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
        }
        // Called even when items is empty, so the adapter always sees the current list.
        updateData(items);
        //控制嵌套viewpager的滑动
        ScrollViewNestedViewPager nestedViewPager = findNestedViewPager(binding.getRoot());
        // The recycler view is handed to the nested pager only while the parent's current tab type
        // is 3.
        if (null != nestedViewPager && ((HomeDPagerFragment) getParentFragment()).getCurrentTabType() == 3) {
            nestedViewPager.setRecyclerView(binding.recyclerView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds all rows after a configuration change.
        notifyDataChanged();
    }

    @Override
    public boolean isAtTop() {
        // True exactly when the error layout is on screen; isShown also needs every ancestor to be
        // visible.
        return binding.errorLayout.getRoot().isShown();
    }


    @Override
    public void onTabSelected() {
        showEmptyView();
    }

    @Override
    public void onExposureUpdate(List<Integer> visibleItems, float visibleRatio, boolean exposure) {
        if (visibleItems == null) {
            exposedPositions = null;
            return;
        }
        // Copy taken first because removeAll below changes the caller's list. Example: previous
        // [0,1,2], now [1,2,3,4] gives tracks for 3 and 4 only, and exposedPositions becomes
        // [1,2,3,4].
        ArrayList<Integer> copyOfVisibleItems = new ArrayList<>(visibleItems);
        if (!EmptyUtil.isEmpty(exposedPositions)) {
            visibleItems.removeAll(exposedPositions);
        }
        for (int i = 0; i < visibleItems.size(); i++) {
            int visibleItem = visibleItems.get(i);
            // Positions past the end of items, such as non-data rows, are skipped.
            if (EmptyUtil.isEmpty(items) || visibleItem >= items.size()) {
                continue;
            }
            final HomeDRecommendCardListModel.HomeRecommendCardItem judgeRecommendItem = items.get(visibleItem);
            new CommonBeseenTrack(PageType.INDEX, HomePageFragment.class)
                    .putParams("carid", judgeRecommendItem.clueId) //车源id
                    .putParams("position", "" + visibleItem) //位置
                    .putParams("celltype", judgeRecommendItem.cellType) //瀑布流item的类型
                    .putParams("ad_key", judgeRecommendItem.ad_key) //运营模式
                    .putParams("ad_id", judgeRecommendItem.ad_id) //计划id
                    .putParams("ad_label", judgeRecommendItem.ad_label)
                    .setEventId("901577071981")
                    .asyncCommit();//曝光量
            // A second exposure track is sent under the item's own ge event id, only for items
            // that have one.
            if (!TextUtils.isEmpty(judgeRecommendItem.ge)) {
                CommonBeseenTrack commonAdTrack = new CommonBeseenTrack(PageType.INDEX, HomePageFragment.class); //通用广告统计
                commonAdTrack.putParams("carid", judgeRecommendItem.clueId)
                        .putParams("position", "" + visibleItem)
                        .putParams("celltype", judgeRecommendItem.cellType)
                        .putParams("ad_key", judgeRecommendItem.ad_key)
                        .putParams("ad_id", judgeRecommendItem.ad_id)
                        .putParams("ad_label", judgeRecommendItem.ad_label);
                // Same key format as the click path, so the exposure and the click at one position
                // share an mti key.
                commonAdTrack.putParams("mti", "c2c.android.12.index.waterfall_spread-subsidy." + visibleItem);
                commonAdTrack.putParams("cut_type", "1");//曝光和点击都上报cut_type为1；
                commonAdTrack.setEventId(judgeRecommendItem.ge).asyncCommit(); //曝光量
                MtiTrackCarExchangeConfig.bindTrack("water fall ,ad beseen track is ", commonAdTrack);
            }
        }
        exposedPositions = copyOfVisibleItems;
    }

    /**
     * 获取显示的车系信息
     */
    private HomeDRecommendCardListModel.SimpleHomeTabCar getShowingCar(HomeDRecommendCardListModel.HomeRecommendCardItem item) {
        // Example: with three cars, showIndex 1 returns the second car and showIndex 3 returns
        // null.
        int size = EmptyUtil.isEmpty(item.simpleCars) ? 0 : item.simpleCars.size();
        if (size == 0) {
            return null;
        }
        int index = item.showIndex;
        if (index < size) {
            return item.simpleCars.get(index);
        }
        return null;
    }
}
