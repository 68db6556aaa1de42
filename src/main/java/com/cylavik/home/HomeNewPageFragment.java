/*
 * Builds the home screen as one vertical list in which section screens (child fragments wrapped in
 * FragmentData) come first, then a title string, then recommended cars packed two per row.
 * safeViewCreated registers the LiveData observers. onLazyLoad starts the chain that drives the
 * whole page: the home data result adds the section fragments and requests the top banner, and the
 * banner result refreshes the child fragments and loads recommendation page 1. Pull-to-refresh,
 * city changes and load-more reuse this chain through shared state: pageNum, lastRecommendTime,
 * recommendStartIndex and fragmentTags. EventBus subscriptions live between safeCreate and
 * safeDestroy. A scroll listener tells child sections when scrolling stops and reports which
 * recommended cars were fully visible.
 */
package com.cylavik.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.adapter.FragmentData;
import com.torsavex.galaxy.common.mvvm.adapter.FragmentTypeAdapter;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.TitleBar;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.data.event.ShowLocationCityHintEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.itemtype.RecommendCarItemViewType;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.home.FloatWindowData;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.home.HomeTopBannerModel;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.ad.AdService;
import com.oblalor.android.service.ad.AdTask;
import com.oblalor.android.statistic.track.city_page.CityLocationHintCloseClickTrack;
import com.oblalor.android.statistic.track.city_page.CityLocationHintShowTrack;
import com.oblalor.android.statistic.track.exposure.HomePageCarExposureTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.statistic.track.home_page.HomeChatClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeCityClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeFinanceExposureTrack;
import com.oblalor.android.statistic.track.home_page.SearchBarClickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeCLickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeExposureTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.utils.memory.MemoryUtils;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.oblalor.android.view.imHook.ImHookView;
import com.oblalor.android.view.navigation.NavigationBar;
import com.oblalor.android.view.smartrefresh.CustomClassicsHeader;
import com.oblalor.android.view.smartrefresh.CustomOnMultiPurposeListener;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.home.adapter.itemtype.RecommendTitleViewType;
import com.cylavik.home.databinding.FragmentNewHomeBinding;
import com.cylavik.home.databinding.HomepageSearchTitleBarLayoutBinding;
import com.cylavik.home.event.RecommendDetailsEvent;
import com.cylavik.home.recommend.RecommendView;
import com.cylavik.home.recommend.viewmodel.RecommendViewModel;
import com.cylavik.home.viewmodel.HomeBannerViewModel;
import com.cylavik.home.viewmodel.HomeViewModel;
import com.cylavik.home.viewmodel.TopbarObservableModel;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The one instance serves as listener for car-row clicks, view exposure, the IM hook view, the
 * recommend float window and the refresh layout, so all of these callbacks share the fields below.
 */
