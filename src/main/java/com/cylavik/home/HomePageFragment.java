/*
 * Drives the native home tab: it builds a search title bar, stacks child module fragments into
 * fixed layout slots and keeps them in step with view-model results, event-bus messages and scroll
 * position. Observers on HomeViewModel, RecommendViewModel and HomeBannerViewModel feed
 * showTopModules, showTopBanner and related methods. Those methods create each child
 * ExpandFragment once, record it in fragmentMap and viewMap under its class name, and on later
 * passes only re-show and refresh it. Cached data from CacheDataSingleton and MemoryCacheData can
 * paint the page before network data arrives; lastModified and needsRefresh decide how that cache
 * interacts with city changes. The fragment registers with the event bus in createContentView and
 * unregisters in safeDestroyView, so the @Subscribe handlers receive events only between those two
 * calls.
 */
package com.cylavik.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.TitleBar;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.cache.memory.MemoryCacheData;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.data.event.NewCitySelectEvent;
import com.oblalor.android.data.event.NewGuideEvent;
import com.oblalor.android.data.event.ShowLocationCityHintEvent;
import com.oblalor.android.data.event.StartAdTaskEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.haoche_c.ui.event.ClipPasswordDialogDismissEvent;
import com.oblalor.android.haoche_c.ui.event.CloseFloatDialogEvent;
import com.oblalor.android.haoche_c.ui.event.HomeLayoutAdjustEvent;
import com.oblalor.android.haoche_c.ui.event.HomePageJPushChangeEvent;
import com.oblalor.android.haoche_c.ui.event.HomePagePopAdFilterdEvent;
import com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel;
import com.oblalor.android.haoche_c.ui.main.IMainAdAction;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.haoche_c.ui.search.SearchUtils;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CommentsModel;
import com.oblalor.android.network.model.home.FloatWindowData;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.oblalor.android.network.model.home.HomeDataModel;
import com.oblalor.android.network.model.home.HomeRecommendLiveModel;
import com.oblalor.android.network.model.home.HomeTopBannerModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ClipWindowService;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.ad.AdService;
import com.oblalor.android.service.ad.AdTask;
import com.oblalor.android.service.ad.model.AdModel;
import com.oblalor.android.service.eventbus.CommonEvent;
import com.oblalor.android.statistic.track.city_page.CityLocationHintCloseClickTrack;
import com.oblalor.android.statistic.track.city_page.CityLocationHintShowTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.home_page.HomeChatClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeCityClickTrack;
import com.oblalor.android.statistic.track.home_page.HomeFinanceExposureTrack;
import com.oblalor.android.statistic.track.home_page.SearchBarClickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeCLickTrack;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeExposureTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.utils.memory.MemoryUtils;
import com.oblalor.android.view.exposure.CarExposureTrackHelper;
import com.oblalor.android.view.imHook.ImHookView;
import com.oblalor.android.view.navigation.NavigationBar;
import com.oblalor.android.view.smartrefresh.CustomClassicsHeader;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.home.databinding.FragmentHomeBinding;
import com.cylavik.home.databinding.HomepageSearchTitleBarLayoutBinding;
import com.cylavik.home.databinding.LayoutHomePageModuleBinding;
import com.cylavik.home.dialog.JpushDialog;
import com.cylavik.home.event.RecommendDetailsEvent;
import com.cylavik.home.recommend.RecommendView;
import com.cylavik.home.recommend.viewmodel.RecommendViewModel;
import com.cylavik.home.view.ScrollViewNestedViewPager;
import com.cylavik.home.viewmodel.HomeBannerViewModel;
import com.cylavik.home.viewmodel.HomeViewModel;
import com.cylavik.home.viewmodel.TopbarObservableModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements click, ad, exposure, IM hook, float window and refresh-layout callbacks, so all of
 * these routes end in this one fragment and share its fields.
 */
