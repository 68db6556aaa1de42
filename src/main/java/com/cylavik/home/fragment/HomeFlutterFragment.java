/*
 * Builds the home screen: a channel tab strip over a ViewPager2 of pages, a themed top background,
 * a title bar and a login float. The forever observer set in initViews2 receives each home-floor
 * load from RequestHelper. It takes fresh data, or the channel cache when the load fails, and puts
 * a placeholder tab first. It then rebinds tabs, theme and title bar, and clears the requesting
 * and needRefresh flags. Visibility changes, bottom-tab reselects and EventBus events all call
 * refreshHomeFloor, which starts a request only when forced or after a failed load. Views must be
 * created before initViews2; destroyView removes the observer, the scroll listener, the undertake
 * callback and the EventBus registration.
 */
package com.cylavik.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AnimationUtil;
import com.torsavex.cylavik.bls.common.event.HomeAbLoadEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerFinishEvent;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.event.NotifyHorizontalScrollStartEvent;
import com.torsavex.cylavik.bls.common.event.RefreshTabEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.home.R;
import com.cylavik.home.adapter.HomeFlutterPageAdapter;
import com.cylavik.home.databinding.FragmentHomeFlutterBinding;
import com.cylavik.home.entry.AdData;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.ThemeConfig;
import com.cylavik.home.flutter.HomeTitleBarView;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.helper.HomeDataCacheHelper;
import com.cylavik.home.helper.HomeUndertakeHelper;
import com.cylavik.home.helper.RequestHelper;
import com.cylavik.home.helper.ThemeHelper;
import com.cylavik.home.view.tab.ChannelTabItemView2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Routed home fragment. State is only touched from main-thread callbacks, posted runnables and
 * MAIN-mode EventBus subscribers, apart from the atomic and volatile flags.
 */
@Route(path = "/home/index_flutter")
public class HomeFlutterFragment extends GBaseUiFragment implements TabFragmentInterface {
    /**
     * Title given to the placeholder tab that the floor observer always puts at index 0.
     */
    public static final String DEFAULT_CHANNEL_NAME = "精选";

    /**
     * Default for homePageVersion. readArguments replaces it only with a non-empty
     * "homePageVersion" string argument, and requestHomeFloor passes it to the loader.
     */
    public static final String HOME_AB_DEFAULT_TAG = "home_b_11120";

    /**
     * 页面binding
     */
    private FragmentHomeFlutterBinding binding = null;
    /**
     * 是否正在请求
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * 刷新标识
     */
    private final AtomicBoolean needRefresh = new AtomicBoolean(true);
    /**
     * 等待状态的刷新
     */
    private final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * 数据
     */
    private final MutableLiveData<Resource<Model<ChannelData>>> homeFloorLiveData = new MutableLiveData();

    /**
     * Kept in a field because it is attached with observeForever, which is not tied to a
     * lifecycle; destroyView must remove it and null it.
     */
    private BaseObserver<Resource<Model<ChannelData>>> homeFloorObserver;
    /**
     * 接口请求冷热启动标识
     */
    private Boolean coldStart = null;
    /**
     * 广告数据
     */
    private final MutableLiveData<Resource<Model<Map<String, List<AdData>>>>> adLiveData = new MutableLiveData<>();

    /**
     * Current tab data, or null before the first load and when both the response and the cache are
     * empty. Once the observer has run, its tab list starts with the placeholder item.
     */
    private ChannelData channelData = null;

    /**
     * Index into channelData's tab list, which is also the pager position. The observer resets it
     * to 0 when the tab list changed shape.
     */
    private int selectedIndex = 0;

    /**
     * Created lazily and only once by setupPager; later binds only replace its tabs.
     */
    private HomeFlutterPageAdapter pageAdapter;

    /**
     * 网络状态变化广播接收器
     */
    private final ConnectionChangeReceiver connectionReceiver = new ConnectionChangeReceiver();

    /**
     * 状态栏样式
     */
    private Boolean statusBarLight = null;

    /**
     * Cleared when the user picks a home or web tab other than "homeNewcomers"; no shown code sets
     * it to true.
     */
    private final AtomicBoolean newcomersShown = new AtomicBoolean(false);

    /**
     * 首页页面是否可见
     */
    private final AtomicBoolean visible = new AtomicBoolean(false);

    /**
     * 主线程handler
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean tabInfoEnabled;

    /**
     * 首页版本
     */
    private String homePageVersion = HOME_AB_DEFAULT_TAG;

    /**
     * Every String argument from readArguments; each recommend page receives a copy in its bundle.
     */
    private final Map<String, String> extraParams = new HashMap<>();

    /**
     * Minimum gap between accepted tab switches; checked against lastTabSwitchTime, which is
     * volatile because the pre-select check reads and writes it.
     */
    private final long tabSwitchIntervalMs = 200L;
    private volatile long lastTabSwitchTime = 0L;

    /**
     * tab点击埋点开关，tab初始化完成后开启
     */
    private final AtomicBoolean tabTrackEnabled = new AtomicBoolean(false);

    /**
     * 首位占位的item
     */
    private ChannelData.Item placeholderItem = null;

    /**
     * 城市定位气泡
     */
    private PlateCityPopupGuide plateCityPopupGuide;