public class HomeNewPageFragment extends BaseListFragment<Object> implements RecommendCarItemViewType.RecommendItemClickListener, ViewExposureUtils.ViewExposureListener, ImHookView.ImHookListener, RecommendView.FloatWindowListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Set to false when the list reaches the idle scroll state and to true on any other scroll
     * state change.
     */
    public boolean isScrolling;
    /**
     * Holds the last value given to onVisibility and is returned unchanged by getVisibility2.
     */
    public int visibilityState;
    /**
     * Recommendation page number, sent as a string. prepareRecommendPage resets it to 1 and
     * loadMoreRecommend increments it, and the list observer checks it to handle an empty first
     * page differently from an empty later page.
     */
    private int pageNum = 1;
    //布局binding
    private FragmentNewHomeBinding binding;
    /**
     * Bound in createTitleBar. applyTitleBarStyle dereferences it, so style changes rely on
     * createTitleBar having run first.
     */
    private HomepageSearchTitleBarLayoutBinding searchTitleBarBinding;
    /**
     * Both view models come from initViewModels in safeCreate and are used by every observe and
     * load call below.
     */
    private HomeViewModel homeViewModel;
    private HomeBannerViewModel bannerViewModel;
    //推荐viewModel
    private RecommendViewModel recommendViewModel;
    //adapter 用于加载内容
    private FragmentTypeAdapter adapter5;
    //存取fragment tag
    private final Map<Integer, String> fragmentTags = new HashMap<>();
    //top banner item
    private FragmentData bannerItem;
    //title bar
    private NavigationBar navigationBar;

    /**
     * Container returned by createTitleBar; the refresh listener hides it while the header is
     * being pulled and shows it again when the pull returns to zero.
     */
    private SuperTitleBar titleBar2;

    /**
     * Bound to the search title bar layout; its cityName is set when the bar is created and again
     * on each city change event.
     */
    private TopbarObservableModel topbarModel = new TopbarObservableModel();

    /**
     * Time in milliseconds of the last successful recommendation response. A value of 0 means no
     * page is loaded or the list was reset, which makes prepareRecommendPage fetch page 1 again.
     */
    private long lastRecommendTime;
    /**
     * Adapter position of the first two-car row, set right after the title string is appended.
     * Click tracking, exposure tracking and float-window scrolling all subtract it to get a row
     * number.
     */
    private int recommendStartIndex;

    /**
     * Source from the most recent onTrack call; the login event handlers reuse it to open IM with
     * the same source once login finishes or fails.
     */
    private String imHookSource;

    /**
     * Checks the finance section's view on each scroll, with this fragment as its listener;
     * onVisibility resets it so the section can be reported again.
     */
    private final ViewExposureUtils exposureUtils = new ViewExposureUtils();

    //刷新和加载更多
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // The list is cleared before reloading so that, once the home data and banner return,
        // prepareRecommendPage sees lastRecommendTime as 0 and starts again from page 1 rather
        // than appending to the old rows.
        resetAndReload();
        requestHomeData();
    }

    /**
     * Removes every adapter item that is not a FragmentData (the title string and car rows) and
     * zeroes the timestamp. hasRecommendTitle then returns false, so the next page re-adds the
     * title and recomputes recommendStartIndex.
     */
    private void resetAndReload() {
        lastRecommendTime = 0;
        removeNonFragmentItems();
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        // Only reachable after load-more is enabled, which happens once a page returns a non-empty
        // list.
        loadMoreRecommend();
    }

    //初始化
    @Override
    protected ViewGroup createContainerView() {
        // The layout's click bindings call back into this fragment, and those clicks end up in
        // onSafeClick.
        binding = FragmentNewHomeBinding.inflate(LayoutInflater.from
                (getContext()));
        binding.setClickListener(this);

        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Drops the forced non-fullscreen flag and lets the window lay out over the whole screen,
        // so content can sit under the status bar behind the immersive title bar.
        clearFlags((WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN));
        setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Registered here and unregistered in safeDestroy; the @Subscribe handlers below only
        // receive events between those two calls.
        EventBusService.getInstance().register(this);
        // Runs in safeCreate so the view models exist before safeViewCreated registers observers
        // and requests the holiday data.
        initViewModels();
    }

    /**
     * ViewModelProviders.of(this) scopes each model to this fragment. The null checks skip the
     * lookup when the field is already set.
     */
    private void initViewModels() {
        // Initial Home Page View Model object
        if (homeViewModel == null) {
            homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        }
        if (bannerViewModel == null) {
            bannerViewModel = ViewModelProviders.of(this).get(HomeBannerViewModel.class);
        }
        //Init Recommend view model
        if (recommendViewModel == null) {
            recommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        }
    }

    //View初始化
    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Keeps up to 10 scrolled-off item views in RecyclerView's cache, where they can be reused
        // without rebinding.
        getRecyclerView().setItemViewCacheSize(10);
        exposureUtils.setExposureListener(this);
        //设置刷新头
        setupRefreshLayout();
        //定位城市气泡
        if (NotchScreenUtil.hasNotch(getContext())) {
            // On notched screens the city hint bubble is 44dp tall, 16dp from the left, and its
            // top margin is 44dp plus the status bar height, placing it below a 44dp bar under the
            // status bar.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(44));
            layoutParams.setMargins(DisplayUtil.dip2px(16), DisplayUtil.dip2px(44) + StatusBarUtil.getStatusBarHeight(), 0, 0);
            binding.locationCityHintLayout.setLayoutParams(layoutParams);
        }
        binding.recommendView.setOnFloatWindowClickListener(this);
        binding.imHookView.setOnImHookClickListener(this);
        binding.floatingView.setFragment(this);
        // Must come after the listeners above are wired, because scroll callbacks touch the
        // recommend and IM hook views.
        setupScrollListener();
        //请求假日数据
        String typeCode = String.valueOf(CityInfoHelper.getInstance().getSelectCityId());
        homeViewModel.loadHoliday(typeCode);
        // Only registers observers. The actual home data fetch starts in onLazyLoad through
        // refreshAll, and each observer then triggers the next step.
        loadHomeData();
        // Starts the memory utility on a worker thread after the delay the utility itself
        // supplies.
        ThreadManager.postDelayedOnWorker(() -> releaseMemory(), MemoryUtils.getInstance().getHomeDelayMs());
    }

    /**
     * Static, so the delayed lambda that calls it does not capture the fragment.
     */
    private static void releaseMemory() {
        MemoryUtils.getInstance().start();
    }

    private void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events can arrive after the fragment becomes unavailable; child lookups
                // are skipped then.
                if (isUnavailable()) {
                    return;
                }
                // On reaching idle, every section that is present is told scrolling stopped, then
                // visible recommendations are reported. Each cast relies on the tag being added
                // with that class in addSectionFragments.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    ExpandFragment fragment = findChildFragment("tag_used_fragment");
                    if (null != fragment) {
                        HomeUsedCarFragment carFragment = (HomeUsedCarFragment) fragment;
                        carFragment.canGoBack();
                    }
                    ExpandFragment fragment1 = findChildFragment("tag_channel_fragment");
                    if (null != fragment1) {
                        HomeChannelFragment channelsFragment = (HomeChannelFragment) fragment1;
                        channelsFragment.canGoBack();
                    }
                    ExpandFragment fragment2 = findChildFragment("tag_bm_fragment");
                    if (null != fragment2) {
                        HomeSellInsuranceFragment sellInsuranceFragment = (HomeSellInsuranceFragment) fragment2;
                        sellInsuranceFragment.onScrollIdle();
                    }
                    ExpandFragment fragment3 = findChildFragment("tag_maodou_fragment");
                    if (null != fragment3) {
                        HomeNewCarFragment homeNewCarFragment = (HomeNewCarFragment) fragment3;
                        homeNewCarFragment.onScrollIdle();
                    }
                    ExpandFragment fragment4 = findChildFragment("tag_finance_fragment");
                    if (null != fragment4) {
                        HomeFinanceFragment homeFinanceFragment = (HomeFinanceFragment) fragment4;
                        homeFinanceFragment.canGoBack();
                    }
                    ExpandFragment fragment5 = findChildFragment("tag_article_fragment");
                    if (null != fragment5) {
                        HomeArticleFragment homeArticleFragment = (HomeArticleFragment) fragment5;
                        homeArticleFragment.canGoBack();
                    }
                    ExpandFragment fragment6 = findChildFragment("tag_strict_fragment");
                    if (null != fragment6) {
                        HomeStrictShopFragment homeStrictShopFragment = (HomeStrictShopFragment) fragment6;
                        homeStrictShopFragment.canGoBack();
                    }
                    // Runs only on idle, so a fling reports its final resting set of cars once
                    // rather than on every frame.
                    trackRecommendExposure();
                } else {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the float window experiment is on, the float window is redrawn on every
                // scroll. Otherwise the insurance section's position is checked only if the IM
                // hook is meant to appear on home.
                if (AbTestServiceImpl.getInstance().isRecommendFloatWindowEnabled()) {
                    refreshFloatWindow();
                } else {
                    if (binding.imHookView.shouldShowOnHome()) {
                        checkInsuranceVisible();
                    }
                }
                if (navigationBar != null) {
                    // The estimated scroll offset from computeScrollOffset is passed to the
                    // navigation bar on each scroll.
                    navigationBar.onScroll(computeScrollOffset());
                }
                ExpandFragment fragment = findChildFragment("tag_finance_fragment");
                if (fragment != null) {
                    // Exposure of the finance section is re-checked on every scroll movement, not
                    // just on idle.
                    exposureUtils.checkExposure(fragment.getView2());
                }
            }

        });
    }

    /**
     * Reports one exposure key per car in fully visible rows. The row number is the adapter
     * position minus recommendStartIndex, and the car index is row times 2 plus the index within
     * the row. Example: start 6, position 8, second car gives row 2 and index 5.
     */
    private void trackRecommendExposure() {
        int firstPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // If the last fully visible item comes before the first car row, there are no
        // recommendations on screen to report.
        if (lastPosition < recommendStartIndex) {
            return;
        }
        List<String> carIds = new ArrayList<>();
        for (int pos = firstPosition; pos <= lastPosition; pos++) {
            // Positions past the current item count end the scan.
            if (pos >= getAdapter().getItemCount()) {
                return;
            }
            Object item = getAdapter().getItem(pos);
            // Only List items are car rows; FragmentData sections and the title string are
            // skipped.
            if (item instanceof List) {
                int rowPos = pos - recommendStartIndex;
                List data = (List) item;
                for (int i = 0; i < data.size(); i++) {
                    Object car = data.get(i);
                    if (car instanceof RecommendListModel.RecommendCar) {
                        RecommendListModel.RecommendCar carInfo = (RecommendListModel.RecommendCar) car;
                        if (!TextUtils.isEmpty(carInfo.getClueId())) {
                            int rowIdx = rowPos * 2 + i;
                            // Cars without a clue id are left out of the report.
                            carIds.add(HomePageCarExposureTrack.buildExposureKey(carInfo.getClueId(), rowIdx, carInfo.mSaleType));
                        }
                    }
                }
            }
        }
        if (!EmptyUtil.isEmpty(carIds)) {
            new HomePageCarExposureTrack(this).addCarIds(carIds).setEventId("901545642294").commit();
        }
    }

    /**
     * Returns null when the fragment is unavailable or no child has the tag. The cast assumes
     * every tagged child extends ExpandFragment.
     */
    private ExpandFragment findChildFragment(String tag) {
        if (isUnavailable() || getChildFragmentManager() == null) {
            return null;
        }
        return (ExpandFragment) getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    protected TitleBar createTitleBar() {
        // Inflated without a parent; NavigationBar takes it as its content view.
        View titleBar = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.homepage_search_title_bar_layout, null);
        NavigationBar.Builder builder = new NavigationBar.Builder(getCurrentActivity()).setContentView(titleBar);
        // The style callback decides between the white "colorful" look and the dark look through
        // applyTitleBarStyle.
        builder.setOnStyleChangeListener(isColorfulStyle -> updateTitleBarStyle(isColorfulStyle));
        builder.setImmersive(true);
        navigationBar = builder.build();
        searchTitleBarBinding = DataBindingUtil.bind(titleBar);
        // The initial background matches the colorful style set by applyTitleBarStyle(true).
        searchTitleBarBinding.searchMirror.getRoot().setBackgroundResource(R.drawable.search_bg);
        searchTitleBarBinding.setClickListener(this);
        searchTitleBarBinding.searchMirror.setClickListener(this);
        searchTitleBarBinding.setViewModel(topbarModel);

        // Shows the current city at once. onEventMainThread(CylavikFilterCityChangeEvent) keeps it
        // updated later.
        topbarModel.cityName.set(CityInfoHelper.getInstance().getSelectCityName());

        // A background colour of 0 is fully transparent, so the page content shows behind the
        // immersive bar.
        titleBar2 = new SuperTitleBar.Builder(getContext())
                .setNavigationBar(navigationBar)
                .setImmersive(true)
                .setBackgroundColor(0)
                .build();

        titleBar2.getShadow().setVisibility(View.GONE);
        // Links the bar to its container so it can work with titleBar2.
        navigationBar.setParent(titleBar2);
        return titleBar2;
    }

    private void updateTitleBarStyle(boolean isColorfulStyle) {
        applyTitleBarStyle(isColorfulStyle);
    }

    /**
     * Colorful style uses white text, a white arrow and a white IM icon over the shadowed search
     * background; otherwise the sub-title colour, the dark arrow, the dark icon and the background
     * without shadow are used.
     */
    private void applyTitleBarStyle(boolean isColorfulStyle) {
        searchTitleBarBinding.searchMirror.getRoot().setBackgroundResource(isColorfulStyle ? R.drawable.search_bg : R.drawable.search_bg_no_shadow);
        ((TextView) searchTitleBarBinding.getRoot().findViewById(R.id.titlebar_left)).setTextColor(
                getResources2().getColor(isColorfulStyle ? R.color.white : R.color.common_sub_title));
        ((TextView) searchTitleBarBinding.getRoot().findViewById(R.id.titlebar_left)).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                isColorfulStyle ? R.drawable.ic_arrow_down_white : R.drawable.ic_arrow_down, 0);
        ((ImageView) searchTitleBarBinding.getRoot().findViewById(R.id.titlebar_nearRight)).setImageResource(
                isColorfulStyle ? R.drawable.common_im_white : R.drawable.common_im);
    }

    @Override
    protected void onVisibility(int visible) {
        super.onVisibility(visible);
        visibilityState = visible;
        // Each time the page becomes visible it records a page load and either loads or shows the
        // active-screen ad.
        if (visibilityState == View.VISIBLE) {
            new DefaultPageLoadTrack(PageType.INDEX, this).commit();
            long backgroundRunTime = SharePreferenceManager.getInstance(getCurrentActivity()).getLong("background_run_time", 0);
            long backInterval = AdService.getInstance().getBackInterval("APP_INDEX_ACTIVE");
            // The ad task is reloaded only when both the stored background time and the configured
            // interval are positive and the time exceeds the interval. Example: a time of 600000
            // with an interval of 300000 reloads the task and stores 0; a time or interval of 0
            // takes the splash branch.
            if (backgroundRunTime > 0
                    && backInterval > 0
                    && backgroundRunTime > backInterval) {
                // Zeroing the stored time stops the next visibility change from reloading again
                // until a new background time is saved.
                SharePreferenceManager.getInstance(getCurrentActivity()).putLong4("background_run_time", 0);
                AdService.getInstance().loadAdTask(createActiveAdTask());
            } else {
                AdService.getInstance().showSplashAd("APP_INDEX_ACTIVE");
            }
            ExpandFragment fragment = findChildFragment("tag_finance_fragment");
            if (fragment != null) {
                // Resetting lets the finance section count as newly exposed on each return to the
                // page.
                exposureUtils.resetExposure(fragment.getView2());
            }
            ExpandFragment fragment2 = findChildFragment("tag_channel_fragment");
            // The channel section is refreshed on visibility only for a logged-in user.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() && fragment2 != null) {
                fragment2.refresh();
            }
        } else {
            // The city hint view is hidden whenever the page is not visible.
            binding.getRoot().findViewById(R.id.location_city_hint_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Estimates total scroll by assuming every item above is as tall as the first visible one:
     * position times height minus its top. Example: position 3, height 200, top -50 gives 650.
     * Returns 0 when that view is not laid out.
     */
    private int computeScrollOffset() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager2();
        int position = manager.findFirstVisibleItemPosition();
        View firstView = manager.findViewByPosition(position);
        if (firstView == null) {
            return 0;
        }
        return position * firstView.getHeight() - firstView.getTop();
    }

    private void refreshFloatWindow() {
        // Redraws the float window from the data cached in the view model, with 0 as the second
        // argument where the float window observer passes 5000.
        binding.recommendView.showFloatWindow(recommendViewModel.getFloatWindowData(), 0);
    }

    /**
     * Tries to show the IM hook once the top of the insurance section's on-screen rectangle is
     * above the screen bottom minus 49dp. Example: on a 2000px screen at 3x density the threshold
     * is 1853px.
     */
    private void checkInsuranceVisible() {
        Rect rect = new Rect();
        ExpandFragment fragment = findChildFragment("tag_bm_fragment");
        if (fragment == null) {
            return;
        }
        View view = fragment.getView2();
        if (view == null) {
            return;
        }
        view.getGlobalVisibleRect(rect);
        if (rect.top < DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(49)) {
            binding.imHookView.tryShow();
        }
    }

    private void setupRefreshLayout() {
        // Any exception from the notch check or the header cast is caught and ignored, so the
        // listeners below are still registered.
        try {
            NotchScreenUtil.getInstance().checkNotch(getCurrentActivity());
            CustomClassicsHeader refreshHeader = (CustomClassicsHeader) binding.refreshLayout.getRefreshHeader();
            if (refreshHeader != null) {
                if (NotchScreenUtil.hasNotch(getContext())) {
                    refreshHeader.adjustForNotch();
                }
            }
        } catch (Exception ex) {
        }
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) this); //刷新
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this); //加载更多
        binding.refreshLayout.setOnMultiPurposeListener(new CustomOnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // While the header is pulled down the title bar is hidden so it does not cover the
                // refresh header.
                titleBar2.setVisibility(percent > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (percent == 0) {
                    titleBar2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Stays disabled until a recommendation page returns a non-empty list.
        binding.refreshLayout.setEnableLoadMore(false); //禁用加载更多
    }

    /**
     * Registers all observers. The data arrives later and each result feeds the next request: home
     * data, then top banner, then recommendations.
     */
    private void loadHomeData() {
        observeTopBanner();
        observeHomeData();
        observeBuyListBanner();
        observeRecommendList();
        observeFloatingWindowAd();
    }

    private void postAdTask() {
        // Loads the active ad task 100ms after lazy loading, through the same task builder used
        // elsewhere.
        ThreadManager.postDelayed(() -> requestAdTask(), 100);
    }

    private void requestAdTask() {
        AdService.getInstance().loadAdTask(createActiveAdTask());
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // All-zero decoration, so sections and rows sit flush against each other.
        return new RecyclerViewDecoration(0, 0, 0, 0);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The casts to LinearLayoutManager elsewhere in this class rely on this manager being one.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * The adapter uses the child fragment manager to host FragmentData items as fragments, and it
     * also gets two item view types. The car row type reports clicks back to this fragment through
     * the listener passed in.
     */
    @Override
    protected MultiTypeAdapter<Object> createAdapter() {
        //子Fragment管理
        adapter5 = new FragmentTypeAdapter(getContext(), getChildFragmentManager());
        //为您推荐注册
        adapter5.registerItemViewType(new RecommendTitleViewType());
        //推荐
        adapter5.registerItemViewType(new RecommendCarItemViewType(this));
        return adapter5;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected View createEmptyView2() {
        // A full-width, 49dp tall centred text with the no-more-recommendations string at 12sp.
        TextView textView = new TextView(getCurrentActivity());
        textView.setWidth(DisplayUtil.getScreenWidth());
        textView.setHeight(ScreenUtil.dip2px(49));
        textView.setGravity(Gravity.CENTER);
        textView.setText(getResources2().getString(R.string.tips_no_more_recommend));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(getResources2().getColor(R.color.color_home_more));
        return textView;
    }

    @Override
    protected Animation createEnterAnimation() {
        // No enter or exit animation is supplied for this page.
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    protected int getContentTopMargin() {
        return 0;
    }

    @Override
    public String getTagName() {
        // Tag is the index page type, the same PageType used in this page's tracking.
        return PageType.INDEX.getPageType();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onFinanceExposure() {
        new HomeFinanceExposureTrack(this).commit();
    }

    /**
     * Stores the source and records the click. A logged-out user is sent to login when the
     * experiment requires it, and the login event handlers later open IM with the stored source;
     * otherwise IM opens at once.
     */
    @Override
    public void onTrack(String source) {
        this.imHookSource = source;
        new ImHookHomeCLickTrack(getCurrentActivity()).commit();
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            if (AbTestServiceImpl.getInstance().needLoginBeforeIm()) {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(),
                        UserService.LoginSourceConfig.HOME_IM_HOOK, "false");
            } else {
                ImService.getInstance().startIm(getCurrentActivity(), "", source, null, "");
            }
        } else {
            ImService.getInstance().startIm(getCurrentActivity(), "", source, null, "");
        }
    }

    @Override
    public void onShow() {
        new ImHookHomeExposureTrack(getCurrentActivity()).commit();
    }

    @Override
    public void onCarClicked(int position, boolean isPicture, RecommendListModel.RecommendCar carInfo) {
        if (carInfo == null) {
            return;
        }
        position = position - recommendStartIndex;
        CommonClickTrack track = new CommonClickTrack(PageType.INDEX, HomeNewPageFragment.class);
        if (isPicture) {
            track.putParams("position", String.valueOf(position * 2));
        } else {
            track.putParams("position", String.valueOf(position * 2 + 1));
        }
        track.putParams("carid", carInfo.getClueId()).setEventId("901545642294").commit();
        // The detail screen is opened by the car's puid, while the tracking uses its clue id.
        DetailUtil.openDetailByPuidOnly(getCurrentActivity(), carInfo.getPuid());
    }

    @Override
    public void onCarPhotoClicked(int position, boolean isPicture, RecommendListModel.RecommendCar carInfo) {
        if (carInfo == null) {
            return;
        }
        position = position - recommendStartIndex;
        CommonClickTrack track = new CommonClickTrack(PageType.INDEX, HomeNewPageFragment.class);
        if (isPicture) {
            track.putParams("position", String.valueOf(position * 2));
        } else {
            track.putParams("position", String.valueOf(position * 2 + 1));
        }
        track.putParams("carid", carInfo.getClueId()).setEventId("901545642775").commit();
        Common.getInstance().getService(OpenAPIService.class).openUrl(getCurrentActivity(), carInfo.mUrl, "相似好车", null);
    }

    @Override
    public void onFloatWindowHidden(boolean isAnimated) {
        // Every hide, animated or not, schedules the delayed IM hook and insurance check.
        scheduleIdleCheck();
        if (isAnimated) {
            // Jumps so the title row, one position before the first car row, is laid out, then
            // after 50ms re-positions it 60dp below the top.
            binding.recyclerView.scrollToPosition(recommendStartIndex - 1);
            ThreadManager.postDelayed(() -> scrollToRecommendStart(), 50);
        }
    }

    private void scrollToRecommendStart() {
        ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(recommendStartIndex - 1, ScreenUtil.dip2px(60));
    }

    @Override
    public void onFloatWindowAlreadyShown() {
        // An already-visible float window leads to the same delayed check as a hidden one.
        scheduleIdleCheck();
    }

    private void scheduleIdleCheck() {
        // Waits one second before trying to show the IM hook and re-checking the insurance
        // section.
        ThreadManager.postDelayed(() -> runIdleCheck(), 1000);
    }

    private void runIdleCheck() {
        binding.imHookView.scheduleShow();
        checkInsuranceVisible();
    }

    @Override
    protected void onLazyLoad() {
        //刷新全部
        refreshAll();
        postAdTask();
    }

    @Override
    public int getVisibility2() {
        return visibilityState;
    }

    /**
     * Refreshes the phone service, starts the home data chain, records page time and requests the
     * floating-window ads observed in observeFloatingWindowAd.
     */
    private void refreshAll() {
        DefaultPhoneService.getInstance().refreshPhone();
        requestHomeData();
        homeViewModel.recordPageTime();
        homeViewModel.loadAds();
    }

    /**
     * Only the fast index is requested here; the banner and recommendations follow from the
     * observers.
     */
    private void requestHomeData() {
        //Load HomeData
        homeViewModel.loadFastIndex();
    }

    /**
     * Page 1 is requested only when nothing is loaded or the view model reports the last load as
     * expired. Otherwise the existing rows are kept. Called after every top banner result.
     */
    private void prepareRecommendPage() {
        if (lastRecommendTime == 0
                || recommendViewModel.isExpired(lastRecommendTime)) {
            pageNum = 1;
            recommendViewModel.loadRecommendCars(String.valueOf(pageNum));
        }
    }

    private void loadMoreRecommend() {
        // The page number goes up before the request is made, and it is sent as a string.
        pageNum++;
        recommendViewModel.loadRecommendCars(String.valueOf(pageNum));
    }

    public void setMainTabVisible(boolean isFinanceVisible) {
        // Has no effect unless the parent fragment is a MainFragment.
        Fragment parent = getParentFragment();
        if (parent instanceof MainFragment) {
            ((MainFragment) parent).switchToBuyWithTransfer(isFinanceVisible);
        }
    }

    @Override
    public boolean onSafeClick(final View view) {
        int id = view.getId();
        if (id == R.id.titlebar_left) {
            openCityPicker();

        } else if (id == R.id.layout_search_mirror) {
            openSearch();

        } else if (id == R.id.titlebar_nearRight) {
            new HomeChatClickTrack(this).commit();
            openImChat();

        } else if (id == R.id.location_city_hint_iv) {
            if (binding != null) {
                binding.locationCityHintLayout.setVisibility(View.GONE);
                new CityLocationHintCloseClickTrack(this).commit();
            }
        }
        return super.onSafeClick(view);
    }

    private void openImChat() {
        // Clicks are ignored while the loading view is on screen.
        if (getLoadingView().isShown()) {
            return;
        }
        // Same login-or-open rule as onTrack, but with the HOME_PAGE_IM source and a fixed
        // top-right source string.
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            if (AbTestServiceImpl.getInstance().needLoginBeforeIm()) {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService
                        .LoginSourceConfig.HOME_PAGE_IM, "false");
            } else {
                ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
            }
        } else {
            ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
        }
    }

    private void openSearch() {
        new SearchBarClickTrack(this).commit();
        // Navigation only happens while the fragment is attached to an activity.
        if (getActivity() != null) {
            ARouterManager.navigate("/search/index");
        }
    }

    private void openCityPicker() {
        new HomeCityClickTrack(this, "").commit();
        ARouter.getInstance().build("/lbs/city/index").withString("start_from",
                "start_from_main_tab").navigation();
        // Zero enter and exit animations make the city page appear without a transition.
        getCurrentActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IM opens again only after a successful IM login request.
        if (Activity.RESULT_OK == resultCode && UserService.LoginSourceConfig.IM_LOGIN_REQUEST == requestCode) {
            openImChat();
        }
    }

    @Override
    public void safeStop() {
        super.safeStop();
        // Page time is recorded both on stop and in refreshAll.
        homeViewModel.recordPageTime();
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    private AdTask createActiveAdTask() {
        // Every ad reload in this class builds the same APP_INDEX_ACTIVE task with download turned
        // on.
        return new AdTask.Builder("APP_INDEX_ACTIVE")
                .setNeedDownload(true)
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        new HomeCityClickTrack(this, String.valueOf(CityInfoHelper.getInstance()
                .getSelectCityId())).commit();
        topbarModel.cityName.set(CityInfoHelper.getInstance().getSelectCityName());
        resetAndReload();
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendDetailsEvent event) {
        homeViewModel.markInitialized();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.OneKeyLoginFailEvent event) {
        // A failed one-key login still opens IM, with the source matching where the login started;
        // other sources are ignored.
        if (event != null) {
            if (UserService.LoginSourceConfig.HOME_PAGE_IM == event.getLoginFrom()) {
                ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
            } else if (UserService.LoginSourceConfig.HOME_IM_HOOK == event.getLoginFrom()) {
                ImService.getInstance().startIm(getCurrentActivity(), "", imHookSource, null, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowLocationCityHintEvent event) {
        // The event may arrive before the view is created, when binding is still null.
        if (binding == null) {
            return;
        }
        // A null event is treated as hidden. Only a visible hint schedules the view model's hint
        // handling and records a show event.
        binding.locationCityHintLayout.setVisibility(event != null && event.visible ? View.VISIBLE : View.GONE);
        if (homeViewModel != null && event != null && event.visible) {
            homeViewModel.scheduleLocationHint();
            new CityLocationHintShowTrack(this).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // Any login reloads the active ad task; IM then opens only for the two home login sources.
        AdService.getInstance().loadAdTask(createActiveAdTask());
        if (event != null) {
            if (UserService.LoginSourceConfig.HOME_PAGE_IM == event.mLoginFrom) {
                ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
            } else if (UserService.LoginSourceConfig.HOME_IM_HOOK == event.mLoginFrom) {
                ImService.getInstance().startIm(getCurrentActivity(), "", imHookSource, null, "");
            }
        }
    }

    /**
     * Status 2 with data shows the first ad in the "app_index_floating_window" list and tracks it
     * with its ge value; a missing map, missing list or empty list hides the view. Status -1 hides
     * it and status 1 leaves it unchanged.
     */
    private void observeFloatingWindowAd() {
        homeViewModel.observeAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                switch (resource.status) {
                    case 1: {
                        break;
                    }
                    case 2: {
                        if (resource.data.data != null) {
                            List<BannerService.AdModel> models = resource.data.data.get("app_index_floating_window");
                            if (EmptyUtil.isEmpty(models)) {
                                binding.floatingView.setVisibility(View.GONE);
                            } else {
                                BannerService.AdModel model = models.get(0);
                                new AdShowTrack(HomeNewPageFragment.this, PageType.INDEX).setEventId(model.ge).commit();
                                binding.floatingView.setData(model);
                                binding.floatingView.setVisibility(View.VISIBLE);
                            }
                        } else {

                            binding.floatingView.setVisibility(View.GONE);

                        }
                        break;
                    }
                    case -1: {
                        binding.floatingView.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        });
    }

    private void observeHomeData() {
        homeViewModel.observeHomeData(this, new BaseObserver<Resource<Model<HomeDataModel>>>() {
            @Override
            protected void onValue(Resource<Model<HomeDataModel>> resource) {
                // Status 1 shows the loading view only when no home data exists yet, so a refresh
                // keeps the current content visible. Status 2 builds the sections and requests the
                // top banner. Any other status shows the error view with retry.
                switch (resource.status) {
                    case 1: {
                        if (!homeViewModel.hasHomeData()) {
                            getLoadingView().show();
                        }
                        break;
                    }
                    case 2: {
                        binding.refreshLayout.finishRefresh();
                        getLoadingView().hide();
                        getEmptyView().hide();
                        //添加Section
                        addSectionFragments();
                        //load banner
                        homeViewModel.loadTopBanner();
                        if (binding.recommendView.isShowing()) {
                            // When the recommend view is already showing, the IM hook is scheduled
                            // as soon as the sections are in place.
                            binding.imHookView.scheduleShow();
                        }
                        break;
                    }
                    default: {
                        binding.refreshLayout.finishRefresh();
                        getLoadingView().hide();
                        showErrorView(getResources2().getString(R.string.data_load_error));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Walks backwards so removing an item does not shift the positions still to be visited. Items
     * are matched by hashCode against keys recorded in addTaggedFragment.
     */
    private void removeTaggedItems() {
        for (int i = getAdapter().getItemCount() - 1; i >= 0; i--) {
            Object object = getAdapter().getItem(i);
            if (fragmentTags.containsKey(object.hashCode())) {
                removeItem(object);
            }
        }
    }

    /**
     * Walks backwards for the same reason. Every FragmentData (sections, banner, holiday) is kept,
     * and the title string and car rows are removed.
     */
    private void removeNonFragmentItems() {
        for (int i = getAdapter().getItemCount() - 1; i >= 0; i--) {
            Object object = getAdapter().getItem(i);
            if (!(object instanceof FragmentData)) {
                removeItem(object);
            }
        }
    }

    private void observeBuyListBanner() {
        // Status 2 with non-empty banner text shows the holiday section and posts the model with
        // showBanner set to false. Status -1 hides the holiday banner, and other statuses change
        // nothing.
        homeViewModel.observeHoliday(this, new BaseObserver<Resource<Model<BuyListViewBannerModel>>>() {
            @Override
            protected void onValue(Resource<Model<BuyListViewBannerModel>> resource) {
                if (2 == resource.status) {
                    if (resource.data.data != null && !TextUtils.isEmpty(resource.data.data.mBannerText)) {
                        showHolidayBanner(resource.data.data);
                        HolidayDataEvent holidayDataEvent = new HolidayDataEvent();
                        holidayDataEvent.bannerModel = resource.data.data;
                        holidayDataEvent.showBanner = false;
                        EventBusService.getInstance().post(holidayDataEvent);
                    }
                } else if (-1 == resource.status) {
                    homeViewModel.setHolidayVisible(false);
                }
            }
        });
    }

    private void showHolidayBanner(BuyListViewBannerModel buyListViewBannerModel) {
        if (buyListViewBannerModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(buyListViewBannerModel.mBannerText)) {
            homeViewModel.setHolidayVisible(true);
            homeViewModel.setHolidayText(buyListViewBannerModel.mBannerText);
        } else {
            homeViewModel.setHolidayVisible(false);
        }
        // The holiday section is inserted only once; later results just update the view model
        // text.
        if (findChildFragment("tag_holiday_fragment") == null) {
            addItemAt(findHolidayInsertIndex(), new FragmentData(HomeHolidyFragment.class, "tag_holiday_fragment"));
        }
    }

    /**
     * Returns 1 when the first item is the top banner, so the holiday section goes right under it.
     * Any other case gives 0.
     */
    private int findHolidayInsertIndex() {
        if (getAdapter().getItemCount() == 0) {
            return 0;
        }
        Object object = getAdapter().getItem(0);
        if (object == null) {
            return 0;
        }
        // The banner is added with addItemAt rather than addTaggedFragment, so its tag is not
        // recorded in fragmentTags; it is matched against bannerItem instead.
        if (bannerItem != null && object == bannerItem) {
            return 1;
        }
        if (TextUtils.equals("tag_channel_fragment", fragmentTags.get(object.hashCode()))) {
        }
        return 0;
    }

    private void observeTopBanner() {
        homeViewModel.observeTopBanner(this, new BaseObserver<Resource<Model<HomeTopBannerModel>>>() {
            @Override
            protected void onValue(Resource<Model<HomeTopBannerModel>> resource) {
                // Only status 2 with a non-empty banner list updates banners and inserts the
                // banner once at the top. Child refresh and recommendation loading run for every
                // result.
                if (2 == resource.status && !EmptyUtil.isEmpty(resource.data.data.mTopBanners)) {
                    bannerViewModel.setBanners(resource.data.data.mTopBanners);
                    if (findChildFragment("tag_banner_fragment") == null) {
                        bannerItem = new FragmentData(HomeTopBannerFragment.class, "tag_banner_fragment");
                        // Inserting at 0 shifts every later position by one; on the first load
                        // this happens before prepareRecommendPage adds the title and sets
                        // recommendStartIndex.
                        addItemAt(0, bannerItem);
                    }
                    //滚动到第一位
                    binding.recyclerView.scrollToPosition(0);
                }
                refreshChildFragments();
                prepareRecommendPage();
            }
        });

    }

    private void refreshChildFragments() {
        // Calls refresh on each ExpandFragment child, and does nothing while the list or the
        // fragment list is empty.
        if (getAdapter().getItemCount() > 0) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (EmptyUtil.isEmpty(fragmentList)) {
                return;
            }
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof ExpandFragment) {
                    ((ExpandFragment) fragment).refresh();
                }
            }
        }
    }

    /**
     * Rebuilds the sections only when home data exists and the view model reports a change. Old
     * tagged sections are removed and the tag map is cleared, then sections are appended in this
     * fixed order.
     */
    private void addSectionFragments() {
        if (homeViewModel.getHomeData() == null) {
            return;
        }
        if (!homeViewModel.isDataChanged()) {
            return;
        }
        removeTaggedItems();
        fragmentTags.clear();
        //添加频道入口
        if (!EmptyUtil.isEmpty(homeViewModel.getChannels())) {
            // The channel section is added only for a non-empty channel list. The strict shop
            // section is always added, and the others only when their data is non-null.
            addTaggedFragment("tag_channel_fragment", HomeChannelFragment.class);
        }
        if (homeViewModel.getUsedCar() != null) {
            addTaggedFragment("tag_used_fragment", HomeUsedCarFragment.class);
        }
        addTaggedFragment("tag_strict_fragment", HomeStrictShopFragment.class);
        if (homeViewModel.getSelfSaleCar() != null) {
            addTaggedFragment("tag_bm_fragment", HomeSellInsuranceFragment.class);
        }
        if (homeViewModel.getMaodou() != null) {
            addTaggedFragment("tag_maodou_fragment", HomeNewCarFragment.class);
        }
        if (homeViewModel.getFinance() != null) {
            addTaggedFragment("tag_finance_fragment", HomeFinanceFragment.class);
        }
        if (homeViewModel.getArticles() != null) {
            addTaggedFragment("tag_article_fragment", HomeArticleFragment.class);
        }
    }

    public void observeRecommendList() {
        // Status 2 with data caches it in the view model and shows it with 5000 as the second
        // argument. Null data or any other status goes through onFloatWindowHidden(false), which
        // schedules the idle check without scrolling.
        recommendViewModel.observeFloatWindow(this, new BaseObserver<Resource<Model<FloatWindowData>>>() {
            @Override
            protected void onValue(Resource<Model<FloatWindowData>> resource) {
                if (2 == resource.status) {
                    FloatWindowData floatWindowData = resource.data.data;
                    if (floatWindowData == null) {
                        onFloatWindowHidden(false);
                    } else {
                        recommendViewModel.setFloatWindowData(floatWindowData);
                        binding.recommendView.showFloatWindow(floatWindowData, 5000);
                    }
                } else {
                    onFloatWindowHidden(false);
                }
            }
        });

        recommendViewModel.observeRecommendList(this, new BaseObserver<Resource<Model<RecommendListModel>>>() {
            @Override
            protected void onValue(Resource<Model<RecommendListModel>> resource) {
                // Load-more is finished for every status, so the footer never stays spinning.
                binding.refreshLayout.finishLoadMore();
                switch (resource.status) {
                    case 1: {
                        break;
                    }
                    case 2: {
                        recommendViewModel.inject();
                        // The timestamp is set even when the model turns out to be null, so
                        // prepareRecommendPage treats the list as loaded.
                        lastRecommendTime = System.currentTimeMillis();
                        RecommendListModel model = resource.data.data;
                        if (model == null) {
                            return;
                        }
                        // The server-given time becomes the interval that isExpired later checks
                        // lastRecommendTime against.
                        recommendViewModel.setInterval(model.time);
                        binding.refreshLayout.setEnableLoadMore(!EmptyUtil.isEmpty(model.list));
                        // An empty first page shows nothing, an empty later page shows the empty
                        // view, and any non-empty page hides it.
                        if (pageNum == 1 && EmptyUtil.isEmpty(model.list)) {
                            hideEmptyView();
                        } else if (EmptyUtil.isEmpty(model.list)) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                        if (!EmptyUtil.isEmpty(model.list)) {
                            if (!hasRecommendTitle()) {
                                // The title is added only once. recommendStartIndex then equals
                                // the item count, which is where the first row will go. Example:
                                // title at index 8 makes the count 9, so rows start at 9.
                                addItem("为您推荐");
                                recommendStartIndex = getAdapter().getItemCount();
                            }
                            // Two cars per row
                            List<Object> objectList = new ArrayList<>();
                            // Pairs cars into rows; an odd last car gets its own row. Example: 5
                            // cars give rows [0,1], [2,3] and [4].
                            for (int i = 0; i < model.list.size(); i += 2) {
                                List<Object> carList = new ArrayList<>();
                                carList.add(model.list.get(i));
                                if (i < model.list.size() - 1) {
                                    carList.add(model.list.get(i + 1));
                                }
                                objectList.add(carList);
                            }
                            addItems(objectList);
                        }
                        break;
                    }
                    case -1: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Linear scan for the exact title string; resetAndReload removes it, so this decides whether
     * the title and recommendStartIndex are set again.
     */
    private boolean hasRecommendTitle() {
        int count = getAdapter().getItemCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                Object item = getAdapter().getItem(i);
                if (item instanceof String && TextUtils.equals("为您推荐", (String) item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the wrapper's hashCode with its tag so removeTaggedItems can later find and remove
     * exactly these items.
     */
    private void addTaggedFragment(String tag, Class<? extends ExpandFragment> clazz) {
        FragmentData fragmentData = new FragmentData(clazz, tag);
        fragmentTags.put(fragmentData.hashCode(), tag);
        addItem(fragmentData);
    }

    private void showErrorView(String text) {
        // The retry button reruns the full refresh and the ad task.
        getEmptyView().show(4, text);
        getEmptyView().setRetryListener(view -> retryLoad(view));
    }

    private void retryLoad(final View view) {
        refreshAll();
        AdService.getInstance().loadAdTask(createActiveAdTask());

    }
}