public class HomePageFragment extends BaseUiFragment implements View.OnClickListener,
        IMainAdAction, ViewExposureUtils.ViewExposureListener,
        ImHookView.ImHookListener, RecommendView.FloatWindowListener, OnLoadMoreListener,
        OnRefreshListener {

    private static final String TAG = HomePageFragment.class.getSimpleName();

    /**
     * Title bar created in createTitleBar and added to popupContainer; getTitleBar2 returns it.
     */
    private SuperTitleBar titleBar3;

    /**
     * Tag passed to the last onTrack call. It is reused as the IM source when a login that began
     * from the hook finishes, whether through LoginEvent or OneKeyLoginFailEvent.
     */
    private String imHookPosition;

    /**
     * Created in initExposureHelper over nestedPager, so it stays null until safeViewCreated runs;
     * trackExposure checks for that.
     */
    private CarExposureTrackHelper exposureHelper;

    /**
     * Latest comments payload. scheduleJpushDialog returns early while it is null, so the jpush
     * dialog can never appear before observeComments has accepted a result.
     */
    private CommentsModel commentsModel;

    /**
     * Kept in a field so that a CloseFloatDialogEvent can dismiss the dialog while it is showing.
     */
    private JpushDialog jpushDialog;
    private FragmentHomeBinding binding;

    /**
     * Last visibility passed to onVisibility. getVisibility2 returns it, and
     * showJpushDialogIfNeeded only builds the dialog when it equals View.VISIBLE.
     */
    public int pageState;

    /**
     * 切换城市时置为 true
     */
    private boolean needsRefresh = false;

    /**
     * 是否已展示过首页数据
     */
    private AtomicBoolean dataLoaded = new AtomicBoolean(false);

    /**
     * Built in createTitleBar with the search title bar layout as its custom view. It receives
     * scroll offsets in onScrollChanging and the light/normal style switch.
     */
    private NavigationBar navigationBar;

    /**
     * Obtained in initViewModels, which createContentView calls before inflating, so the observers
     * attached in safeViewCreated find it set.
     */
    private HomeViewModel homeViewModel;

    /**
     * Source of the push tip, the comments payload and the float window data, and also holds the
     * last float window data for initPagerFragments.
     */
    private RecommendViewModel recommendViewModel;

    /**
     * Receives the top banner and bulletin banner lists just before their fragments are created or
     * refreshed.
     */
    private HomeBannerViewModel bannerViewModel;

    /**
     * 假期专用
     */
    private final HolidayObservableModel holidayModel = new HolidayObservableModel();

    /**
     * Bound to the search title bar layout. Its cityName is set when the bar is built and again on
     * every CylavikFilterCityChangeEvent.
     */
    private TopbarObservableModel topbarModel = new TopbarObservableModel();
    /**
     * 搜索栏
     */
    private HomepageSearchTitleBarLayoutBinding searchTitleBarBinding;

    /**
     * Maps a class name to its child fragment. A key being present is what makes the add and show
     * methods refresh the existing fragment instead of adding a second one into the same slot.
     */
    private ArrayMap<String, ExpandFragment> fragmentMap = new ArrayMap<>();
    /**
     * Maps a class name to the container view recorded at registration. It lets a module be hidden
     * or shown again without removing its fragment.
     */
    private ArrayMap<String, View> viewMap = new ArrayMap<>();

    /**
     * Watches moduleSecondHand's layout: exposure is checked on every scroll and reset each time
     * the home tab becomes visible.
     */
    private final ViewExposureUtils viewExposureUtils = new ViewExposureUtils();

    /**
     * Set only by a LoginEvent. Until then, a new comments result is stored but does not schedule
     * the jpush dialog by itself.
     */
    private boolean hasLoggedIn;

    /**
     * If either this flag or hasPopupShown is true, showJpushDialogIfNeeded does not show the
     * dialog.
     */
    private boolean hasHomeAdShown;
    private boolean hasPopupShown;
    /**
     * Copied from the last HomePageJPushChangeEvent. While it is true, safeResume skips scheduling
     * and showJpushDialogIfNeeded refuses to show.
     */
    private boolean jpushChanged;

    /**
     * True when onVisibility last found this page visible as tab 0 of MainFragment, false after
     * any other visibility change.
     */
    private boolean isActiveTab = true;

    /**
     * Zeroed on each city change. applyCachedHome drops cached home data requested by a city
     * change only when this value is non-zero.
     */
    private long lastModified;

    /**
     * True from the first scroll callback until onScrollStopped clears it.
     */
    public boolean isScrolling;

    /**
     * Passes the car-detail flag to every attached HomeUsedCarFragment child, but only for the two
     * detail type codes tested here; any other type leaves the children untouched.
     */
    public void notifyUsedCarFragments(int detailShowingType, boolean carDetailShowing) {
        if (detailShowingType == 11101
                || detailShowingType == 11102) {
            // Reads the child fragment manager rather than fragmentMap, so it reaches any
            // HomeUsedCarFragment that is attached, whether or not it was registered.
            List<Fragment> fragments = this.getChildFragmentManager().getFragments();
            if (!EmptyUtil.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeUsedCarFragment) {
                        ((HomeUsedCarFragment) fragment).setCarDetailShowing(carDetailShowing);
                    }
                }
            }
        }
    }

    public SuperTitleBar getTitleBar2() {
        return titleBar3;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (DLog.DEBUG) {
            DLog.debug(TAG, "RefreshLayout onRefresh");
        }
        needsRefresh = false;
        resetRecommendData();
        TagPreferenceHelper.updateSearchShowIndex(getContext());
        EventBusService.getInstance().post(new CommonEvent<>("key_update_search_text"));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (homeViewModel.hasTabHeaders()) {
            if (getDPagerFragment() != null) {
                getDPagerFragment().reloadCurrentTab();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        } else {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBusService.getInstance().register(this);
        initViewModels();
        HomeBannerUiController.getInstance().attachActivity(getCurrentActivity());
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        new HomeCityClickTrack(this,
                String.valueOf(CityInfoHelper.getInstance().getSelectCityId())).asyncCommit();
        topbarModel.cityName.set(CityInfoHelper.getInstance().getSelectCityName());
        resetPageData();
        lastModified = 0;
        needsRefresh = true;
        refreshHomeContent(true);
        // When offline with the cache switch on, cached data is shown for the new city. Passing
        // true lets applyCachedHome skip that data if lastModified is non-zero.
        if (CacheDataSingleton.getInstance().isAbTestEnabled()
                && !NetworkUtil.isNetworkAvailable()) {
            loadCachedData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartAdTaskEvent event) {
        performAdTask(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if ("key_update_search_text".equals(event.name)) {
            refreshSearchSuggestion();
        } else if (TextUtils.equals("key_default_search_text", event.name)) {
            searchTitleBarBinding.searchMirror.hintText.setText(R.string.default_search_text);
        }
    }

    /**
     * The null checks avoid a lookup on repeated calls; ViewModelProviders.of(this) would return
     * the same fragment-scoped instances either way.
     */
    private void initViewModels() {
        if (homeViewModel == null) {
            homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        }

        if (bannerViewModel == null) {
            bannerViewModel = ViewModelProviders.of(this).get(HomeBannerViewModel.class);
        }

        if (recommendViewModel == null) {
            recommendViewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendDetailsEvent recommendDetailsEvent) {
        homeViewModel.markInitialized();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.OneKeyLoginFailEvent event) {
        if (event != null) {
            if (UserService.LoginSourceConfig.HOME_IM == event.getLoginFrom()) {
                ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
            } else if (UserService.LoginSourceConfig.HOME_IM_HOOK == event.getLoginFrom()) {
                ImService.getInstance().startIm(getCurrentActivity(), "", imHookPosition, null, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowLocationCityHintEvent event) {
        if (binding == null) {
            return;
        }
        binding.searchBar.setVisibility(
                event != null && event.visible ? View.VISIBLE : View.GONE);
        if (this.homeViewModel != null && event != null) {
            if (event.visible) {
                homeViewModel.scheduleLocationHint();
                new CityLocationHintShowTrack(this).asyncCommit();
            }
        }
    }

    @Override
    public void safeViewCreated(View rootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(getRootView2());
        binding.setClickListener(this);
        viewExposureUtils.setExposureListener(this);
        createTitleBar();
        initRefreshLayout();
        // On notched screens the hint bar gets a fixed 44dp height and a top margin of 44dp plus
        // the status bar height. For example, at 3x density with a 72 px status bar the margin is
        // 132 + 72 = 204 px.
        if (NotchScreenUtil.hasNotch(getContext())) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dip2px(44));
            params.setMargins(
                    DisplayUtil.dip2px(16),
                    DisplayUtil.dip2px(44) + StatusBarUtil.getStatusBarHeight(),
                    0,
                    0);
            binding.searchBar.setLayoutParams(params);
        }
        // Cached content is painted before any network observer is attached, so a cold start can
        // show the previous session's page right away.
        if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
            loadCachedData(false);
        }
        binding.recommendView.setOnFloatWindowClickListener(this);
        binding.imHookView.setOnImHookClickListener(this);
        binding.floatingView.setFragment(this);
        binding.floatingViewB.setFragment(this);

        // Only downward scrolls (old scrollY below the new one) trigger the float window or the IM
        // hook check, and the A/B switch chooses which one. Every scroll collapses both floating
        // views and rechecks the second-hand module's exposure.
        binding.nestedPager.setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (oldScrollY < scrollY) {
                if (AbTestServiceImpl.getInstance().isShowFloatWindowOnScroll()) {
                    initPagerFragments();
                } else {
                    if (binding.imHookView.shouldShowOnHome()) {
                        checkImHookVisibility();
                    }
                }
            }
            binding.floatingViewB.setExpanded(false);
            binding.floatingView.setExpanded(false);
            viewExposureUtils.checkExposure(binding.moduleSecondHand.moduleLayout);
        });

        // The mask view is sized to the header: 100dp in the normal style, or the title bar height
        // (70dp if still unmeasured) in the light style.
        ViewGroup.LayoutParams layoutParams = binding.maskView.getLayoutParams();
        layoutParams.height = getHeaderHeight();
        binding.maskView.setLayoutParams(layoutParams);

        // The light style switches the navigation bar to light mode as soon as the view exists,
        // before any home data has arrived.
        if (AbTestServiceImpl.getInstance().isLightHomeStyle()) {
            if (navigationBar != null) {
                navigationBar.switchToLightMode();
            }
            updateSearchTitleBarStyle(false);
        }

        // The horizontal offset goes to onScrollChanging, and the stop callback below goes to
        // onScrollStopped; together they bracket isScrolling.
        binding.nestedPager.setOnScrollListener(scrollX -> {
            this.onScrollChanging(scrollX);
        });

        binding.nestedPager.setOnScrollStopListener(() -> {
            this.onScrollStopped();
        });

        // The city id is read once here and used only for the holiday request below.
        String cityId = String.valueOf(CityInfoHelper.getInstance().getSelectCityId());
        initExposureHelper();
        bindHolidayBanner(rootView);
        observeTopBanner();
        observeHomeData();
        observeFloatWindow();
        observeBanners();
        observeBuyListBanner();
        // The holiday request is sent after observeBuyListBanner has attached its observer, so the
        // result has a handler when it arrives.
        homeViewModel.loadHoliday(cityId);
        observeComments();
        refreshRecommendIfLoggedIn();
        // The default hint is shown first; the scheduled suggestion request can later replace it
        // through observeSearchSuggestion.
        searchTitleBarBinding.searchMirror.hintText.setText(R.string.default_search_text);
        homeViewModel.scheduleSuggestion();
        observeSearchSuggestion();
    }

    private void onScrollChanging(int scrollX) {
        // Collapses both floating views while the pager moves; onScrollStopped expands them again.
        isScrolling = true;

        if (navigationBar != null) {
            navigationBar.onScroll(scrollX);
        }
        binding.floatingView.setExpanded(false);
        binding.floatingViewB.setExpanded(false);
    }

    private void onScrollStopped() {
        // Returns early once the fragment is unavailable. Otherwise it expands the floating views
        // again and tells the children that scrolling has ended: used-car and strict-shop
        // fragments get canGoBack, and the DPager fragment reports exposure.
        if (isUnavailable()) {
            return;
        }
        LogHelper.withTag(ScrollViewNestedViewPager.logTagPre).debug("on scroll stop on homepage", new Object[0]);
        isScrolling = false;
        binding.floatingView.setExpanded(true);
        binding.floatingViewB.setExpanded(true);
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        if (!EmptyUtil.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeUsedCarFragment) {
                    ((HomeUsedCarFragment) fragment).canGoBack();
                } else if (fragment instanceof HomeStrictShopFragment) {
                    ((HomeStrictShopFragment) fragment).canGoBack();
                } else if (fragment instanceof HomeDPagerFragment) {
                    ((HomeDPagerFragment) fragment).trackExposure(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGuideEvent event) {
        // Only a non-null event with showTip false starts the ad task. A null event or a shown tip
        // posts NewCitySelectEvent instead.
        if (event != null && !event.showTip) {
            EventBusService.getInstance().post(new StartAdTaskEvent());
        } else {
            EventBusService.getInstance().post(new NewCitySelectEvent());
        }
    }

    /**
     * 已登录时刷新推荐
     */
    private void refreshRecommendIfLoggedIn() {
        // The push tip is requested only for a logged-in user; its comments result then flows to
        // observeComments.
        if (Common.getInstance().getService(UserService.class).getUser().isLoggedIn()) {
            recommendViewModel.loadPushTip();
        }
    }

    private void observeComments() {
        // Results other than status 2, or with no body, are ignored. Every accepted result
        // replaces commentsModel, but the dialog is scheduled from here only after a LoginEvent.
        // Otherwise safeResume or a jpush change event schedules it.
        recommendViewModel.observeComments(this, new BaseObserver<Resource<Model<CommentsModel>>>() {
            @Override
            protected void onValue(Resource<Model<CommentsModel>> response) {
                if (response.status != 2 || response.data == null) {
                    return;
                }
                commentsModel = response.data.data;
                if (hasLoggedIn) {
                    scheduleJpushDialog();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageJPushChangeEvent event) {
        jpushChanged = event.changed;
        scheduleJpushDialog();
    }

    @Override
    public void safeResume() {
        super.safeResume();
        if (!jpushChanged) {
            scheduleJpushDialog();
        }
    }


    /**
     * 延迟 200ms 后尝试显示 jpush 提示
     */
    public void scheduleJpushDialog() {
        // Two checks are made before posting: the user must be logged in and commentsModel must be
        // set.
        if (!Common.getInstance().getService(UserService.class).getUser().isLoggedIn()) {
            // 未登陆，不显示
            return;
        }
        if (commentsModel == null) {
            return;
        }
        // new Handler() binds to the calling thread's looper, and the callers here run on the main
        // thread. The 200 ms delay lets other pop-ups claim the screen first, and
        // showJpushDialogIfNeeded re-checks every condition when it runs.
        new Handler().postDelayed(this::showJpushDialogIfNeeded, 200);
    }

    private void showJpushDialogIfNeeded() {
        // Bails out if there is no activity, or if it is destroyed (checked only on API 17 and
        // later, where isDestroyed exists) or finishing, or if this fragment is unavailable. This
        // keeps a dialog from being attached to a dead window.
        if (getCurrentActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && getCurrentActivity().isDestroyed()) {
            return;
        }

        if (getCurrentActivity().isFinishing()) {
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // The dialog shows only when no home ad or popup flag is set, no jpush change is pending
        // and the clipboard window is not showing.
        if (!hasHomeAdShown
                && !hasPopupShown
                && !jpushChanged
                && !Common.getInstance().getService(ClipWindowService.class).isShowing()) {
            if (getVisibility2() == View.VISIBLE) {
                jpushDialog = new JpushDialog(getCurrentActivity(), commentsModel);
                jpushDialog.show();
            }
        }
    }

    /**
     * Skips the work while the search bar binding does not exist yet, and does the preference read
     * off the main thread.
     */
    private void refreshSearchSuggestion() {
        if (searchTitleBarBinding == null || searchTitleBarBinding.searchMirror == null) {
            return;
        }
        ThreadManager.runOnBackground(this::loadSearchSuggestionTag);
    }

    /**
     * 在子线程读取本地推荐词
     */
    private void loadSearchSuggestionTag() {
        // Runs on a background thread. An index outside the tag list makes get throw; the catch
        // swallows this and leaves the current hint in place. An empty list goes back to the UI
        // thread to show the default text.
        List<SearchSuggestionModel.HotKeyWordTag> searchShowTags = TagPreferenceHelper.getSearchShowTags(getContext());
        if (!EmptyUtil.isEmpty(searchShowTags)) {
            try {
                final int localSearchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                final SearchSuggestionModel.HotKeyWordTag tag = searchShowTags.get(localSearchIndex);
                ThreadManager.runOnUiThread(() -> showSearchTag(tag, localSearchIndex));
            } catch (Exception e) {
                if (DLog.DEBUG) {
                    DLog.error(TAG, "showSearchSuggestionData exception : " + e.getMessage());
                }
            }
        } else {
            // 在UI线程显示默认搜索词
            ThreadManager.runOnUiThread(HomePageFragment::showDefaultSearchText);
        }
    }

    /**
     * A null tag or an empty display name falls back to the default hint; otherwise the tag's
     * display name replaces the hint text.
     */
    private void showSearchTag(SearchSuggestionModel.HotKeyWordTag tag, int localSearchIndex) {
        if (tag == null || TextUtils.isEmpty(tag.mDisplayName)) {
            showDefaultSearchText();
            return;
        }
        if (DLog.DEBUG) {
            DLog.debug(TAG, "The localSearchIndex : " + localSearchIndex
                    + ", showText : " + tag.mDisplayName
                    + ", mFieldName : " + tag.mFieldName
                    + ", mFilterValue : " + tag.mFilterValue
                    + ", mIntentionOptions : " + tag.mIntentionOptions);
        }
        searchTitleBarBinding.searchMirror.hintText.setText(tag.mDisplayName);
    }

    private static void showDefaultSearchText() {
        // Static, so it cannot touch the binding; it posts key_default_search_text and the
        // instance handler sets the text.
        EventBusService.getInstance().post(new CommonEvent<>("key_default_search_text"));
    }

    /**
     * 观察推荐词网络请求回调
     */
    private void observeSearchSuggestion() {
        homeViewModel.observeSuggestion(this, new BaseObserver<Resource<Model<SearchSuggestionModel>>>() {
            // Keeps only the first module whose mType is 1; for modules of types [2, 1, 1] the
            // second entry is used. A missing response, an empty list, no type-1 module or an
            // empty tag list shows the default hint and clears the saved list with null.
            @Override
            protected void onValue(Resource<Model<SearchSuggestionModel>> response) {
                DLog.debug(TAG, "observeSearchSuggestion onChangedImpl");
                if (response == null || response.data == null || response.data.data == null
                        || EmptyUtil.isEmpty(response.data.data.mList)) {
                    EventBusService.getInstance().post(new CommonEvent<>("key_default_search_text"));
                    TagPreferenceHelper.saveSearchShowList(getContext(), null);
                    return;
                }

                //过滤出类型为1的热词模块
                List<SearchSuggestionModel.HotTagModule> moduleList = response.data.data.mList;
                SearchSuggestionModel.HotTagModule hotTagModule = null;
                if (!EmptyUtil.isEmpty(moduleList)) {
                    for (SearchSuggestionModel.HotTagModule module : moduleList) {
                        if (module.mType == 1) {
                            hotTagModule = module;
                            break;
                        }
                    }
                }

                if (EmptyUtil.isEmpty(moduleList) || hotTagModule == null || EmptyUtil.isEmpty(hotTagModule.mList)) {
                    EventBusService.getInstance().post(new CommonEvent<>("key_default_search_text"));
                    TagPreferenceHelper.saveSearchShowList(getContext(), null);
                    return;
                }

                if (DLog.DEBUG) {
                    DLog.verbose(TAG, "SearchSuggestionModel list json : " + response.data.data.toListJson());
                }
                //把下次要用的推荐词列表信息更新到SP
                TagPreferenceHelper.setCachedHotWords(hotTagModule.mList);
                //同时发消息给HomePageFragment显示
                EventBusService.getInstance().post(new CommonEvent<>("key_update_search_text"));
            }
        });
    }

    private void performAdTask(boolean delay) {
        // Nothing happens when the H5 home is in use. Otherwise the retry count is reset to 0, and
        // delay true defers the load by 100 ms on the UI thread.
        if (HomeLaunchInstance.getInstance().shouldUseH5Home()) {
            return;
        }
        DLog.debug("HomePageFragment.Banner", "performAdTask");
        HomeBannerUiController.getInstance().adRetryCount = 0;
        if (delay) {
            ThreadManager.runOnUiThreadDelayed(this::showAdTask, 100);
        } else {
            AdService.getInstance().loadAdTask(buildAdTask());
        }
    }


    private void showAdTask() {
        AdService.getInstance().loadAdTask(buildAdTask());
    }

    private void initRefreshLayout() {
        // Any exception from the notch setup or from the header cast to CustomClassicsHeader is
        // ignored, so the refresh and load-more listeners below are always set.
        try {
            NotchScreenUtil.getInstance().init(getCurrentActivity());
            CustomClassicsHeader classicsHeader = (CustomClassicsHeader) binding.refreshLayout.getRefreshHeader();
            if (classicsHeader != null && NotchScreenUtil.hasNotch(getContext())) {
                classicsHeader.adaptNotch();
            }
        } catch (Exception e) {
            //ignore
        }
        // The casts pick the listener interface each setter expects, since this fragment
        // implements both.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    private AdTask buildAdTask() {
        // Requests the APP_INDEX_ACTIVE ad slot with download enabled; performAdTask, showAdTask
        // and onVisibility all use this slot.
        AdTask.Builder task = new AdTask.Builder("APP_INDEX_ACTIVE")
                .setNeedDownload(true);
        return task.build();
    }


    private void observeBanners() {
        // Each ads result goes straight to HomeBannerUiController, whatever its status.
        homeViewModel.observeAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, List<BannerService.AdModel>>>> response) {
                HomeBannerUiController.getInstance().handleBannerResult(response);
            }
        });
    }

    /**
     * 绑定假期布局到holidayModel
     */
    private void bindHolidayBanner(View view) {
        // Looks up holiday_bar inside the given root view, so it has to be called with the
        // inflated page root.
        HolidayBannerLayoutBinding bannerLayoutBinding = DataBindingUtil.bind(view.findViewById(R.id.holiday_bar));
        bannerLayoutBinding.setViewModel(holidayModel);
        bannerLayoutBinding.setClickListener(this);
    }


    @Override
    protected TitleBar createTitleBar() {
        // A repeat call first empties popupContainer, so only one title bar is attached. Each call
        // rebuilds navigationBar and searchTitleBarBinding.
        if (searchTitleBarBinding != null) {
            binding.popupContainer.removeAllViews();
        }
        View searchTitleBarLayout = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.homepage_search_title_bar_layout, null);
        NavigationBar.Builder builder = new NavigationBar.Builder(getCurrentActivity()).setCustomView(searchTitleBarLayout);
        // The normal style applies unless the light home style is on.
        builder.setNormal(!AbTestServiceImpl.getInstance().isLightHomeStyle());
        navigationBar = builder.build();
        searchTitleBarBinding = DataBindingUtil.bind(searchTitleBarLayout);
        searchTitleBarBinding.searchMirror.getRoot().setVisibility(View.VISIBLE);
        searchTitleBarBinding.searchMirror.setClickListener(this);
        searchTitleBarBinding.searchMirror.hintText.setOnClickListener(this);
        searchTitleBarBinding.searchMirror.searchIconLayout.setOnClickListener(this);
        searchTitleBarBinding.searchMirror.getRoot().setBackgroundResource(R.drawable.search_bg);
        searchTitleBarBinding.setClickListener(this);
        searchTitleBarBinding.setViewModel(topbarModel);
        topbarModel.cityName.set(CityInfoHelper.getInstance().getSelectCityName());
        // Immersive with background colour 0, so the page content shows behind the bar until the
        // navigation bar changes its look on scroll.
        titleBar3 = new SuperTitleBar.Builder(getContext()).setNavigationBar(navigationBar).setImmersive(true)
                .setBackgroundColor(0).build();
        titleBar3.getShadow().setVisibility(View.GONE);
        navigationBar.setParent(titleBar3);
        binding.popupContainer.addView(titleBar3);
        updateSearchTitleBarStyle(false);
        return titleBar3;
    }


    private void updateSearchTitleBarStyle(boolean isForced) {
        // Sets the no-shadow search background, the subtitle colour with a down arrow for the city
        // text, and the IM icon on the right; the flag passed in is not read.
        searchTitleBarBinding.searchMirror.getRoot().setBackgroundResource(R.drawable.search_bg_no_shadow);
        TextView left = searchTitleBarBinding.getRoot().findViewById(R.id.titlebar_left);
        left.setTextColor(getResources2().getColor(R.color.common_sub_title));
        left.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        ImageView right = searchTitleBarBinding.getRoot().findViewById(R.id.titlebar_nearRight);
        right.setImageResource(R.drawable.common_im);
    }


    private void observeHomeData() {
        homeViewModel.observeHomeData(this, new BaseObserver<Resource<Model<HomeDataModel>>>() {
            @Override
            protected void onValue(Resource<Model<HomeDataModel>> response) {
                // Status 1 shows the spinner only when there is no home data yet, so a refresh
                // over an existing page keeps it visible. Status 2 builds the page once the main
                // thread is idle. Any other status falls to the error branch.
                switch (response.status) {
                    case 1:
                        if (!homeViewModel.hasHomeData()) {
                            // 转圈圈
                            getLoadingView().show(1);
                            needsRefresh = false;
                        }
                        break;
                    case 2:
                        // 转圈圈停止
                        getLoadingView().hide();
                        // Memory monitoring starts on a background thread after the delay
                        // MemoryUtils provides, not at load time.
                        ThreadManager.runOnBackgroundDelayed(() -> {
                            // Start monitor memory
                            MemoryUtils.getInstance().start();
                        }, MemoryUtils.getInstance().getHomeDelayMs());

                        Looper.getMainLooper();
                        // The idle handler returns false, so it runs once, the next time the main
                        // queue is idle, and then is removed.
                        Looper.myQueue().addIdleHandler(() -> {
                            // 主线程空闲时更新首页
                            refreshIdle();
                            return false;
                        });
                        break;
                    default:
                        // The error page appears only if no home data has been shown yet, from
                        // cache or network; otherwise the refresh and spinner are closed and the
                        // current page stays.
                        if (!dataLoaded.get()) {
                            // 还没显示出来之前直接显示错误
                            binding.refreshLayout.finishRefresh();
                            getLoadingView().hide();
                            showLoadError(getResources2().getString(R.string.data_load_error));
                        } else {
                            binding.refreshLayout.finishRefresh();
                            getLoadingView().hide();
                        }
                        needsRefresh = false;
                        break;
                }
            }

            private boolean refreshIdle() {
                // Builds the page from network data, then stores that data under
                // clientc_option_content when the cache switch is on, so the next cold start can
                // show it through loadCachedData.
                refreshHomeData();
                needsRefresh = false;
                if (CacheDataSingleton.getInstance().isAbTestEnabled()
                        && homeViewModel != null
                        && homeViewModel.getHomeData() != null) {
                    CacheDataSingleton.getInstance().asyncStoreData(
                            getContext(), homeViewModel.getHomeData(),
                            "clientc_option_content", null);
                }
                return false;
            }
        });
    }


    /**
     * @param fromCityChanged true表明是切换城市源
     */
    private void loadCachedData(boolean fromCityChanged) {
        // 如果能在内存中找到数据，直接显示，否则读取本地缓存，异步显示
        List<BannerInfo> bannerList = MemoryCacheData.getBannerList();
        // Banners come from memory first. Otherwise the clientc_banner entry is loaded from disk,
        // shown and copied into memory; a result that is not a List is ignored.
        if (!EmptyUtil.isEmpty(bannerList)) {
            LogHelper.info("HomePageFragment.CacheData", "Show top banner using local cache data.");
            showTopBanner(bannerList);
        } else {
            CacheDataSingleton.getInstance()
                    .loadLocalData(getContext(), "clientc_banner", new OnLoadDataListener() {
                        @Override
                        public void onResult(boolean success, Object object, Object... args) {
                            if (object instanceof List) {
                                List<BannerInfo> bannerList = (List<BannerInfo>) object;
                                showTopBanner(bannerList);
                                MemoryCacheData.setBannerList(bannerList);
                            }
                        }
                    });
        }

        // Home data follows the same order, but the disk read is asynchronous and its result is
        // moved to the UI thread. It is applied only if an activity is still attached.
        HomeDataModel homeDataModel = MemoryCacheData.getHomeData();
        if (homeDataModel != null) {
            LogHelper.info("HomePageFragment.CacheData", "Show home views using local cache data.");
            displayHomeData(homeDataModel);
        } else {
            CacheDataSingleton.getInstance().asyncLoadLocalData(getContext(),
                    "clientc_option_content",
                    new OnLoadDataListener() {
                        @Override
                        public void onResult(boolean success, Object object, Object... args) {
                            ThreadManager.runOnUiThread(() -> {
                                if (getCurrentActivity() != null) {
                                    applyCachedHome(fromCityChanged, object);
                                }
                            });
                        }

                        private void applyCachedHome(boolean fromCityChanged, Object object) {
                            // City-change loads are dropped once lastModified is non-zero: with
                            // lastModified 5 and fromCityChanged true nothing is shown, while
                            // lastModified 0 or fromCityChanged false shows the cached model and
                            // stores it in memory.
                            if (lastModified != 0) {
                                if (fromCityChanged) {
                                    DLog.debug("HomePageFragment.CacheData", "mLastModified!=0 fromCityChanged return");
                                    return;
                                }
                            }

                            DLog.debug("HomePageFragment.CacheData", "mLastModified==0 && fromCityChanged:" + fromCityChanged);
                            if (object instanceof HomeDataModel) {
                                HomeDataModel homeDataModel = (HomeDataModel) object;
                                displayHomeData(homeDataModel);
                                MemoryCacheData.setHomeData(homeDataModel);
                            }
                        }
                    });
        }
    }


    // loadCachedData方法用到了
    private void displayHomeData(HomeDataModel homeDataModel) {
        // dataLoaded is set first, so a later network failure only closes the spinner instead of
        // replacing the cached page with the error view.
        dataLoaded.set(true);
        homeViewModel.setHomeData(homeDataModel);
        binding.refreshLayout.finishRefresh();
        getLoadingView().hide();
        getEmptyView().hide();
        DLog.debug("HomePageFragment.CacheData", "Start displayModule from local data.");

        // Holiday shown true makes showTopModules skip HomeUserContactAuthFragment for cached
        // data.
        homeViewModel.setHolidayShown(true);
        showTopModules(homeDataModel);
        if (binding.recommendView.isShowing()) {
            binding.imHookView.scheduleShow();
        }

        // When offline with tab headers in the cached model, the DPager fragment is added after 1
        // s, since no network pass will call refreshHomeContent.
        if (homeDataModel != null
                && homeDataModel.mHomeDTabModule != null
                && !EmptyUtil.isEmpty(homeDataModel.mHomeDTabModule.tabHeaders)
                && !NetworkUtil.isNetworkAvailable()) {
            ThreadManager.runOnUiThreadDelayed(this::addDPagerFragment, 1000);
        }
    }

    private void addDPagerFragment() {
        // Adds the DPager fragment only if none is attached yet, so a delayed call after a network
        // load does not add a duplicate.
        if (getDPagerFragment() == null) {
            addModuleFragment(HomeDPagerFragment.class, false, binding.moduleNews);
        }
    }

    private void refreshHomeData() {
        // Network path of the page build: closes the spinner and empty view and marks data as
        // shown. Holiday shown is set false so the contact auth module is included.
        binding.refreshLayout.finishRefresh();
        getLoadingView().hide();
        getEmptyView().hide();
        dataLoaded.set(true);

        homeViewModel.setHolidayShown(false);
        // The top banner is requested only in the normal style; the light style hides banners
        // anyway and switches the navigation bar instead.
        if (!AbTestServiceImpl.getInstance().isLightHomeStyle()) {
            homeViewModel.loadTopBanner();
        } else {
            if (navigationBar != null) {
                navigationBar.switchToLightMode();
            }
        }
        showTopModules(homeViewModel.getHomeData());
        refreshHomeContent(false);
        if (binding.recommendView.isShowing()) {
            binding.imHookView.scheduleShow();
        }
    }

    /**
     * 加载真实数据失败，显示错误页面
     */
    private void showLoadError(String desc) {
        // Shows empty-view type 4 with the message; the retry listener reloads ads and the fast
        // index and runs the ad task at once.
        getEmptyView().show(4, desc);
        getEmptyView().setRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        resetPageData();
        performAdTask(false);
        DLog.debug("HomePageFragment.Banner", "show error");
    }

    private void observeBuyListBanner() {
        // Status 2 with non-empty banner text updates the holiday model and posts a
        // HolidayDataEvent with showBanner false. Status -1 clears the loading flag; other
        // statuses change nothing.
        homeViewModel.observeHoliday(this, new BaseObserver<Resource<Model<BuyListViewBannerModel>>>() {
            @Override
            protected void onValue(Resource<Model<BuyListViewBannerModel>> response) {
                if (2 == response.status) {
                    if (response.data.data != null
                            && !TextUtils.isEmpty(response.data.data.mBannerText)) {
                        updateHolidayBanner(response.data.data);
                        HolidayDataEvent holidayDataEvent = new HolidayDataEvent();
                        holidayDataEvent.bannerModel = response.data.data;
                        holidayDataEvent.showBanner = false;
                        EventBusService.getInstance().post(holidayDataEvent);
                    }
                } else if (-1 == response.status && holidayModel.loading != null) {
                    holidayModel.loading.set(false);
                }
            }
        });
    }


    public void updateHolidayBanner(BuyListViewBannerModel bannerModel) {
        // Non-empty text sets loading true together with the text; empty text only sets loading
        // false.
        if (bannerModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(bannerModel.mBannerText)) {
            holidayModel.loading.set(true);
            holidayModel.holidayText.set(bannerModel.mBannerText);
        } else {
            holidayModel.loading.set(false);
        }
    }


    private void showBottomModules(HomeDataModel data) {
        // Each of the four items maps to a fixed slot. A null item hides that module's recorded
        // view and leaves its fragment attached.
        if (data != null) {
            addItemModuleFragment(data.mSelfSaleCar, HomeSellInsuranceFragment.class, binding.moduleVideo);
            addItemModuleFragment(data.mMaodou, HomeNewCarFragment.class, binding.moduleService);
            addItemModuleFragment(data.mFinance, HomeFinanceFragment.class, binding.moduleSecondHand);
            addItemModuleFragment(data.mArticles, HomeArticleFragment.class, binding.moduleEntrance);
        }
    }

    /**
     * 先加载顶部模块，底部模块延后加载
     *
     * @param data
     */
    private void showTopModules(HomeDataModel data) {
        // Nothing is built for null data, not even the navigation bar style.
        if (data == null) {
            return;
        }

        navigationBar.setIsNormal(AbTestServiceImpl.getInstance().isLightHomeStyle() ? false : true);

        // The top modules always go into the same slots, so later passes only refresh them.
        // HomeBulletinBoardFragment shares its key with showBulletinBanner, so only one instance
        // exists whichever path adds it first.
        addModuleFragment(HomeBulletinBoardFragment.class, false, binding.moduleTopBanner);
        addModuleFragment(HomeChannelFragment.class, false, binding.moduleHotSale);
        if (!homeViewModel.isHolidayShown()) {
            addModuleFragment(HomeUserContactAuthFragment.class, false, binding.moduleRecommend);
        }
        addModuleFragment(HomeStrictShopFragment.class, false, binding.moduleCarSource);
        addModuleFragment(HomeUsedCarFragment.class, false, binding.moduleFooter);

        // MIX 机型延迟 1 秒加载，其余机型在主线程空闲时加载
        if (!TextUtils.isEmpty(Build.MODEL) && Build.MODEL.contains("MIX")) {
            ThreadManager.runOnUiThreadDelayed(() -> showModulesLater(data), 1000);
        } else {
            Looper.getMainLooper();
            Looper.myQueue().addIdleHandler(() -> showModulesOnIdle(data));
        }
    }


    private void showModulesLater(HomeDataModel data) {
        showBottomModules(data);
    }

    private boolean showModulesOnIdle(HomeDataModel data) {
        // Returning false removes the idle handler after one run.
        showBottomModules(data);
        return false;
    }


    private void addModuleFragment(Class type, boolean shouldRefresh, LayoutHomePageModuleBinding moduleBinding) {
        // The slot's visible flag takes the shouldRefresh argument, which every caller here passes
        // as false. A known class is shown again and refreshed only if its fragment is still
        // available.
        moduleBinding.setVisible(shouldRefresh);
        if (!fragmentMap.containsKey(type.getName())) {
            ExpandFragment fragment = ExpandFragment.newInstance(getContext(), type);
            addChildFragment(fragment, moduleBinding.getRoot().getId());
            registerFragment(fragment, moduleBinding.getRoot());
        } else {
            if (viewMap.containsKey(type.getName())) {
                viewMap.get(type.getName()).setVisibility(View.VISIBLE);
            }
            if (fragmentMap.containsKey(type.getName()) && !fragmentMap.get(type.getName()).isUnavailable()) {
                fragmentMap.get(type.getName()).refresh();
            }
        }
    }

    private void addItemModuleFragment(BaseModuleItem item, Class type, LayoutHomePageModuleBinding moduleBinding) {
        // A null item hides only an existing module view and returns; no fragment is created for
        // missing data.
        if (item == null) {
            if (viewMap.containsKey(type.getName())) {
                viewMap.get(type.getName()).setVisibility(View.GONE);
            }
            return;
        }
        moduleBinding.setVisible(false);

        if (!fragmentMap.containsKey(type.getName())) {
            ExpandFragment fragment = ExpandFragment.newInstance(getContext(), type);
            addChildFragment(fragment, moduleBinding.getRoot().getId());
            registerFragment(fragment, moduleBinding.getRoot());
        } else {
            if (viewMap.containsKey(type.getName())) {
                viewMap.get(type.getName()).setVisibility(View.VISIBLE);
            }
            if (fragmentMap.containsKey(type.getName()) && !fragmentMap.get(type.getName()).isUnavailable()) {
                fragmentMap.get(type.getName()).refresh();
            }
        }
    }


    private void initPagerFragments() {
        // Shows the float window at once (delay 0) with the data kept from the last float window
        // result.
        binding.recommendView.showFloatWindow(recommendViewModel.getFloatWindowData(), 0);
    }

    /**
     * 车源模块顶部进入底部导航栏以上时展示 Hook
     */
    private void checkImHookVisibility() {
        // The hook is tried once the car source module's top rises above the bottom navigation.
        // For example, with a 2340 px screen and 49dp at 3x density (147 px) the limit is 2193, so
        // a top of 2000 px calls tryShow.
        Rect moduleGlobalVisibleRect = new Rect();
        binding.moduleCarSource.moduleLayout.getGlobalVisibleRect(moduleGlobalVisibleRect);

        if (moduleGlobalVisibleRect.top < (DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(49))) {
            binding.imHookView.tryShow();
        }
    }


    /**
     * 轮播图
     */
    private void showTopBanner(List<BannerInfo> bannerInfoList) {
        // In the light style, or with no banners, the whole banner container is hidden and no
        // fragment is touched.
        if (AbTestServiceImpl.getInstance().isLightHomeStyle() || EmptyUtil.isEmpty(bannerInfoList)) {
            binding.rootContainer.setVisibility(View.GONE);
            return;
        }
        binding.rootContainer.setVisibility(View.VISIBLE);
        bannerViewModel.setBanners(bannerInfoList);
        if (!fragmentMap.containsKey(HomeTopBannerFragment.class.getName())) {
            HomeTopBannerFragment fragment = ExpandFragment.newInstance(getContext(), HomeTopBannerFragment.class, null);
            addChildFragment(fragment, binding.rootContainer.getId());
            registerFragment(fragment, binding.rootContainer.getRootView());
        } else {
            if (viewMap.containsKey(HomeTopBannerFragment.class.getName())) {
                viewMap.get(HomeTopBannerFragment.class.getName()).setVisibility(View.VISIBLE);
            }
            if (fragmentMap.containsKey(HomeTopBannerFragment.class.getName())) {
                fragmentMap.get(HomeTopBannerFragment.class.getName()).refresh();
            }
        }
    }

    /**
     * 公告
     */
    private void showBulletinBanner(List<BannerInfo> bannerInfoList) {
        // Returns early if the banner view model is missing. The tip list is set before the
        // fragment is created or refreshed, so the fragment has the list when it runs.
        if (bannerViewModel == null) {
            return;
        }
        bannerViewModel.setTipBanners(bannerInfoList);
        if (!fragmentMap.containsKey(HomeBulletinBoardFragment.class.getName())) {
            HomeBulletinBoardFragment fragment = ExpandFragment.newInstance(getContext(), HomeBulletinBoardFragment.class, null);
            addChildFragment(fragment, binding.moduleTopBanner.getRoot().getId());
            registerFragment(fragment, binding.moduleTopBanner.getRoot());
        } else {
            if (viewMap.containsKey(HomeBulletinBoardFragment.class.getName())) {
                viewMap.get(HomeBulletinBoardFragment.class.getName()).setVisibility(View.VISIBLE);
            }
            if (fragmentMap.containsKey(HomeBulletinBoardFragment.class.getName())) {
                fragmentMap.get(HomeBulletinBoardFragment.class.getName()).refresh();
            }
        }
    }

    private void observeTopBanner() {
        // Only status 2 is handled, and the banners are applied when the main thread is next idle
        // so they do not compete with the page build.
        homeViewModel.observeTopBanner(this, new BaseObserver<Resource<Model<HomeTopBannerModel>>>() {
            @Override
            protected void onValue(Resource<Model<HomeTopBannerModel>> response) {
                if (2 == response.status) {
                    Looper.getMainLooper();
                    Looper.myQueue().addIdleHandler(() -> {
                        // 主线程空闲时展示 banner
                        applyTopBanner(response);
                        return false;
                    });
                }
            }

            private boolean applyTopBanner(Resource response) {
                showTopBanner(((HomeTopBannerModel) ((Model) response.data).data).mTopBanners);
                showBulletinBanner(((HomeTopBannerModel) ((Model) response.data).data).mBulletinBoardBanner);
                // With the cache switch on, an empty banner list deletes the clientc_banner entry
                // and a non-empty one is stored, so loadCachedData never shows banners the server
                // has removed.
                if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
                    if (EmptyUtil.isEmpty(((HomeTopBannerModel) ((Model) response.data).data).mTopBanners)) {
                        CacheDataSingleton.getInstance().deleteLocalCache(getContext(), "clientc_banner");
                    } else {
                        CacheDataSingleton.getInstance().asyncStoreData(
                                getContext(), ((HomeTopBannerModel) ((Model) response.data).data).mTopBanners,
                                "clientc_banner", null);
                    }
                }
                return false;
            }
        });
    }

    private void registerFragment(ExpandFragment fragment, View rootView) {
        // Keys use the fragment's runtime class name, while lookups use the requested class name,
        // so the two must be the same class for a module to be found again.
        fragmentMap.put(fragment.getClass().getName(), fragment);
        viewMap.put(fragment.getClass().getName(), rootView);
    }

    @Override
    protected void onLazyLoad() {
        HomeBannerUiController.getInstance().init(HomePageFragment.this, homeBannerPopAction, binding);
        resetPageData();
    }

    @Override
    public int getVisibility2() {
        return pageState;
    }


    private void resetPageData() {
        // Requests the phone number, reloads the fast index, records the page time and loads ads.
        // It runs on lazy load, on city change and on retry.
        DefaultPhoneService.getInstance().requestPhone();
        resetRecommendData();
        homeViewModel.recordPageTime();
        homeViewModel.loadAds();
    }

    private void resetRecommendData() {
        homeViewModel.loadFastIndex();
    }

    private ViewGroup getFragmentContainer() {
        return (ViewGroup) binding.moduleNews.getRoot();
    }

    private void refreshHomeContent(boolean fromCityChange) {
        // A city change scrolls to the top. With tab headers, the recommend live and card list
        // data are cleared and the DPager fragment is added or refreshed unless needsRefresh is
        // set and the fragment already exists. Without tab headers, any existing DPager fragment
        // is removed, its slot emptied and hidden, and load-more enabled again.
        if(fromCityChange){
            binding.nestedPager.scrollTo(0,0);
        }
        if (homeViewModel.hasTabHeaders()) {
            homeViewModel.setRecommendLive((HomeRecommendLiveModel) null, true);
            homeViewModel.setCardList((HomeDRecommendCardListModel) null, true);
            if (fromCityChange || !needsRefresh || getDPagerFragment() == null) {
                addModuleFragment(HomeDPagerFragment.class, false, binding.moduleNews);
            }
        } else if(getDPagerFragment() != null){
            removeFragment(HomeDPagerFragment.class);
            getFragmentContainer().removeAllViews();
            getFragmentContainer().setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }


    public void setMainFragmentVisible(boolean isVisible) {
        // Forwards the flag only when the grandparent fragment is a MainFragment.
        MainFragment mainFragment = getMainFragment();
        if (mainFragment != null && mainFragment instanceof MainFragment) {
            mainFragment.switchToBuyWithTransfer(isVisible);
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        if (id == R.id.titlebar_left) {
            openCitySelect();
        } else if (id == R.id.layout_search_mirror
                || id == R.id.hint_text) {
            openSearchPage();
        } else if (id == R.id.layout_search_icon) {
            if (searchTitleBarBinding != null) {
                try {
                    String text = searchTitleBarBinding.searchMirror.hintText.getText().toString();
                    SearchUtils.jumpToSearch(getContext(), text, PageType.INDEX, HomePageFragment.class);
                } catch (Exception e) {
                    if (DLog.DEBUG) {
                        DLog.error(TAG, "doSearchDefaultText exception : " + e.getMessage());
                    }
                }
            }
        } else if (id == R.id.titlebar_nearRight) {
            new HomeChatClickTrack(this).asyncCommit();
            openImChat();
        } else if (id == R.id.iv_delete) {
            HolidayDataEvent holidayDataEvent = new HolidayDataEvent();
            holidayDataEvent.showBanner = true;
            EventBusService.getInstance().post(holidayDataEvent);
        } else if (id == R.id.location_city_hint_iv) {
            if (binding != null) {
                binding.searchBar.setVisibility(View.GONE);
                new CityLocationHintCloseClickTrack(this).asyncCommit();
            }
        }
        return super.onSafeClick(v);
    }

    private void openImChat() {
        // Does nothing while the loading view is shown. A logged-out user with login-before-IM
        // enabled is sent to login with the HOME_IM source, and the LoginEvent handler opens IM
        // afterwards.
        if (!getLoadingView().isShown()) {
            if (!Common.getInstance().getService(UserService.class).getUser().isLoggedIn()) {
                if (AbTestServiceImpl.getInstance().isLoginBeforeIm()) {
                    Common.getInstance().getService(UserService.class).login(getCurrentActivity(),
                            UserService.LoginSourceConfig.HOME_IM,
                            "false");

                } else {
                    ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
                }
            } else {
                ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
            }
        }
    }

    private void openSearchPage() {
        // The stored tag is passed on only when all four of its fields are non-empty. Otherwise,
        // or if the index lookup throws, the search page opens with an empty bundle.
        new SearchBarClickTrack(this).asyncCommit();
        Bundle bundle = new Bundle();
        List<SearchSuggestionModel.HotKeyWordTag> searchShowTags = TagPreferenceHelper.getSearchShowTags(getContext());
        if (!EmptyUtil.isEmpty(searchShowTags)) {
            try {
                final int localSearchIndex = TagPreferenceHelper.getSearchShowIndex(getContext());
                final SearchSuggestionModel.HotKeyWordTag tag = searchShowTags.get(localSearchIndex);
                if (tag != null
                        && !TextUtils.isEmpty(tag.mDisplayName)
                        && !TextUtils.isEmpty(tag.mFieldName)
                        && !TextUtils.isEmpty(tag.mFilterValue)
                        && !TextUtils.isEmpty(tag.mIntentionOptions)) {
                    bundle.putString("extra_search_text", tag.mDisplayName);
                    bundle.putString("extra_search_filed_name", tag.mFieldName);
                    bundle.putString("extra_search_filed_value", tag.mFilterValue);
                    bundle.putString("extra_search_intention_options", tag.mIntentionOptions);
                }
            } catch (Exception e) {
                LogHelper.withTag(TAG).warn("getSearchShowIndex exception : " + e.getMessage());
            }
        }

        ARouterManager.navigate("/search/index", bundle);
    }


    private void openCitySelect() {
        // Opens the city page through ARouter; overridePendingTransition(0, 0) turns off the
        // activity transition animation.
        new HomeCityClickTrack(this, "").asyncCommit();
        ARouter.getInstance().build("/lbs/city/index").withString("start_from", "start_from_main_tab").navigation();
        getCurrentActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void safeDestroyView() {
        // Releases the banner controller and stops event delivery together with the view, so no
        // handler touches a destroyed binding.
        super.safeDestroyView();
        HomeBannerUiController.getInstance().release();
        EventBusService.getInstance().unregister(this);
    }

    public void observeFloatWindow() {
        // Non-2 statuses and an empty body both go to onFloatWindowHidden. Valid data is kept in
        // the view model and shown after 5000 ms.
        recommendViewModel.observeFloatWindow(this, new BaseObserver<Resource<Model<FloatWindowData>>>() {
            @Override
            protected void onValue(Resource<Model<FloatWindowData>> response) {
                if (2 == response.status) {
                    FloatWindowData data = response.data.data;
                    if (data == null) {
                        onFloatWindowHidden(false);
                        return;
                    }
                    recommendViewModel.setFloatWindowData(data);
                    binding.recommendView.showFloatWindow(data, 5000);
                    if (DLog.DEBUG) {
                        Log.d(TAG, "delayShowFloatWindow after 5s, model : " + data);
                    }
                } else {
                    onFloatWindowHidden(false);
                }
            }
        });
    }


    private MainFragment getMainFragment() {
        // MainFragment is expected two levels up, as the grandparent; any other nesting returns
        // null.
        if (getParentFragment() != null
                && getParentFragment().getParentFragment() != null
                && getParentFragment().getParentFragment() instanceof MainFragment) {
            return (MainFragment) getParentFragment().getParentFragment();
        }
        return null;
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        pageState = visibility;
        if (visibility == View.VISIBLE
                && getMainFragment() != null
                && getMainFragment().getCurrentTab() == 0) {

            if (SharePreferenceManager.getInstance(getSafeActivity()).getBooleanWithFalseDefault("key_last_owner_mode")) {
                SharePreferenceManager.getInstance(getSafeActivity()).putBoolean("key_last_owner_mode", false);
            }

            isActiveTab = true;
            if (!HomeLaunchInstance.getInstance().isH5HomePage()) {
                LogHelper.withTag("home_h5_visibility").error("PageType.INDEX_HOME_Native pageload");
                new DefaultPageLoadTrack(PageType.INDEX,this).setPageKey("guaziapp_index").asyncCommit();
                new CommonBeseenTrack(PageType.INDEX, HomePageFragment.class).setEventId("901577075919").asyncCommit();
            }

            // The ad task is reloaded and the stored time reset only when both values are positive
            // and the stored time is larger; for example 600 against an interval of 300 reloads.
            // Otherwise the splash ad for the slot is shown.
            long runningTime = SharePreferenceManager.getInstance(getCurrentActivity()).getLong("background_run_time", 0);
            long mAdInterval = AdService.getInstance().getBackInterval("APP_INDEX_ACTIVE");
            if (runningTime > 0 && mAdInterval > 0 && runningTime > mAdInterval) {
                SharePreferenceManager.getInstance(getCurrentActivity()).putLong("background_run_time", 0L);
                performAdTask(false);
            } else {
                AdService.getInstance().showSplashAd("APP_INDEX_ACTIVE");
            }
            viewExposureUtils.resetExposure(binding.moduleSecondHand.moduleLayout);
            HomeBannerUiController.getInstance().onPageShow();
            // When the H5 home is used and home data exists, the news slot is made visible again
            // if something had hidden it.
            if (HomeLaunchInstance.getInstance().shouldUseH5Home()
                    && homeViewModel.getHomeData() != null) {
                if (binding.moduleNews.getRoot().getVisibility() != View.VISIBLE) {
                    binding.moduleNews.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } else {
            isActiveTab = false;
            binding.getRoot().findViewById(R.id.location_city_hint_ll).setVisibility(View.GONE);
            binding.nestedPager.dismissCloseLayer();
        }
    }

    @Override
    public void safeStop() {
        // Records the page time on stop, and clears needsRefresh so a city change made earlier
        // does not affect the next refreshHomeContent.
        super.safeStop();
        homeViewModel.recordPageTime();
        needsRefresh = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login the chat is opened again.
        if (Activity.RESULT_OK == resultCode && UserService.LoginSourceConfig.HOME_IM_REQUEST == requestCode) {
            openImChat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        performAdTask(false);
        hasLoggedIn = true;
        refreshRecommendIfLoggedIn();
        if (loginEvent != null) {
            if (UserService.LoginSourceConfig.HOME_IM == loginEvent.mLoginFrom) {
                ImService.getInstance().startIm(getCurrentActivity(), "", "home_page_right_top", null, "");
            } else if (UserService.LoginSourceConfig.HOME_IM_HOOK == loginEvent.mLoginFrom) {
                ImService.getInstance().startIm(getCurrentActivity(), "", imHookPosition, null, "");
            } else if (UserService.LoginSourceConfig.HOME_BANNER_POP == loginEvent.mLoginFrom || UserService.LoginSourceConfig.HOME_BANNER_TOP == loginEvent.mLoginFrom || UserService.LoginSourceConfig.HOME_BANNER_FLOAT == loginEvent.mLoginFrom) {
                HomeBannerUiController.getInstance().handleLogin(loginEvent.mLoginFrom);
            }
        }
        HomeBannerUiController.getInstance().refreshState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent logoutEvent) {
        HomeBannerUiController.getInstance().refreshState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeLayoutAdjustEvent event) {
        // The isAdded check comes first, so an event that arrives while detached is ignored.
        if (!isAdded()) return;
        if (binding != null) {
            binding.nestedPager.scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HolidayDataEvent event) {
        if (event == null) {
            return;
        }
        if (event.showBanner) {
            if (holidayModel.loading != null) {
                holidayModel.loading.set(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClipPasswordDialogDismissEvent event) {
        // The push tip is requested again only while this fragment is visible.
        if (event != null && isVisible()) {
            refreshRecommendIfLoggedIn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseFloatDialogEvent event) {
        // Dismisses the jpush dialog only when it exists and is showing.
        if (event != null && jpushDialog != null && jpushDialog.isShowing()) {
            jpushDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePagePopAdFilterdEvent event) {
        if (event == null) {
            return;
        }
        HomeBannerUiController.getInstance().onPopAdFiltered();
    }

    private HomeDPagerFragment getDPagerFragment() {
        // Returns null when detached. If several DPager fragments were attached, the last one in
        // the list wins. An exception leaves the result found so far, usually null.
        if (!isAdded()) return null;
        HomeDPagerFragment dPagerFragment = null;
        try {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (!EmptyUtil.isEmpty(fragments)) {
                if (EmptyUtil.isEmpty(fragments)) {
                    return null;
                }
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeDPagerFragment) {
                        dPagerFragment = (HomeDPagerFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dPagerFragment;
    }

    private void initExposureHelper() {
        // The helper is created only when binding and nestedPager exist, so it has to run after
        // the binding is set in safeViewCreated.
        if (binding != null && binding.nestedPager != null) {
            exposureHelper = new CarExposureTrackHelper(binding.nestedPager);
            exposureHelper.setCallback((view, list) -> {
                this.onExposure(view, list);
            });
        }
    }

    private void onExposure(View parentView, List list) {
        // Hands the exposed views to the matching bottom-module child fragments by type; any other
        // child is skipped.
        if (isUnavailable()) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!EmptyUtil.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeArticleFragment) {
                    ((HomeArticleFragment) fragment).trackItemsBeSeen(parentView, list);
                } else if (fragment instanceof HomeNewCarFragment) {
                    ((HomeNewCarFragment) fragment).onExposureChanged(parentView, list);
                } else if (fragment instanceof HomeFinanceFragment) {
                    ((HomeFinanceFragment) fragment).onItemsVisible(parentView, list);
                } else if (fragment instanceof HomeSellInsuranceFragment) {
                    ((HomeSellInsuranceFragment) fragment).onExposureChanged(parentView, list);
                } else if (fragment instanceof HomeChannelFragment) {
                    ((HomeChannelFragment) fragment).refreshChildrenOnVisible(parentView, list);
                }
            }
        }
    }

    public void trackExposure(View view) {
        // Does nothing until initExposureHelper has run.
        if (exposureHelper != null) {
            exposureHelper.addTrackedView(view);
        }
    }

    /**
     * A module's list is tracked like any other module view, so its rows are reported once seen.
     */
    public void addExposureListView(View listView) {
        trackExposure(listView);
    }


    @Override
    public void onTrack(String tag) {
        imHookPosition = tag;
        new ImHookHomeCLickTrack(getCurrentActivity()).asyncCommit();
        if (!Common.getInstance().getService(UserService.class).getUser().isLoggedIn()) {
            if (AbTestServiceImpl.getInstance().isLoginBeforeIm()) {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(),
                        UserService.LoginSourceConfig.HOME_IM_HOOK,
                        "false");

            } else {
                ImService.getInstance().startIm(getCurrentActivity(), "", tag, null, "");
            }
        } else {
            ImService.getInstance().startIm(getCurrentActivity(), "", tag, null, "");
        }
    }

    @Override
    public void onShow() {
        new ImHookHomeExposureTrack(getCurrentActivity()).asyncCommit();
    }

    @Override
    public void onHide() {
        HomeBannerUiController.getInstance().topBannerShown = false;
        HomeBannerUiController.getInstance().imHookClosed = true;
    }

    @Override
    public void onFloatWindowAlreadyShown() {
        scheduleHeaderRefresh();
    }


    @Override
    public void onFloatWindowHidden(boolean needsCheck) {
        scheduleHeaderRefresh();
    }

    private void scheduleHeaderRefresh() {
        ThreadManager.runOnUiThreadDelayed(this::refreshBannerAndCheck, 1000);
    }


    private void refreshBannerAndCheck() {
        // The hook is scheduled first and then checked against the screen position, which can call
        // tryShow at once.
        binding.imHookView.scheduleShow();
        checkImHookVisibility();
    }

    @Override
    public void onFinanceExposure() {
        new HomeFinanceExposureTrack(this).asyncCommit();
    }

    public int getHeaderHeight() {
        // Light style uses the title bar height with a 70dp fallback while it is still 0; for
        // example an unmeasured bar at 3x density gives 210 px. The normal style always returns
        // 100dp.
        if (AbTestServiceImpl.getInstance().isLightHomeStyle()) {
            int height = getTitleBar().getTitleBarHeight();
            if (height == 0) {
                height = ScreenUtil.dip2px(70);
            }
            return height;
        }
        return ScreenUtil.dip2px(100);
    }

    @Override
    public String getTagName() {
        return PageType.INDEX.getPageType();
    }


    private void removeFragment(Class type) {
        // Removes the view entry, detaches the child fragment if one is recorded, and drops the
        // key, so a later add creates a fresh instance.
        if (viewMap.containsKey(type.getName())) {
            viewMap.remove(type.getName());
        }
        if (fragmentMap.containsKey(type.getName())) {
            if (fragmentMap.get(type.getName()) != null) {
                removeChildFragment(fragmentMap.get(type.getName()));
            }
            fragmentMap.remove(type.getName());
        }
    }

    /**
     * Pop views are shown and hidden through MainFragment, and nothing happens without one. On a
     * hook show the position check runs only the first time, guarded by topBannerShown.
     */
    private HomeBannerUiController.IHomeBPopAction homeBannerPopAction = new HomeBannerUiController.IHomeBPopAction() {
        @Override
        public void onShowPopView(View view) {
            MainFragment mainFragment = getMainFragment();
            if (mainFragment != null) {
                mainFragment.showPopView(view);
            }
        }

        @Override
        public void onHidePopView(View view) {
            MainFragment mainFragment = getMainFragment();
            if (mainFragment != null) {
                mainFragment.hidePopView(view);
            }
        }

        @Override
        public void onImHookShow() {
            binding.imHookView.setVisibility(View.VISIBLE);
            if (!HomeBannerUiController.getInstance().topBannerShown) {
                checkImHookVisibility();
                HomeBannerUiController.getInstance().topBannerShown = true;
            }
        }

        @Override
        public void onImHookHide() {
            // Clears any running animation before hiding, so an animation in progress does not
            // leave the hook visible.
            binding.imHookView.clearAnimation();
            binding.imHookView.setVisibility(View.GONE);
        }
    };

    @Override
    public void showAd(AdModel adModel) {
        HomeBannerUiController.getInstance().showAd(adModel);
    }

    @Override
    public boolean canGoBack() {
        return HomeBannerUiController.getInstance().bannerShowing;
    }

    @Override
    public void attachAdView(View adView) {
        HomeBannerUiController.getInstance().attachAdView(adView);
    }

    @Override
    protected int getContentTopMargin() {
        return 0;
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }
}