    /**
     * 上次点击tab的时间，用于双击判断
     */
    private long lastDoubleTapTime = 0;

    /**
     * Created and registered once per view in createContentView, and removed with HybridService in
     * destroyView.
     */
    private HybridService.PageScrollListener pageScrollListener;

    /**
     * Fallback used when there is no tab, no theme or a failed background load. It drops
     * currentThemeItem, which also makes any pending theme callback stale. It shows a transparent
     * top background, sets statusBarLight to true and rebinds the tab strip and title bar with no
     * theme.
     */
    private void resetTopTheme() {
        currentThemeItem = null;
        binding.channelTabView.setTabTheme(null);
        statusBarLight = true;
        StatusBarUtil.setStatusBarMode(getActivity(), true, true);
        binding.titleBarView.applyTheme(getTabItem(selectedIndex), null);
        binding.topBg.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.channelTabView.bindData(channelData, getTabItem(selectedIndex), null, null);
    }

    /**
     * Does nothing until createContentView has created the guide. The show step is posted to the
     * title bar so it runs later and reads the bar's measured height rather than the value at call
     * time.
     */
    private void updatePlateCityPopup(final boolean firstEnter, final boolean needFetch, final CityService.PlateCityPopupModel plateCityPopupModel) {
        if (plateCityPopupGuide != null) {
            plateCityPopupGuide.setEnabled(firstEnter);
            binding.titleBarView.post(() -> showCityPopupGuide(needFetch, plateCityPopupModel));
        }
    }

    /**
     * 城市切换的引导气泡
     */
    private void showCityPopupGuide(boolean needFetch, CityService.PlateCityPopupModel plateCityPopupModel) {
        // The popup sits 20dp above the title bar's bottom edge. For example, a 300px bar with
        // 20dp = 60px gives 240. An unmeasured bar (height 0) gives a negative value, so the 24dp
        // fallback applies.
        int bottom = binding.titleBarView.getMeasuredHeight() - ScreenUtil.dp2px(20.0f);
        // 极端情况处理
        if (bottom < 0) {
            bottom = ScreenUtil.dp2px(24.0f);
        }
        plateCityPopupGuide.setup(this, bottom, binding.containerTitleGuide);
        plateCityPopupGuide.updatePopup(needFetch, plateCityPopupModel);
    }

    /**
     * Returns null instead of throwing when channelData or its tab list is null, or when the index
     * is out of range. Callers rely on this for tabs that are not loaded yet.
     */
    private ChannelData.Item getTabItem(int index) {
        try {
            return channelData.getHomeTabs().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 0 when nothing is loaded; a count of 1 means only the placeholder is present.
     */
    private int getTabCount() {
        try {
            return channelData.getHomeTabs().size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Built once and then reused, so every load inserts the same instance. A null id with name
     * "all" and component "Home" marks the default page.
     */
    private synchronized ChannelData.Item getPlaceholderItem() {
        if (placeholderItem != null) {
            return placeholderItem;
        }
        placeholderItem = new ChannelData.Item();
        placeholderItem.setId(null);
        placeholderItem.setName("all");
        placeholderItem.setTitle(DEFAULT_CHANNEL_NAME);
        placeholderItem.setComponentName("Home");
        return placeholderItem;
    }

    /**
     * True means show the guide; callers pass "not logged in" here. clearAnimation stops any slide
     * animation started by the page-scroll listener before the visibility is forced.
     */
    private void updateLoginGuide(boolean login) {
        if (login) {
            binding.setQuickLogin(Common.getService(UserService.class).isLoggedIn());
            binding.loginGuideFloat.clearAnimation();
            binding.loginGuideFloat.setVisibility(View.VISIBLE);
        } else {
            binding.loginGuideFloat.clearAnimation();
            binding.loginGuideFloat.setVisibility(View.GONE);
        }
    }

    /**
     * Listens to both Wi-Fi state and general connectivity broadcasts. A registration failure is
     * only printed, so the fragment keeps working without network callbacks.
     */
    private void registerConnectionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            getHostActivity().registerReceiver(connectionReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新切换气泡状态（是否显示）
     */
    private void updatePlateCityGuideEnabled() {
        // The guide is enabled only while the home fragment is visible.
        plateCityPopupGuide.setEnabled((getVisibility2() == View.VISIBLE));
    }

    private void pauseTitleSearch() {
        binding.titleBarView.pauseSearch();
    }

    /**
     * 隐藏弹层
     */
    private void hidePopupIfNeeded() {
        // Hides the popup only when IM is connected and the popup's id is not in a
        // location-failure state, so location-failure prompts stay on screen.
        if (plateCityPopupGuide != null) {
            if (Common.getService(ImManagerService.class).isConnected()) {
                if (!Common.getService(CityService.class).isLocationFailure(plateCityPopupGuide.getPopId())) {
                    plateCityPopupGuide.hidePopup();
                }
            }
        }
    }

    @Override
    @NonNull
    public String getPageName() {
        // The page name uses INDEX_HOME_H5, while getPageKey below returns INDEX_HOME_NATIVE.
        return PageType.INDEX_HOME_H5.getName();
    }

    @Override
    public void handleIntent(Intent intent) {
        TabFragmentInterface.super.handleIntent(intent);
    }

    @Override
    public String getExpId() {
        return TabInfoService.REAL_EXPID_INDEX;
    }

    public void onTabNameChanged(String name) {
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // visible feeds the newcomers update in ResolveCallback and the title bar bind in the
        // floor observer.
        visible.set(visibility == View.VISIBLE);

        if (visibility == View.VISIBLE) {

            // Seen data loads asynchronously and pauses the title search when done. An empty
            // browse history pauses it right away as well.
            SeenInfoService.getInstance().loadSeenData(this::pauseTitleSearch);

            if (EmptyUtil.isEmpty(Common.getService(BrowseService.class).getDistinctBrowseCars())) {
                binding.titleBarView.pauseSearch();
            }

            // 重新请求数据
            refreshHomeFloor(false);

            // 切换状态
            updateLoginGuide(!Common.getService(UserService.class).getUserData().isLogin());

            // refreshHomeFloor(false) above requests again only if the last load failed, so
            // showing the page after a good load costs no request. The floor-update flag for the
            // current floor name is then cleared.
            DataRecordHelper helper = DataRecordHelper.INSTANCE;
            if (helper.isFloorNeedRefresh()) {
                helper.saveFloorUpdate(helper.getFloorName(), false);
            }
            // Tab exposure is reported on every return to visible.
            binding.channelTabView.trackTabExposure();
        } else {
            // Hiding the popup waits 100ms after the page becomes hidden.
            ThreadManager.postOnUiDelayed(this::hidePopupIfNeeded, 100);
        }
    }

    @Override
    public int getTabBackgroundRes() {
        return R.drawable.tab_home_bg;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Non-String values are ignored. A "homePageVersion" value is both applied and copied into
        // extraParams like any other key.
        Bundle params = getArguments();
        if (params != null) {
            for (String key : params.keySet()) {
                Object object = params.get(key);
                if (object instanceof String) {
                    if ("homePageVersion".equals(key)) {
                        String pageVersion = (String) object;
                        if (!TextUtils.isEmpty(pageVersion)) {
                            homePageVersion = pageVersion;
                        }
                    }
                    extraParams.put(key, (String) object);
                }
            }
        }

        tabInfoEnabled = Common.getService(TabInfoService.class).isReady();
        // The network receiver is registered 2 seconds later, not during argument parsing.
        ThreadManager.postOnUiDelayed(() -> registerConnectionReceiver(), 2000);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered before the views exist; destroyView pairs this with unregister.
        EventBusService.getInstance().registerIfAbsent(this);
        binding = FragmentHomeFlutterBinding.inflate(inflater, null, false);
        // Runs before any data arrives. channelData is null, so bindTabs takes the fewer-than-two
        // branch, themes from DataRecordHelper's cache and leaves the tab strip's visibility as
        // inflated.
        bindTabs(true);

        binding.channelTabView.bindViewPager(binding.channelPager);

        // The height is the value from ThemeHelper.getPrimaryColor, treated as dp; bindTabs
        // applies it again when tabs are shown.
        binding.channelTabView.setChannelTabViewHeight(ScreenUtil.dp2px(ThemeHelper.INSTANCE.getPrimaryColor()));
        // Up to 10 pages on each side of the current one stay created, so switching tabs does not
        // rebuild nearby pages.
        binding.channelPager.setOffscreenPageLimit(10);

        // Returning false blocks the tab switch. A tap less than 200ms after the last accepted one
        // is dropped, and lastTabSwitchTime is not changed. Example: accepted at 1000ms, tap at
        // 1150ms blocked, tap at 1210ms accepted. Home and web tabs are allowed. Any other tab
        // opens its "url" through OpenAPIService and blocks the switch.
        binding.channelTabView.setChannelTabPreSelectCheck(tab -> {
            final long now = SystemClock.elapsedRealtime();
            if (now - lastTabSwitchTime < tabSwitchIntervalMs) {
                // 直接拦截
                return false;
            }
            lastTabSwitchTime = now;
            String tabName = null;
            try {
                int index = tab.getPosition();
                ChannelData.Item item = getTabItem(index);
                if (item == null) {
                    return true;
                }
                // Tapping the tab that is already selected leaves tabName null, so the finally
                // block tracks nothing. A null item also returns early with no tracking.
                tabName = index == selectedIndex ? null : item.getTitle();
                if (item.isHomeAllPage() || item.isWebPage()) {
                    if (!"homeNewcomers".equalsIgnoreCase(item.getName())) {
                        newcomersShown.set(false);
                    }
                    return true;
                } else {
                    String url = item.getOtherMapStringValue("url");
                    Common.getService(OpenAPIService.class).openPage(getHostActivity(), url);
                    return false;
                }
            } finally {
                // The finally block also runs for the blocked external-url tabs, so those taps are
                // tracked too. Debounced taps return before the try block and are not tracked.
                if (tabName != null && tabTrackEnabled.get()) {
                    String mti = MtiTrackCarExchangeConfig.getMti("app_index", "top", "tab_list", "");
                    TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFlutterFragment.class.getName())
                            .setMti(mti)
                            .put("tab", tabName)
                            .put("type", "1")
                            .put("change_tab_way", "0")
                            .getParams());
                }
            }
        });

        // Order matters. The old tab view is deselected through the old selectedIndex before that
        // field is overwritten. Then the pager is synced, the component is loaded, the theme is
        // rebound for the new index, and the new view is selected.
        binding.channelTabView.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ChannelTabItemView2 oldTabItem = binding.channelTabView.getTabView(selectedIndex);
                if (oldTabItem != null) {
                    oldTabItem.deselect();
                }
                selectedIndex = tab.getPosition();
                // Skips setting the pager when the pager itself caused the selection through
                // onPageSelected, which stops a pager-to-tab-to-pager loop.
                if (binding.channelPager.getCurrentItem() != selectedIndex) {
                    binding.channelPager.setCurrentItem(selectedIndex, true);
                }
                ChannelData.Item item = getTabItem(selectedIndex);
                if (item != null) {
                    Common.getService(HybridService.class).loadUrl(item.getComponentName());
                }

                // 更新主题
                bindTheme(channelData);

                ChannelTabItemView2 tabItem = binding.channelTabView.getTabView(tab.getPosition());
                if (tabItem != null) {
                    tabItem.select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ChannelTabItemView2 tabItem = binding.channelTabView.getTabView(tab.getPosition());
                if (tabItem != null) {
                    tabItem.deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 首页气泡
        plateCityPopupGuide = new PlateCityPopupGuide();

        // The guide's enabled state is first set 2 seconds after the view is created.
        ThreadManager.postOnUiDelayed(() -> updatePlateCityGuideEnabled(), 2000);
        setupLoginButton();
        // Hybrid page scroll actions move the login float: action 1 slides it down, action 2
        // slides it up. The isShown checks stop an animation from restarting on repeated events.
        if (pageScrollListener == null) {
            pageScrollListener = new HybridService.PageScrollListener() {
                @Override
                public void onPageScrolled(String url, int action) {
                    if (action == 1) {
                        if (binding.loginGuideFloat.isShown()) {
                            AnimationUtil.hideWithSlideDown(binding.loginGuideFloat);
                        }
                    } else if (action == 2) {
                        if (!binding.loginGuideFloat.isShown()) {
                            AnimationUtil.showWithSlideUp(binding.loginGuideFloat);
                        }
                    }
                }
            };
            Common.getService(HybridService.class).addPageScrollListener(pageScrollListener);
        }
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Drops pending newcomers updates posted by ResolveCallback, so none run against a
        // destroyed view.
        mainHandler.removeCallbacksAndMessages(null);
        HomeUndertakeHelper.INSTANCE.unregisterCallback();
        unregisterPageScrollListener();
        if (homeFloorObserver != null) {
            homeFloorLiveData.removeObserver(homeFloorObserver);
            homeFloorObserver = null;
        }
        EventBusService.getInstance().unregister(this);
        binding.titleBarView.resumeSearch();
    }

    @Override
    public void pauseFragment() {
        super.pauseFragment();
        // Paused pages get a fixed status bar mode; resumeFragment puts back the mode saved in
        // statusBarLight.
        StatusBarUtil.setStatusBarMode(getActivity(), true, true);
    }

    /**
     * Does nothing unless forced or a failed load left pendingRefresh set. needRefresh makes a
     * load with no data reset the selection and rebind tabs.
     */
    public void refreshHomeFloor(boolean force) {
        if (force || pendingRefresh.get()) {
            needRefresh.set(true);
            requestHomeFloor();
        }
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // Stays null until a theme or a "home_status_bar_change" event sets it, and in that case
        // the mode is left unchanged.
        if (statusBarLight != null) {
            StatusBarUtil.setStatusBarMode(getActivity(), statusBarLight, true);
        }
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    public void onTabReselected() {
        // 底部tab再次点击，双击时通知flutter
        EventBusService.getInstance().post(new RefreshTabEvent(0));
        // Every reselect first posts RefreshTabEvent. On the recommend page, two reselects within
        // 1000ms dispatch the double-tap bus event and skip the refresh. The stamp is then reset
        // to 0, so the next tap starts a new pair: taps at t, t+600 (dispatch) and t+900 give one
        // dispatch, and the third tap is recorded.
        if (binding != null
                && binding.channelPager != null
                && pageAdapter.getFragmentAt(binding.channelPager.getCurrentItem()) instanceof HomeFlutterRecommendFragment) {
            long currentDoubleTapTime = System.currentTimeMillis();
            if (currentDoubleTapTime - lastDoubleTapTime < 1000L) {
                lastDoubleTapTime = 0;
                Common.getService(ICHDBusService.class).dispatchEvent("flutter_home_tab_double_tap", "");
                return;
            } else {
                lastDoubleTapTime = currentDoubleTapTime;
            }
        }
        // 刷新首页
        refreshHomeFloor(false);
        if (binding != null) {
            final HomeTitleBarView titleBarView = binding.titleBarView;
            if (titleBarView != null) {
                titleBarView.refreshMessageBadge();
                binding.titleBarView.getGuessLikeData();
            }
        }

    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    @Override
    public void refresh() {
        TabFragmentInterface.super.refresh();
    }

    @Override
    public String getTabTitle() {
        return "首页";
    }

    @Override
    public boolean isSwitchable() {
        return TabFragmentInterface.super.isSwitchable();
    }

    @Override
    @NonNull
    public HashMap<String, String> getPageParams() {
        // With fewer than two tabs, meaning only the placeholder or nothing, "tab" is
        // "not_returned" while a request is in flight and "null" otherwise. Otherwise it is the
        // selected tab's title, or "" when the index is out of range.
        HashMap<String, String> map = new HashMap<>();
        if (getTabCount() < 2) {
            if (requesting.get()) {
                map.put("tab", "not_returned");
            } else {
                map.put("tab", "null");
            }
        } else {
            ChannelData.Item item = getTabItem(selectedIndex);
            map.put("tab", item == null ? "" : item.getTitle());
        }
        return map;
    }

    @Override
    @NonNull
    public String getPageKey() {
        return PageType.INDEX_HOME_NATIVE.getName();
    }

    /**
     * Holds the fragment weakly so HomeUndertakeHelper does not keep a destroyed fragment alive.
     * Registered in initViews2 and unregistered in destroyView.
     */
    private static class ResolveCallback implements Function2<GrowthService.HomeFloorVosItemModel, String, Void> {
        private final WeakReference<HomeFlutterFragment> fragmentRef;

        public ResolveCallback(HomeFlutterFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Skips the update when the host activity is gone, finishing or destroyed.
         */
        private static void updateNewcomersIfAlive(HomeFlutterFragment fragment, GrowthService.HomeFloorVosItemModel model) {
            Activity activity = fragment.getActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            fragment.binding.titleBarView.updateNewcomers(model, fragment.visible.get());
        }

        @Override
        public Void invoke(GrowthService.HomeFloorVosItemModel model, String url) {
            HomeFlutterFragment fragment = fragmentRef.get();
            if (fragment == null) {
                Log.e("ResolveCallback", "外部类/ViewBinding已被回收，跳过执行");
                return null;
            }
            Log.e("HomeUndertakeHelper", (model != null) + " ### 原生首页 --- " + url);
            // Clearing the handler before each post means only the last model within 300ms reaches
            // the title bar. mainHandler is used only for this in the code shown.
            fragment.mainHandler.removeCallbacksAndMessages(null);
            fragment.mainHandler.postDelayed(() -> updateNewcomersIfAlive(fragment, model), 300);
            return null;
        }
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);


        // The tab count, selected index and selected item are taken before channelData is
        // replaced, so the new list can be compared with the old one.
        homeFloorObserver = new BaseObserver<Resource<Model<ChannelData>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ChannelData>> resource) {
                LogHelper.withTag("NativeHomeRequest1").debug("homeFloor request end  ==================================");
                // Status 2 is treated as success; any other status falls back to the channel
                // cache.
                boolean result = resource.status == 2;
                // 之前的tab数量
                int tabCount = getTabCount();
                // 之前选中的tabIndex
                int oldSelectedIndex = selectedIndex;
                // 之前选中的tab
                ChannelData.Item oldTabItem = getTabItem(selectedIndex);

                // 获取数据
                if (result) {
                    channelData = resource.model == null ? null : resource.model.data;
                    // Saved before the placeholder insertion below.
                    HomeDataCacheHelper.INSTANCE.saveChannelCache(channelData);
                } else {
                    // The cache can be null, and then the no-data branch below runs.
                    channelData = HomeDataCacheHelper.INSTANCE.getChannelCache();
                }

                // Makes sure the list exists so the placeholder can always be added at index 0.
                if (channelData != null && channelData.getHomeTabs() == null) {
                    channelData.setHomeTabs(new ArrayList<>());
                }

                // 添加兜底tab
                if (channelData != null) {
                    // Every server tab moves up by one, so index 0 always means the placeholder
                    // page.
                    ChannelData.Item item = getPlaceholderItem();
                    channelData.getHomeTabs().add(0, item);
                }

                // 发送请求完成通知
                EventBusService.getInstance().post(new HomeAbLoadEvent(result));

                if (channelData != null) {
                    // 绑定公共配置
                    ThemeConfig.CommonConfig commonConfig = channelData.getCommonConfig();
                    ThemeHelper.INSTANCE.saveCommonConfig(commonConfig);

                    // 有返回数据，判断上一次选中的是否还在，没有则设置为第一个
                    if (selectedIndex != 0) {// 已经在第一个时无需重新选中
                        // Keeps the old selection only if the tab count is the same and the tab at
                        // that index has the same "url". Example: 4 tabs with index 2 selected,
                        // then 5 tabs arrive, so the selection resets to 0.
                        ChannelData.Item newTabItem = getTabItem(oldSelectedIndex);
                        int newTabCount = getTabCount();
                        if (oldTabItem == null || newTabItem == null || newTabCount != tabCount ||
                                !TextUtils.equals(oldTabItem.getOtherMapStringValue("url"), newTabItem.getOtherMapStringValue("url"))) {
                            selectedIndex = 0;
                        }
                    }

                    // 绑定tab配置数据
                    bindTabs(false);
                    // 绑定楼层数据
                    binding.channelTabView.bindChannelData(channelData, currentThemeItem, channelData.getCommonConfig(), channelData.getTopEntrance(), channelData.getC1CarEntrance());
                    // 标题
                    int titleFloorMargin = 10;
                    try {
                        // Stays at 10 when any step of the theme config chain is missing.
                        titleFloorMargin = channelData.getThemeConfig().getCommon().getFloorMargin();
                    } catch (Exception ignore) {
                    }
                    binding.titleBarView.bindData(channelData, titleFloorMargin, result, visible.get());
                    // When isMajorEventDay is true the whole root is drawn in grayscale; otherwise
                    // the filter is removed.
                    setGrayscale(binding.getRoot(), channelData != null && channelData.isMajorEventDay());
                } else {
                    // With no data at all, the tabs are reset only for a refresh that was asked
                    // for, so the old tabs stay in place otherwise.
                    if (needRefresh.get()) {
                        selectedIndex = 0;
                        bindTabs(false);
                    }
                }

                HomeUndertakeHelper.INSTANCE.setHomeFloorResult(result, binding.titleBarView.getFirstChannelItem(channelData != null ? channelData.getHomeFloorVos() : null), coldStart);
                // A failed load leaves pendingRefresh set, so the next visibility change or
                // reselect tries again. Clearing requesting here is the only thing that allows
                // another request.
                pendingRefresh.set(!result);
                requesting.set(false);
                needRefresh.set(false);
                DataRecordHelper.INSTANCE.saveChannelCacheAsync(channelData);
            }
        };
        // observeForever delivers results even while the fragment is stopped.
        homeFloorLiveData.observeForever(homeFloorObserver);

        HomeUndertakeHelper.INSTANCE.registerCallback(new ResolveCallback(this));

        observeAdData();

        // home preload
        ChannelData data = RequestHelper.channelData;
        // Preloaded data is used once and then cleared, so a recreated view requests again.
        // setValue delivers it to the observer at once.
        if (data == null) {
            requestHomeFloor();
        } else {
            Resource resource = Resource.success(new Model(data));
            homeFloorLiveData.setValue(resource);
            RequestHelper.channelData = null;
        }
    }

    /**
     * Tab click tracking is off during the rebind so programmatic selection changes are not
     * logged. It is turned on again only in the branch with several tabs.
     */
    private void bindTabs(boolean isDefault) {
        tabTrackEnabled.set(false);
        setupPager();
        if (getTabCount() < 2) {
            // The tab strip is hidden and status bar padding applied only for bindings after data
            // loads; the default bind at creation leaves both alone.
            if (!isDefault) {
                // 非默认配置时隐藏tab
                setTitleGuideOffset(0);
                binding.channelTabView.setVisibility(View.GONE);
                binding.titleBarView.applyStatusBarPadding(true);
            }
            if (isDefault) {
                bindTheme(DataRecordHelper.INSTANCE.getChannelCache());
            } else {
                bindTheme(channelData);
            }
        } else {
            binding.channelTabView.setVisibility(View.VISIBLE);
            binding.channelTabView.setChannelTabViewHeight(ScreenUtil.dp2px(ThemeHelper.INSTANCE.getPrimaryColor()));
            StringBuilder topBannerEnterId = new StringBuilder();
            StringBuilder topBannerGuideList = new StringBuilder();
            binding.channelTabView.populateTabs(channelData, currentThemeItem, selectedIndex, topBannerEnterId, topBannerGuideList);
            tabTrackEnabled.set(true);
            // Posted so the tab strip has been measured before its height becomes the title guide
            // offset.
            binding.channelTabView.post(this::updateTitleGuideOffset);
        }
    }

    private void updateTitleGuideOffset() {
        setTitleGuideOffset(binding.channelTabView.getMeasuredHeight());
    }

    /**
     * Removing the callback before adding it keeps exactly one page callback however often tabs
     * are rebound. Failures are printed and leave the previous pager state.
     */
    private void setupPager() {
        try {
            if (pageAdapter == null) {
                pageAdapter = new HomeFlutterPageAdapter(getChildFragmentManager(), getLifecycle(), this::createRecommendFragment);
                binding.channelPager.setAdapter(pageAdapter);
            }
            pageAdapter.setTabs(channelData, getPlaceholderItem());
            binding.channelPager.unregisterOnPageChangeCallback(pageChangeCallback);
            binding.channelPager.registerOnPageChangeCallback(pageChangeCallback);
            binding.channelPager.setCurrentItem(selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each recommend page gets its own fresh bundle filled from extraParams.
     */
    private Fragment createRecommendFragment() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        HomeFlutterRecommendFragment fragment = new HomeFlutterRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 请求接口
     */
    private synchronized void requestHomeFloor() {
        // Overlapping calls return at once. The flag is cleared only when the floor observer
        // handles a result.
        if (requesting.get()) {
            return;
        }
        requesting.set(true);
        LogHelper.withTag("NativeHomeRequest1").debug("homeFloor request start ... ...");

        GrowthService growthService = Common.getService(GrowthService.class);
        boolean surveyShown = growthService.isSurveyShown();
        // The survey state is also stored as coldStart and passed to HomeUndertakeHelper with the
        // result.
        coldStart = surveyShown;
        RequestHelper.loadHomeFloor(getContext(), homePageVersion, surveyShown, homeFloorLiveData);
    }

    private void observeAdData() {
        // Unlike the floor observer, this observer is bound to the fragment lifecycle.
        adLiveData.observe(this, new BaseObserver<Resource<Model<Map<String, List<AdData>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<AdData>>>> resource) {
                int status = resource.status;
            }
        });
    }

    /**
     * Theme of the selected tab. The background callback compares against it to drop results for
     * tabs that are no longer selected.
     */
    private ThemeConfig.Item currentThemeItem = null;

    /**
     * Looks up the theme by the selected tab's component name and resets to the default look if
     * the data, the tab or the theme is missing. It prefers the large top background and falls
     * back to the normal one.
     */
    private void bindTheme(ChannelData data) {
        ChannelData.Item item = data == null ? null : getTabItem(selectedIndex);
        if (item == null) {
            resetTopTheme();
            return;
        }
        final ThemeConfig.Item theme = data.getTheme(item.getComponentName());
        if (theme == null) {
            resetTopTheme();
            return;
        }
        currentThemeItem = theme;
        binding.channelTabView.bindData(channelData, item, theme, data.getCommonConfig());
        ThemeConfig.KV top = theme.getThemeConf() == null ? null : theme.getThemeConf().getTopLargeBg();
        if (top == null) {
            top = theme.getThemeConf() == null ? null : theme.getThemeConf().getTopBg();
        }
        final ThemeConfig.KV b = top;
        ThemeHelper.INSTANCE.analysisThemeKV(binding.topBg.getContext(), top, (success, drawable, url) -> {
            // The user switched tabs, or a reset ran, before the image finished loading, so this
            // result is ignored.
            if (theme != currentThemeItem) {
                return null;
            }
            if (success) {
                final ViewGroup.LayoutParams params = binding.topBg.getLayoutParams();
                try {
                    // A "url" image is scaled to the screen width with its aspect ratio kept. For
                    // example, 750x300 on a 1080px screen gives 1080*300/750 = 432px. Any
                    // exception, such as a zero intrinsic width, makes the catch below use
                    // WRAP_CONTENT.
                    if ("url".equals(b.getType())) {
                        final int width = drawable.getIntrinsicWidth();
                        final int height = drawable.getIntrinsicHeight();
                        final int screenWidth = ScreenUtil.getScreenWidth();
                        final int screenHeight = screenWidth * height / width;
                        drawable.setBounds(0, 0, screenWidth, screenHeight);
                        binding.topBg.setScaleType(ImageView.ScaleType.FIT_XY);
                        params.height = screenHeight;
                    } else {
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        binding.topBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    binding.topBg.setLayoutParams(params);
                } catch (Exception ignore) {
                    // 异常使用最简单的布局
                    if (params != null) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        binding.topBg.setLayoutParams(params);
                    }
                }
                binding.topBg.setImageDrawable(drawable);
                binding.titleBarView.applyTheme(item, theme);
                Integer light = theme.isLight();
                // Only an explicit 1 makes the status bar light; null or other values count as
                // false.
                statusBarLight = light != null && light == 1;
                StatusBarUtil.setStatusBarMode(getActivity(), statusBarLight, true);
            } else {
                resetTopTheme();
            }
            return null;
        });
        // The tab strip takes the theme right away, before the background image arrives.
        binding.channelTabView.setTabTheme(theme);
    }

    /**
     * 注册页面监听
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Swiping the pager updates the tab strip, which then fires onTabSelected.
        @Override
        public void onPageSelected(int position) {
            // tab变化监听
            binding.channelTabView.setSelectTab(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    double scrollX;
    double scrollY;
    /**
     * Set to true by scroll-start events from EventBus and from the Flutter bus.
     */
    boolean scrolling = false;
    // 滚动开始的时间
    long scrollStartTime = 0;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotifyHorizontalScrollStartEvent event) {
        scrollStartTime = System.currentTimeMillis();
        // Logs the delay between the event's own start time and its arrival here.
        LogHelper.withTag("abcabc")
                .error("NotifyHorizontalScrollStartEvent , event costTime : " + (scrollStartTime - event.getStartTime()) + " ms. ");
        scrolling = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICHDBusService.CHDBusEvent event) {
        if (event == null) {
            return;
        }
        String eventName = event.eventName;
        String eventData = event.eventData;
        // Flutter bus messages. The scroll offset and end events are accepted but do nothing here.
        if ("flutter_home_scroll_offset".equals(eventName)) {
        } else if ("flutter_home_scroll_offset_start".equals(eventName)) {
            scrollStartTime = System.currentTimeMillis();
            scrolling = true;
        } else if ("flutter_home_scroll_offset_end".equals(eventName)) {
        } else if ("home_status_bar_change".equals(eventName)) {
            try {
                JSONObject object = new JSONObject(eventData);
                // isShowLight true gives statusBarLight false, and the reverse.
                statusBarLight = !object.optBoolean("isShowLight");
                StatusBarUtil.setStatusBarMode(getActivity(), statusBarLight, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("flutter_tab_home_homeFloor".equals(eventName)) {
            try {
                JSONObject object = new JSONObject(eventData);
                // force is false when the key is missing. Only pull, error and network-change
                // scenes refresh, and an unforced one requests only after a failed load.
                final boolean force = object.has("force") && object.optBoolean("force");
                final String scene = object.optString("scene");
                if ("pull_refresh".equals(scene) || "error_refresh".equals(scene) ||
                        "net_change".equals(scene)) {
                    refreshHomeFloor(force);
                    binding.titleBarView.refreshMessageBadge();
                    binding.titleBarView.getGuessLikeData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainBannerFinishEvent event) {
        tabInfoEnabled = true;
    }

    /**
     * 设置登录按钮
     */
    private void setupLoginButton() {
        // Acts only when logged out. The login source is the permission-guide value until the
        // "guide_login" preference is true, after which it is 0.
        binding.loginTv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!Common.getService(UserService.class).getUserData().isLogin()) {
                    boolean guideLoginShown = SharePreferenceManager.getInstance(getHostActivity())
                            .getBooleanWithDefault("guide_login", false);
                    Intent intent = new Intent();
                    intent.putExtra("LOGIN_SOURCE_KEY", (!guideLoginShown ? UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE : 0));
                    intent.putExtra("use_dialog_ui", true);
                    intent.putExtra("login_from_for_track", "bottom_layer");
                    intent.putExtra("custom_source", "bottom_layer_home");
                    Common.getInstance().getService(UserService.class).handleLoginResult(getHostActivity(), intent);

                    // 点击登录按钮进行上报
                    String mti = MtiTrackCarExchangeConfig.getMti("app_index", "bottom", "login", "");
                    TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFlutterFragment.class.getName())
                            .setMti(mti).getParams());
                }
            }
        });
    }

    /**
     * Safe to call twice, because the field is cleared after removal.
     */
    private void unregisterPageScrollListener() {
        if (pageScrollListener != null) {
            Common.getService(HybridService.class).removePageScrollListener(pageScrollListener);
            pageScrollListener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        // A cancelled login leaves the user logged out, so the guide is shown again.
        updateLoginGuide(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent event) {
        // After a kick-out the guide returns and the guess-like data is reloaded.
        updateLoginGuide(true);
        binding.titleBarView.getGuessLikeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // The cache is cleared before the forced refresh, so a failed load cannot bring back the
        // old user's tabs.
        HomeDataCacheHelper.INSTANCE.clearChannelCache();
        updateLoginGuide(true);
        binding.titleBarView.refreshMessageBadge();
        binding.titleBarView.getGuessLikeData();
        refreshHomeFloor(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // The login guide is hidden, the tab strip goes back to the first tab, and the cleared
        // cache plus the forced refresh load the logged-in user's tabs.
        HomeDataCacheHelper.INSTANCE.clearChannelCache();
        updateLoginGuide(false);
        binding.titleBarView.refreshMessageBadge();
        binding.titleBarView.getGuessLikeData();
        // 登录后切回首个tab
        if (binding != null && binding.channelTabView != null) {
            binding.channelTabView.setSelectTab(0);
        }
        refreshHomeFloor(true);
    }

    /**
     * Static, so it holds no reference to the fragment. It reacts only to connectivity changes,
     * and only when the network is available, the user is logged in and the mic is not open.
     */
    public static class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable();
                // 用户已登录
                if (isNetworkAvailable
                        && Common.getService(UserService.class).getUserData().isLogin()
                        && !Common.getService(ImManagerService.class).isMicOpen()) {
                    Common.getService(ImManagerService.class).setUserId(HomeFlutterFragment.class.getSimpleName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.RefreshMessageCenterEvent event) {
        binding.titleBarView.refreshMessageBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowPopCityEvent showEvent) {
        // Runs 1.5 seconds later. A location-failure popup is shown even when the page is hidden
        // and fetches its data. Otherwise the popup updates without fetching, and only while the
        // page is visible.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (showEvent != null && showEvent.plateCityPopupModel != null
                        && Common.getService(CityService.class).isLocationFailure(showEvent.plateCityPopupModel.parseIntPopId())) {
                    updatePlateCityPopup(true, true, showEvent.plateCityPopupModel);
                } else if ((getVisibility2() == View.VISIBLE)) {
                    // 更新首页气泡
                    updatePlateCityPopup(!(getVisibility2() != View.VISIBLE), false, showEvent.plateCityPopupModel);
                }
            }
        }, 1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        // A city change clears the cached tabs, hides the popup unless it shows a location
        // failure, and forces a reload.
        HomeDataCacheHelper.INSTANCE.clearChannelCache();
        binding.titleBarView.onCityChanged();
        if (plateCityPopupGuide != null) {
            if (!Common.getService(CityService.class).isLocationFailure(plateCityPopupGuide.getPopId())) {
                plateCityPopupGuide.hidePopup();
            }
            plateCityPopupGuide.setEnabled(getVisibility2() == View.VISIBLE);
        }

        refreshHomeFloor(true);
        binding.titleBarView.refreshMessageBadge();
        binding.titleBarView.getGuessLikeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        if (event == null) {
            return;
        }
        // Only "tab_change" events matter; the guide is enabled only while this page is visible.
        if ("tab_change".equals(event.type)) {
            // 更新首页气泡
            if (plateCityPopupGuide != null) {
                plateCityPopupGuide.setEnabled((getVisibility2() == View.VISIBLE));
            }
        }
    }


    /**
     * Layout failures are ignored and the old offset stays.
     */
    private void setTitleGuideOffset(int offset) {
        try {
            final ViewGroup.LayoutParams params = binding.vTitleGuideOffset.getLayoutParams();
            params.height = offset;
            binding.vTitleGuideOffset.setLayoutParams(params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Saturation 0 turns the hardware layer grayscale. Passing a null paint removes the filter but
     * keeps the hardware layer.
     */
    private void setGrayscale(View view, boolean enabled) {
        Paint paint = null;
        if (enabled) {
            paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
