/*
 * Drives the native home tab. It requests channel (floor) data into a LiveData and turns each
 * response into a strip of channel tabs backed by child fragments. It themes the title bar, tab
 * strip, backgrounds and status bar from the selected channel's theme. createContentView builds
 * the binding, skeleton and tab listeners, and initViews2 attaches the channel observer, then
 * either replays preloaded data or starts a request, so the binding must exist before any response
 * lands. EventBus subscribers for login, logout, city and refresh events re-request data or
 * refresh parts of the title bar. A 300 ms debounced callback passes undertake results to the
 * title bar.
 */
package com.cylavik.home.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.SafeFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AnimationUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.HomeAbLoadEvent;
import com.torsavex.cylavik.bls.common.event.HomeAllPartReloadEvent;
import com.torsavex.cylavik.bls.common.event.HomeAllRefreshEvent;
import com.torsavex.cylavik.bls.common.event.HomeFloorRefreshEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerFinishEvent;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.event.RefreshTabEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PlateCityPopupGuide;
import com.torsavex.cylavik.bls.common.ui.TabFragmentHelper;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils;
import com.torsavex.cylavik.bls.flexbox.NCFlexApiBridge;
import com.torsavex.cylavik.bls.flexbox.flexapi.GZModuleFlexApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.home.R;
import com.cylavik.home.databinding.FragmentHomeBinding;
import com.cylavik.home.databinding.ViewHomeSkeletonBinding;
import com.cylavik.home.entry.AdData;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.ThemeConfig;
import com.cylavik.home.helper.ChannelFragmentManager;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.helper.EnergyOptionsHelper;
import com.cylavik.home.helper.HomeDataCacheHelper;
import com.cylavik.home.helper.HomeUndertakeHelper;
import com.cylavik.home.helper.RequestHelper;
import com.cylavik.home.helper.ThemeHelper;
import com.cylavik.home.view.tab.ChannelTabItemView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the fragment under a route path and serves as a main-tab page through
 * TabFragmentInterface, handing intent, refresh and back handling to TabFragmentHelper.
 */
@Route(path = "/home/index_complex2")
public class HomeFragment extends GBaseUiFragment implements TabFragmentInterface {

    /**
     * Null until createContentView inflates it; most methods and event handlers below dereference
     * it without a check, so they rely on the view having been created first.
     */
    private FragmentHomeBinding binding = null;
    /**
     * Request lock: requestHomeFloor returns early while it is true, and the channel observer
     * clears it when a response arrives, so overlapping triggers leave at most one floor request
     * outstanding.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Starts true so that the very first response, if it fails with no cache, still rebuilds the
     * tab strip with no channels; reloadHome raises it before each forced request and the observer
     * clears it after every response.
     */
    private final AtomicBoolean needRefresh = new AtomicBoolean(true);
    /**
     * Set by the observer when the last floor request failed; reloadHome(false), called whenever
     * the page becomes visible, retries only while this is true.
     */
    private final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * Floor responses arrive here from RequestHelper or from preloaded data; channelObserver is
     * the consumer.
     */
    private final MutableLiveData<Resource<Model<ChannelData>>> channelLiveData = new MutableLiveData<>();
    /**
     * Kept so destroyView can detach it, because it is attached with observeForever and is not
     * tied to any lifecycle.
     */
    private BaseObserver<Resource<Model<ChannelData>>> channelObserver;
    /**
     * Snapshot of GrowthService.isSurveyShown taken at request time, so the value handed to
     * HomeUndertakeHelper with the result matches the request that produced it; null before the
     * first request.
     */
    private Boolean growthEnabled = null;
    // 广告数据
    private final MutableLiveData<Resource<Model<Map<String, List<AdData>>>>> adLiveData = new MutableLiveData<>();
    // 频道请求对象
    private ChannelData channelData = null;
    // 底部浮层
    private boolean bottomFloatShown = false;
    /**
     * Id of the ad whose exposure was last reported; together with bottomFloatShown it keeps
     * updateBottomFloat from reporting the same ad twice.
     */
    private String bottomFloatAdId = null;
    // NCity城市选择浮层
    private PlateCityPopupGuide plateCityGuide;
    // 选中的频道
    private int selectedTab = 0;
    // 频道fragment管理器
    private final ChannelFragmentManager channelFragmentManager = new ChannelFragmentManager();
    // 状态栏亮暗模式
    private Boolean statusBarLight = null;
    /**
     * Reset to false when a home-all or web tab other than homeNewcomers is about to be selected.
     */
    private final AtomicBoolean tabSelectTracked = new AtomicBoolean(false);
    /**
     * Mirrors the latest onVisibilityChanged value; read by ResolveCallback and passed to the
     * title bar when channel data is bound.
     */
    private final AtomicBoolean homeVisible = new AtomicBoolean(false);
    /**
     * Tab-list report built by refreshChannelTabs while the main banner is unfinished; the
     * MainBannerFinishEvent handler runs it once and clears it.
     */
    private Runnable pendingTrackRunnable = null;
    /**
     * Seeded from TabInfoService.isReady in readArguments and set by MainBannerFinishEvent; gates
     * both the loading report and the tab-list report.
     */
    private boolean bannerFinished;
    /**
     * Used only by ResolveCallback for its debounce and emptied in destroyView, so no pending
     * title-bar update outlives the view.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Debounce window for the tab strip's pre-select check; a click less than 500 ms after the
     * last accepted one is rejected.
     */
    private final long tabClickIntervalMs = 500;
    /**
     * Elapsed-realtime timestamp of the last accepted tab click, updated only when a click passes
     * the debounce.
     */
    private volatile long lastTabClickTime = 0;
    // 网络变化监听
    private final ConnectionChangeReceiver connectionReceiver = new ConnectionChangeReceiver();
    /**
     * Hides the login float while a hybrid page scrolls; added once in createContentView and
     * removed in destroyView.
     */
    private HybridService.PageScrollListener pageScrollListener;
    // 是否为全链路
    private boolean isHomeAllPage;
    /**
     * Last main-tab index reported by a tab_change MainTabStatusEvent.
     */
    private int mainTabIndex;
    // 当前显示的 fragment
    private BaseChannelFragment<?> currentFragment = null;
    /**
     * False while refreshChannelTabs rebuilds the strip, so the pre-select check reports a tab
     * switch only once the tabs are fully built.
     */
    private final AtomicBoolean tabsReady = new AtomicBoolean(false);
    /**
     * Tab views keyed by position and held softly so they can be reused across rebuilds; cleared
     * whenever new channel data replaces the items, because a position may then hold a different
     * channel.
     */
    private final HashMap<Integer, SoftReference<ChannelTabItemView>> tabViewCache = new HashMap<>();
    // 主题配置项（区分tab，全链路，没有主题）
    private ThemeConfig.Item theme = null;
    /**
     * Identity of the latest applyContentBg call; an async background load whose token no longer
     * matches is dropped, so only the newest theme's background is shown.
     */
    private UUID contentBgToken = null;
    /**
     * Receives undertake results from HomeUndertakeHelper and holds the fragment only weakly, so
     * the registration made in initViews2 does not keep a destroyed fragment reachable;
     * destroyView unregisters it.
     */
    private static class ResolveCallback implements Function2<GrowthService.HomeFloorVosItemModel, String, Void> {
        private final WeakReference<HomeFragment> fragmentRef;

        public ResolveCallback(HomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public Void invoke(GrowthService.HomeFloorVosItemModel homeFloorModel, String from) {
            HomeFragment fragment = fragmentRef.get();
            if (fragment == null) {
                Log.e("ResolveCallback", "外部类/ViewBinding已被回收，跳过执行");
                return null;
            }
            Log.e("HomeUndertakeHelper", (homeFloorModel != null) + " ### 原生首页 --- " + from);
            // Clearing every pending post on the handler before posting makes this a 300 ms
            // debounce: if results arrive at 0 ms and 200 ms, only the second model reaches the
            // title bar, at 500 ms.
            getMainHandler(fragment).removeCallbacksAndMessages(null);
            getMainHandler(fragment).postDelayed(() -> applyHomeFloorModel(fragment, homeFloorModel), 300);
            return null;
        }

        /**
         * Runs on the main looper after the delay and is skipped when the host activity is gone,
         * finishing or destroyed, since the title bar would then belong to a dead window.
         */
        private static void applyHomeFloorModel(HomeFragment fragment, GrowthService.HomeFloorVosItemModel homeFloorModel) {
            Activity activity = fragment.getActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            getBinding(fragment).titleBarView.updateNewcomers(homeFloorModel, getHomeVisible(fragment).get());
        }
    }

    /**
     * Static, so it holds no fragment reference; registered on the host activity two seconds after
     * readArguments. The filter also admits wifi STATE_CHANGE, but only CONNECTIVITY_CHANGE is
     * acted on.
     */
    public static class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                boolean is = NetworkUtil.isNetworkAvailable();
                // setUserId is called with the fragment's simple class name only when the network
                // is available, the user is logged in and the microphone is not open.
                if (is && Common.getService(UserService.class).getUserData().isLogin()
                        && !Common.getService(ImManagerService.class).isMicOpen()) {
                    Common.getService(ImManagerService.class).setUserId(HomeFragment.class.getSimpleName());
                }
            }
        }
    }

    //region -------------------------------------------------setUserVisibleHint---------------------
    @Override
    protected void onVisibilityChanged(int isVisibleToUser) {
        // Runs on each visibility change of the home tab: the visible branch refreshes title bar,
        // login float, dirty floors and exposure tracking, and the hidden branch only rechecks the
        // city popup.
        super.onVisibilityChanged(isVisibleToUser);

        homeVisible.set(isVisibleToUser == View.VISIBLE);
        if (isVisibleToUser == View.VISIBLE) {
            // The title bar's search is paused once seen data has loaded, and it is paused at once
            // as well when there is no distinct browsed car.
            SeenInfoService.getInstance().loadSeenData(this::refreshTitleBar);
            // 如果没有最近浏览则更新一下TitleBar数据
            if (EmptyUtil.isEmpty(Common.getService(BrowseService.class).getDistinctBrowseCars())) {
                binding.titleBarView.pauseSearch();
            }
            // Has an effect only after the main banner has finished; the loading report then fires
            // 800 ms later.
            scheduleLoadingReport();
            // 按需重新请求楼层数据
            reloadHome(false);

            // 刷新Login浮层
            updateLoginGuide(!Common.getService(UserService.class).getUserData().isLogin());
            // 数据编辑（刷新数据）
            if (DataRecordHelper.INSTANCE.isFloorNeedRefresh()) {
                // A floor marked dirty is reloaded now through HomeAllPartReloadEvent and its flag
                // cleared, so each edit triggers one reload.
                String floor = DataRecordHelper.INSTANCE.getFloorName();
                EventBusService.getInstance().post(new HomeAllPartReloadEvent(floor));
                DataRecordHelper.INSTANCE.saveFloorUpdate(floor, false);
            }
            // trackDialog 埋点
            if (null != binding && binding.flBottomFloat.getVisibility() == View.VISIBLE && binding.flBottomFloat.getChildCount() > 0) {
                // Coupon-float exposure is reported again on every return to visibility while a
                // rendered float is showing.
                trackBottomFloatExposure();
            }
            // After 100 ms the city popup is hidden if location is permitted and a location
            // failure is recorded for its popup id.
            ThreadManager.postOnUiDelayed(() -> hidePlateCityPopupIfLocated(), 100);
        } else {
            // When the tab is hidden, the popup is hidden instead if the IM connection is up and
            // no location failure is recorded.
            ThreadManager.postOnUiDelayed(() -> hidePlateCityPopupIfImReady(), 100);
        }
        // 刷新运营消息
        if (binding != null) {
            // Runs for both the visible and the hidden state, as long as the binding exists.
            binding.noticeView.requestProxyFocus();
        }
    }
    //endregion -------------------------------------------------setUserVisibleHint---------------------

    private void refreshTitleBar() {
        // Called back by SeenInfoService once seen data has loaded.
        binding.titleBarView.pauseSearch();
    }

    //region -------------------------------------------------onResume---------------------

    @Override
    public void pauseFragment() {
        super.pauseFragment();
        // Leaving the page forces the light status-bar style; resumeFragment restores the theme's
        // own value.
        StatusBarUtil.setStatusBarStyle(getActivity(), true, true);
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // Null until a theme load succeeds or resetTheme runs, so nothing is changed before a
        // theme has been decided.
        if (statusBarLight != null) {
            StatusBarUtil.setStatusBarStyle(getActivity(), statusBarLight, true);
        }
    }

    //endregion -------------------------------------------------onResume---------------------

    //region -------------------------------------------------tab info---------------------

    @Override
    public void handleIntent(Intent intent) {
        TabFragmentHelper.handleIntent(this, intent);
    }

    @Override
    public void onTabBackgroundChanged(String bg) {
    }

    @Override
    public String getExpId() {
        return TabInfoService.REAL_EXPID_INDEX;
    }

    @NonNull
    @Override
    public String getPageKey() {
        // getPageKey identifies the page in the city-choice reports, while getPageName below feeds
        // bottom-float tracking; the two return different PageType entries.
        return PageType.INDEX_HOME_NATIVE.getName();
    }

    @NonNull
    @Override
    public String getPageName() {
        return PageType.INDEX_HOME_H5.getName();
    }

    @Override
    public int getTabBackgroundRes() {
        return R.drawable.tab_home_bg;
    }

    @Override
    public String getTabTitle() {
        return "首页";
    }

    @Override
    public boolean handleBackPressed() {
        return TabFragmentHelper.handleBackPressed(this);
    }
    //endregion -------------------------------------------------tab info---------------------

    //region -------------------------------------------------releaseResources--------------------

    @Override
    public void releaseResources() {
        super.releaseResources();
        binding.floatView.stopRotate();
        // Registration happens only two seconds after readArguments, so unregistering before that,
        // or twice, throws; the catch absorbs it.
        try {
            getHostActivity().unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion -------------------------------------------------releaseResources--------------------

    //region -------------------------------------------------onDestroy--------------------

    @Override
    public void destroyView() {
        super.destroyView();
        // Drops pending ResolveCallback posts before the helper callback, scroll listener, channel
        // observer and EventBus registration are detached, so nothing queued here calls into the
        // view afterwards.
        mainHandler.removeCallbacksAndMessages(null);
        HomeUndertakeHelper.INSTANCE.unregisterCallback();
        unregisterPageScrollListener();
        if (channelObserver != null) {
            channelLiveData.removeObserver(channelObserver);
            channelObserver = null;
        }
        EventBusService.getInstance().unregister(this);
        binding.titleBarView.resumeSearch();
    }

    //endregion -------------------------------------------------onDestroy--------------------

    //region -------------------------------------------------view--------------------

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with the unregister in destroyView.
        EventBusService.getInstance().register(this);
        // Inflated without a parent; its root is returned at the end as the content view.
        binding = FragmentHomeBinding.inflate(inflater, null, false);
        // Fills frameContainer with the skeleton placeholder, topped by a white spacer as tall as
        // the status bar; it stays until a channel clears the frame.
        showSkeleton(StatusBarUtil.getStatusBarHeight());
        // With fromCache true and fewer than two channels, the strip's visibility is left
        // untouched and the theme comes from DataRecordHelper's cached channel data.
        refreshChannelTabs(true);

        // Posted so the strip's layout params exist before their height is set.
        binding.channelTab.post(() -> setChannelTabHeight());

        // Returning true lets TabLayout select the tab; returning false keeps the current
        // selection.
        binding.channelTab.setPreSelectCheck(tab -> {
            long current = SystemClock.elapsedRealtime();
            // 防止连续点击
            if (current - getLastTabClickTime(this) < tabClickIntervalMs){
                return false;
            }
            setLastTabClickTime(this, current);
            String tabName = null;
            try {
                // 拿到要切换的Channel对象
                ChannelData.Item item = getChannelItem(this, tab.getPosition());
                // An index with no channel item is allowed through without tracking.
                if (item == null) {
                    return true;
                }
                // The tracking name is set only for a real switch; re-tapping the selected tab
                // sends nothing.
                if (tab.getPosition() != getSelectedTab(this)) {
                    tabName = item.getTitle();
                }
                // Home-all and web channels render inside this page, so they may be selected.
                if (item.isHomeAllPage() || item.isWebPage()) {
                    // 非 homeNewcomers 时重置标记
                    if (!"homeNewcomers".equalsIgnoreCase(item.getName())) {
                        getTabSelectTracked(this).set(false);
                    }
                    return true;
                }
                // 其他标签通过url跳转
                Common.getService(OpenAPIService.class).openPage(getHostActivity(), item.getOtherMapStringValue("url"));
                return false;
            } finally {
                // Runs on every return inside the try, including the url-opening path, but not for
                // debounced clicks, which return before it.
                if (tabName != null && getTabsReady(this).get()) {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "tab", "");
                    TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFragment.class.getName())
                            .setMti(mti).put("tab", tabName).put("type", "1").getParams());
                }
            }
        });
        binding.channelTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int count = getChannelFragmentManager(HomeFragment.this).getItemCount();
                // 去除上一个item选中状态
                ChannelTabItemView preItemView = getTabView(HomeFragment.this, getSelectedTab(HomeFragment.this), count);
                if (null != preItemView) {
                    preItemView.deselect();
                }
                // The new index is stored before switching, since switchChannel and the theme code
                // both read it.
                setSelectedTab(HomeFragment.this, tab.getPosition());
                // 切换Tab
                switchChannelOf(HomeFragment.this, getSelectedTab(HomeFragment.this));
                // Item for the new tab; used below for the hybrid url and to decide whether the
                // frame is cleared.
                ChannelData.Item item = getChannelFragmentManager(HomeFragment.this).getItem(getSelectedTab(HomeFragment.this));
                if (item != null) {
                    // The hybrid service is pointed at the channel's component name whatever kind
                    // of channel it is.
                    Common.getService(HybridService.class).loadUrl(item.getComponentName());
                }
                // 悬浮图标相关（刷新和隐藏）
                if (getSelectedTab(HomeFragment.this) == 0) {
                    // The float view is shown only on the first tab and hidden on all others.
                    getBinding(HomeFragment.this).floatView.show();
                } else {
                    getBinding(HomeFragment.this).floatView.hide();
                }
                // 切换频道应用对应的数据
                applyChannelData(HomeFragment.this, getSelectedChannelData(HomeFragment.this));
                // 切换所选标签
                ChannelTabItemView itemView = getTabView(HomeFragment.this, tab.getPosition(), count);
                if (null != itemView) {
                    itemView.select();
                }
                // 非全链清空旧页面
                if (item != null && !item.isHomeAllPage()) {
                    // Clears the skeleton left in frameContainer; a home-all channel clears it
                    // instead from onFloorLoaded once its floors are in.
                    clearFrame(HomeFragment.this);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int count = getChannelFragmentManager(HomeFragment.this).getItemCount();
                ChannelTabItemView itemView = getTabView(HomeFragment.this, tab.getPosition(), count);
                if (null != itemView) {
                    itemView.deselect();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 城市浮层
        plateCityGuide = new PlateCityPopupGuide();
        // The guide is enabled or disabled by visibility only after two seconds.
        ThreadManager.postOnUiDelayed(() -> updatePlateCityGuide(), 2000);

        bindLoginButton();
        // The null check keeps the listener from being added twice while the field is still set.
        if (pageScrollListener == null) {
            pageScrollListener = new HybridService.PageScrollListener() {
                @Override
                public void onPageScrolled(String url, int status) {
                    if (binding == null || binding.loginGuideFloat==null) {
                        return;
                    }
                    // Status 1 hides the float; nothing here shows it again, which the channel
                    // scroll listener's state 2 does.
                    if (status == 1) {
                        // 滚动时隐藏登录浮层
                        if (binding.loginGuideFloat.isShown()) {
                            AnimationUtil.hideWithSlideDown(binding.loginGuideFloat);
                        }
                    }
                }
            };
            Common.getService(HybridService.class).addPageScrollListener(pageScrollListener);
        }
        return binding.getRoot();
    }

    private void registerNetworkReceiver() {
        // Both actions are registered but ConnectionChangeReceiver reacts only to connectivity
        // changes; a registration failure is logged and ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            getHostActivity().registerReceiver(connectionReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateChannelTabHeight() {
        // The height is a ThemeHelper value converted from dp to px.
        binding.channelTab.getLayoutParams().height = ScreenUtil.dp2px(ThemeHelper.INSTANCE.getPrimaryColor());
    }

    private void updatePlateCityGuide() {
        plateCityGuide.setEnabled(getVisibility2() == View.VISIBLE);
    }

    private void hidePlateCityPopupIfLocated() {
        boolean located = Common.getService(ILBSService.class).isLocationPermitted();
        boolean isFailure = Common.getService(CityService.class).isLocationFailure(plateCityGuide.getPopId());
        PlateCityPopupGuide guide = plateCityGuide;
        if (guide != null && isFailure && located) {
            guide.hidePopup();
        }
    }

    private void hidePlateCityPopupIfImReady() {
        if (plateCityGuide != null && Common.getService(ImManagerService.class).isConnected()
                && !Common.getService(CityService.class).isLocationFailure(plateCityGuide.getPopId())) {
            plateCityGuide.hidePopup();
        }
    }

    private void bindLoginButton() {
        // OnInterceptMultiClickListener filters repeated clicks before onSingleClick runs.
        binding.loginTv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                UserService userService = Common.getService(UserService.class);
                // Users who are already logged in get no login flow.
                if (userService.getUserData().isLogin()) {
                    return;
                }
                // The guide_login preference picks the login source: 0 once it is set, otherwise
                // LOGIN_FROM_PERMISSION_GUIDE.
                boolean hasInstallDialog = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("guide_login", false);
                Intent intent = new Intent();
                intent.putExtra("LOGIN_SOURCE_KEY", hasInstallDialog ? 0 : UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE);
                intent.putExtra("use_dialog_ui", true);
                intent.putExtra("login_from_for_track", "bottom_layer");
                intent.putExtra("custom_source", "bottom_layer_home");
                Common.getInstance();
                // The extras request the dialog login UI and tag the bottom-layer source; a click
                // event is reported right after the flow starts.
                userService.handleLoginResult(getHostActivity(), intent);
                String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "bottom", "login", "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFragment.class.getName()).setMti(mti).getParams());
            }
        });
    }

    private void setGrayscale(View forView, boolean isGray) {
        Paint paint = null;
        if (isGray) {
            // A ColorMatrix with saturation 0 turns the whole view tree grey; passing a null paint
            // to setLayerType removes the filter but keeps the hardware layer.
            paint = new Paint();
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            paint = null;
        }
        forView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void updateLoginGuide(boolean shouldShow) {
        if (shouldShow) {
            // When showing, the binding's quick-login flag is set from isLoggedIn before the float
            // becomes visible.
            boolean isLogin = Common.getService(UserService.class).isLoggedIn();
            binding.setQuickLogin(isLogin);
            // Clearing the animation stops a running slide, so the visibility set next is not
            // overridden by it.
            binding.loginGuideFloat.clearAnimation();
            binding.loginGuideFloat.setVisibility(View.VISIBLE);
        } else {
            binding.loginGuideFloat.clearAnimation();
            binding.loginGuideFloat.setVisibility(View.GONE);
        }
    }

    //endregion -------------------------------------------------view--------------------

    //region -------------------------------------------------refreshChannel--------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTabEvent event) {
        // Only tab 0 is handled, by invoking the current channel fragment's safeInvoke.
        if (event.tab == 0) {
            SafeFragment fragment = channelFragmentManager.getFragment(selectedTab);
            if (fragment != null) {
                fragment.safeInvoke();
            }
        }
    }

    @Override
    public void refresh() {
        TabFragmentHelper.refresh(this);
    }

    public void reloadHome(boolean toUndertake) {
        // Requests only when forced or when the last request failed; needRefresh is raised first
        // so that a failing response with no data still rebuilds the tabs.
        if (toUndertake || pendingRefresh.get()) {
            needRefresh.set(true);
            requestHomeFloor();
        }
        // The energy options request runs on every call, whether or not floors are requested.
        EnergyOptionsHelper.Companion.getInstance().requestIfEmpty();
    }

    //endregion -------------------------------------------------refreshChannel--------------------

    //region -------------------------------------------------report--------------------

    private void scheduleLoadingReport() {
        if (!bannerFinished) {
            return;
        }
        // Posted 800 ms later, so the report follows the banner rather than racing it.
        ThreadManager.postOnUiDelayed(this::reportPageLoading, 800);
    }

    private void reportPageLoading() {
        // Records a pageLoading city choice for this page key; the last argument is true only when
        // the global switch value is "1".
        Common.getService(CityService.class).saveCityChoice("pageLoading", getPageKey(), "1".equals(GlobalCache.getSwitchValue()));
    }

    //endregion -------------------------------------------------report--------------------

    //region ---------------------------------------------------Event------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainBannerFinishEvent event) {
        bannerFinished = true;
        scheduleLoadingReport();
        // The deferred tab-list report runs once, then the field is cleared so later finish events
        // do not resend it.
        if (pendingTrackRunnable != null) {
            pendingTrackRunnable.run();
            pendingTrackRunnable = null;
        }
    }

    /**
     * 监听CityChangeEvent
     *
     * @param event 城市切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        // Dropping the cached channel data keeps a later failure fallback from showing the old
        // city's channels; no request starts here.
        HomeDataCacheHelper.INSTANCE.clearChannelCache();
        binding.titleBarView.onCityChanged();
        if (plateCityGuide != null) {
            if (!Common.getService(CityService.class).isLocationFailure(plateCityGuide.getPopId())) {
                plateCityGuide.hidePopup();
            }
            // The guide is re-enabled or disabled to match the current visibility.
            plateCityGuide.setEnabled(getVisibility2() == View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeAllRefreshEvent event) {
        // A null event counts as non-forced, so reloadHome then requests only if the previous
        // request failed.
        boolean isForce = event != null && event.isForce;
        reloadHome(isForce);
        reloadCouponAds(this);
        binding.floatView.requestData();
        // 刷新用户车况
        binding.titleBarView.refreshMessageBadge();
        //用户数据变化，刷新猜你喜欢
        binding.titleBarView.getGuessLikeData();
        // Refresh types 1, 2 and 3 also record a pageRefresh city choice; other types only reload.
        if (event != null && (event.refreshType == 3 || event.refreshType == 1 || event.refreshType == 2)) {
            Common.getService(CityService.class).saveCityChoice("pageRefresh", getPageKey(), "1".equals(GlobalCache.getSwitchValue()));
        }
    }

    /**
     * 取消登录后显示登录浮层
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        updateLoginGuide(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.UserKickoutEvent event) {
        // 被踢下线后显示登录浮层
        updateLoginGuide(true);
        //用户数据变化，刷新猜你喜欢
        binding.titleBarView.getGuessLikeData();
    }

    /**
     * 登出后更新所有数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // Logout clears the channel cache, shows the login float and hides both the float view and
        // the bottom float.
        HomeDataCacheHelper.INSTANCE.clearChannelCache();
        updateLoginGuide(true);
        // 刷新用户车况
        binding.titleBarView.refreshMessageBadge();
        binding.floatView.setVisibility(View.GONE);
        binding.flBottomFloat.setVisibility(View.GONE);
        //用户数据变化，刷新猜你喜欢
        binding.titleBarView.getGuessLikeData();
    }

    /**
     * 登陆后更新所有数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // Login hides the login float and requests float-view data and coupon ads again.
        HomeDataCacheHelper.INSTANCE.clearChannelCache();
        updateLoginGuide(false);
        // 刷新用户车况
        binding.titleBarView.refreshMessageBadge();
        // 刷新悬浮球
        binding.floatView.requestData();
        reloadCouponAds(this);
        //用户数据变化，刷新猜你喜欢
        binding.titleBarView.getGuessLikeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.RefreshMessageCenterEvent event) {
        // 刷新未读消息数
        binding.titleBarView.refreshMessageBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowPopCityEvent showEvent) {
        // Handled after 1500 ms: a recorded location failure for the event's popup id forces the
        // popup on as coming from an event; otherwise it is updated only while this page is
        // visible.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != showEvent && null != showEvent.plateCityPopupModel
                        && Common.getService(CityService.class).isLocationFailure(showEvent.plateCityPopupModel.parseIntPopId())) {
                    updatePlateCityPopupOf(HomeFragment.this, true, true, showEvent.plateCityPopupModel);
                } else {
                    if (getVisibility2() == View.VISIBLE) {
                        updatePlateCityPopupOf(HomeFragment.this, getVisibility2() == View.VISIBLE, false, showEvent.plateCityPopupModel);
                    }
                }
            }
        }, 1500);
    }

    /**
     * 监听MainTabEvent
     *
     * @param event 切换Tab事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals("tab_change", event.type)) {
            mainTabIndex = event.tab;
        }
        // Only tab_change events re-enable or disable the city guide, based on current visibility.
        if (TextUtils.equals("tab_change", event.type) && plateCityGuide != null) {
            plateCityGuide.setEnabled(getVisibility2() == View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeFloorRefreshEvent event) {
        if (event == null) {
            return;
        }
        String reloadTag = event.floorKey;
        // Events without a floor key are ignored.
        if (TextUtils.isEmpty(reloadTag)) {
            return;
        }
        // Only a visible page reloads the floor at once and clears its dirty flag; a hidden page
        // does nothing here.
        if (getVisibility2() == View.VISIBLE) {
            EventBusService.getInstance().post(new HomeAllPartReloadEvent(reloadTag));
            DataRecordHelper.INSTANCE.saveFloorUpdate(reloadTag, false);
        }
    }
    //endregion ------------------------------------------------Event----------------------------

    //region -------------------------------------------------动画---------------------------

    @Override
    protected Animation createSlideInAnimation() {
        // Returning null for both hooks gives this tab no slide animation.
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }
    //endregion -------------------------------------------------动画---------------------------

    //region ------------------实例化----------------

    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Lets an already finished banner enable the reports without waiting for its event.
        bannerFinished = Common.getService(TabInfoService.class).isReady();

        //延迟2秒后才开始监听网络变化
        ThreadManager.postOnUiDelayed(() -> registerNetworkReceiver(), 2000);

        // Channel fragments report scrolling here: state 1 hides the login float with a slide
        // down, state 2 slides it back up.
        channelFragmentManager.setScrollListener(new HomeChannelComponentFragment.ChannelScrollListener() {
            @Override
            public void onChannelScrollAction(int state) {
                if (binding == null) {
                    return;
                }
                if (state == 1) {
                    if (binding.loginGuideFloat.isShown()) {
                        AnimationUtil.hideWithSlideDown(binding.loginGuideFloat);
                    }

                } else if (state == 2) {
                    if (!binding.loginGuideFloat.isShown()) {
                        AnimationUtil.showWithSlideUp(binding.loginGuideFloat);
                    }
                }
            }

            @Override
            public void onFloorLoaded() {
                clearFrame(HomeFragment.this);
            }

            @Override
            public void onChannelScrolled(int dx, int dy) {
                // The content background scrolls by the same deltas as the channel content, so it
                // moves with the floors.
                binding.ivContentBg.scrollBy(dx, dy);
            }
        });
    }

    @Override
    public void initViews2(View rootView, final Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);

        // 请求主页楼层数据
        channelObserver = new BaseObserver<Resource<Model<ChannelData>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ChannelData>> resource) {
                LogHelper.withTag("NativeHomeRequest1").debug("homeFloor request end  ==================================");
                // Status 2 is the only status treated as success; anything else falls back to the
                // cache.
                boolean isSuccess = resource.status == 2;
                // 埋点
                ITrackingService.ParamsBuilder params = new ITrackingService.ParamsBuilder();
                // Monitor event whose resultStatus is 0 for network data, 1 for a cache fallback
                // and 2 when neither gave data, reported once per response.
                params.setEventId("2400240419001");
                params.put("networkType", NetworkUtils.getNetworkType(getContext()));
                params.put("statusCode", String.valueOf(resource.code));
                // 网络请求成功
                if (isSuccess) {
                    // A success without a model yields null data, and that null is saved to the
                    // cache as well.
                    channelData = resource.model == null ? null : resource.model.data;
                    HomeDataCacheHelper.INSTANCE.saveChannelCache(channelData);
                    params.put("resultStatus", "0");
                } else {
                    channelData = HomeDataCacheHelper.INSTANCE.getChannelCache();
                    // 缓存中存在数据
                    if (channelData != null) {
                        params.put("resultStatus", "1");
                    } else {
                        params.put("resultStatus", "2");
                    }
                }
                EventBusService.getInstance().post(new HomeAbLoadEvent(isSuccess));
                // Non-null data rebuilds from the first channel: selection back to 0, float view
                // shown, cached tab views dropped and tabs rebuilt with fromCache false.
                if (channelData != null) {
                    ThemeConfig.CommonConfig themeConfig = channelData.getCommonConfig();
                    ThemeHelper.INSTANCE.saveCommonConfig(themeConfig);
                    // 默认展开第一个Channel
                    channelFragmentManager.setItems(null);
                    selectedTab = 0;
                    binding.floatView.show();
                    tabViewCache.clear();
                    refreshChannelTabs(false);
                    // titleBar赋值
                    int floorMargin = 10;
                    try {
                        floorMargin = channelData.getThemeConfig().getCommon().getFloorMargin();
                    } catch (Exception e) {
                    }
                    // The title bar gets the data, margin, success flag and current visibility;
                    // the coupon request that follows comes after theming, because
                    // refreshChannelTabs has by then set isHomeAllPage, which updateBottomFloat
                    // checks.
                    binding.titleBarView.bindData(channelData, floorMargin, isSuccess, homeVisible.get());
                    // 更新运营通知
                    binding.noticeView.bindNotice(channelData.getNotificationModule(), floorMargin);

                    // Grey rendering is on for major event days and off otherwise, so a later
                    // normal response restores colour.
                    setGrayscaleOf(HomeFragment.this, binding.getRoot(), channelData != null && channelData.isMajorEventDay());
                    // 广告请求需要在频道请求成功之后
                    reloadCouponAds(HomeFragment.this);
                    // 请求失败导致Channel为空，但需要刷新时需清空
                } else if (getNeedRefresh(HomeFragment.this).get()) {
                    // 清除本地已有数据，新增空Channel并展示
                    channelFragmentManager.setItems(null);
                    // With no data and a refresh requested, the strip is rebuilt from the first
                    // position so stale tabs disappear.
                    selectedTab = 0;
                    tabViewCache.clear();
                    refreshChannelTabs(false);
                }
                // 承接状态变化
                HomeUndertakeHelper.INSTANCE.setHomeFloorResult(isSuccess, binding.titleBarView.getFirstChannelItem(channelData != null ? channelData.getHomeFloorVos() : null), growthEnabled);
                // A failure leaves pendingRefresh set, so the next visibility change retries.
                pendingRefresh.set(!isSuccess);
                // 解除请求锁
                requesting.set(false);
                // Both flags are cleared after every response, whether it succeeded or not.
                needRefresh.set(false);
                // 记录数据
                DataRecordHelper.INSTANCE.saveChannelCacheAsync(channelData);
                // 上报指标
                TrackingHelper.trackMonitor(params.getParams());
            }
        };
        // observeForever is not bound to a lifecycle, which is why destroyView removes
        // channelObserver by hand.
        channelLiveData.observeForever(channelObserver);

        // 注册承接处理回调
        HomeUndertakeHelper.INSTANCE.registerCallback(new ResolveCallback(this));
        observeAdData();
        // Preloaded data from RequestHelper is replayed once and the static field cleared, so a
        // later instance requests fresh data.
        ChannelData preData = RequestHelper.channelData;
        if (preData != null) {
            // setValue on the main thread dispatches to the already active observer before this
            // method returns.
            channelLiveData.setValue(Resource.success(new Model<>(preData)));
            RequestHelper.channelData = null;
        } else {
            requestHomeFloor();
        }
    }

    //endregion ------------------实例化----------------

    //region ---------------------------------------------------显示视图---------------------------

    private static boolean consumeTouch(View v, MotionEvent event) {
        // Swallows every touch so the skeleton's scroll view cannot be scrolled.
        return true;
    }

    private void showSkeleton(int topOffset) {
        FrameLayout container = binding.frameContainer;
        container.removeAllViews();
        ViewHomeSkeletonBinding skeletonBinding = ViewHomeSkeletonBinding.inflate(LayoutInflater.from(container.getContext()), null, false);

        // A non-positive offset hides the spacer entirely.
        if (topOffset <= 0) {
            skeletonBinding.vTop.setVisibility(View.GONE);
        } else {
            skeletonBinding.vTop.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, topOffset));
            skeletonBinding.vTop.setBackgroundColor(Color.WHITE);
            skeletonBinding.vTop.setVisibility(View.VISIBLE);
        }

        skeletonBinding.scrollView.setOnTouchListener((v, event) -> consumeTouch(v, event));

        skeletonBinding.ivSkeleton.setImageResource(R.drawable.icon_home_full_skeleton);
        container.addView(skeletonBinding.getRoot());
    }

    private void setChannelTabHeight() {
        binding.channelTab.getLayoutParams().height = ScreenUtil.dp2px(ThemeHelper.INSTANCE.getPrimaryColor());
    }

    /**
     * Builds the tab strip from channelFragmentManager and applies the theme of selectedTab; the
     * tabs are reused from tabViewCache where still reachable.
     */
    private void refreshChannelTabs(boolean fromCache) {
        tabsReady.set(false);
        int count = channelFragmentManager.getItemCount();
        // Fewer than two channels means no strip: the selected channel is switched in directly and
        // themed.
        if (count < 2) {
            if (!fromCache) {
                binding.channelTab.setVisibility(View.GONE);
            }
            switchChannel(selectedTab);
            if (fromCache) {
                applyChannelTheme(DataRecordHelper.INSTANCE.getChannelCache());
            } else {
                applyChannelTheme(this.channelData);
            }
            return;
        }
        binding.channelTab.setVisibility(View.VISIBLE);
        binding.channelTab.post(() -> updateChannelTabHeight());

        // The count is read again just before tabs are rebuilt from scratch.
        count = channelFragmentManager.getItemCount();
        binding.channelTab.removeAllTabs();
        final StringBuilder sb = new StringBuilder();
        String selected = "";
        for (int i = 0; i < count; i++) {
            // A null view, which happens without a context, adds no tab for that index.
            ChannelTabItemView itemView = createTabItemView(i, count);
            if (itemView != null) {
                GrowthService.HomeFloorVosItemModel item = channelFragmentManager.getItem(i);
                if (item != null) {
                    // Titles are joined with "@", so A, B and C give "A@B@C", and the selected
                    // title is reported separately.
                    if (sb.length() > 0) {
                        sb.append("@");
                    }
                    sb.append(item.getTitle());
                    if (i == selectedTab) {
                        selected = item.getTitle();
                    }
                }
                TabLayout.Tab tab = binding.channelTab.newTab();
                if (i == selectedTab) {
                    itemView.select();
                } else {
                    itemView.deselect();
                }
                tab.setCustomView(itemView);
                // Passing the selected flag selects the current index as it is added, while
                // tabsReady is still false.
                binding.channelTab.addTab(tab, i, i == selectedTab);
            }
        }
        String tabStr = sb.toString();
        String selectedStr = selected;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "tab", "");
                Map<String, String> map = new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeFragment.class.getName())
                        .setMti(mti)
                        .put("tab", tabStr).put("selected", selectedStr).put("type", "1").getParams();
                TrackingHelper.reportStats(map);
            }
        };
        // Reported at once if the banner has finished; otherwise kept for MainBannerFinishEvent,
        // replacing any older pending report.
        if (bannerFinished) {
            runnable.run();
        } else {
            this.pendingTrackRunnable = runnable;
        }
        // From here on, tab clicks are tracked by the pre-select check.
        tabsReady.set(true);
    }

    private void updatePlateCityPopup(boolean isVisibleToUser, boolean isFromEvent, CityService.PlateCityPopupModel plateCityPopupModel) {
        if (plateCityGuide != null) {
            plateCityGuide.setEnabled(isVisibleToUser);
            // Offset is the title bar's measured height minus 20 dp; a 300 px bar at density 3
            // gives 300 − 60 = 240 px.
            int statusBarHeight = binding.titleBarView.getMeasuredHeight() - ScreenUtil.dp2px(20);
            plateCityGuide.setup(HomeFragment.this, statusBarHeight, binding.containerTitleGuide);
            plateCityGuide.updatePopup(isFromEvent, plateCityPopupModel);
        }
    }

    //endregion ---------------------------------------------------显示视图---------------------------

    //region ---------------------------------------------------广告信息---------------------------
    private void handleAdData(Map<String, List<AdData>> data) {
        // An empty map or no app_receive_coupon list clears the float; otherwise only the first ad
        // is rendered.
        if (EmptyUtil.isEmptyMap(data)) {
            showBottomFloat(null, null, null);
            return;
        }
        List<AdData> couponAds = data.get("app_receive_coupon");
        if (EmptyUtil.isEmpty(couponAds)) {
            showBottomFloat(null, null, null);
            return;
        }
        showBottomFloat("homeBottomFloat", "flex/homeBottomFloat.xml", couponAds.get(0));
    }

    private void observeAdData() {
        // Bound to the fragment's lifecycle, so it needs no manual removal; failed or empty
        // responses are ignored and leave the float as it was.
        adLiveData.observe(this, new BaseObserver<Resource<Model<Map<String, List<AdData>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<AdData>>>> resource) {
                if (resource.status != 2 || resource.model == null) {
                    return;
                }
                Map<String, List<AdData>> data = resource.model.data;
                handleAdData(data);
            }
        });
    }

    /**
     * 获取优惠券广告数据 - 底部浮层
     */
    private void requestCouponAds() {
        RequestHelper.loadBannerAd("app_receive_coupon", adLiveData);
    }

    /**
     * Decides visibility and exposure: hidden unless the selected channel is home-all, the user is
     * logged in and the stored time has passed, and each hidden branch also resets the exposure
     * state.
     */
    private synchronized void updateBottomFloat() {
        if (!isHomeAllPage) {
            binding.flBottomFloat.setVisibility(View.GONE);
            bottomFloatShown = false;
            bottomFloatAdId = null;
            return;
        }
        UserService userService = Common.getService(UserService.class);
        boolean isLogin = userService.getUserData().isLogin();
        if (!isLogin) {
            binding.flBottomFloat.setVisibility(View.GONE);
            bottomFloatShown = false;
            bottomFloatAdId = null;
            return;
        }
        String lastCloseTimeKey = "show_time_module" + "homeBottomFloat";
        long laseCloseTime = SharePreferenceManager.getInstance(getContext()).getLong(lastCloseTimeKey, 0L);
        // The value stored under the module key is compared with now; the float stays hidden while
        // now is earlier, and a missing value (0) never hides it.
        if (System.currentTimeMillis() < laseCloseTime) {

            binding.flBottomFloat.setVisibility(View.GONE);
            bottomFloatShown = false;
            bottomFloatAdId = null;
            return;
        }
        // Visibility is set before the ad lookup; with no tagged ad, nothing is reported.
        binding.flBottomFloat.setVisibility(View.VISIBLE);
        AdData adData = getBottomFloatAd();
        if (adData == null) {
            return;
        }
        String adId = adData.getId();
        // Example: with ad "a" already reported, another call for "a" returns early, while a new
        // ad "b" is reported and stored; a null id counts as already reported once something is
        // shown.
        if (bottomFloatShown && (adId == null || adId.equals(bottomFloatAdId))) {
            return;
        }
        boolean shown = trackBottomFloatExposure();
        bottomFloatShown = shown;
        if (shown) {
            bottomFloatAdId = adId;
        }
    }

    /**
     * Reports exposure of the tagged ad and returns whether one was found, which updateBottomFloat
     * stores as the shown state.
     */
    private boolean trackBottomFloatExposure() {
        AdData adData = getBottomFloatAd();
        if (adData == null) {
            return false;
        }
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "bottom", "popup", "");
        HashMap<String, String> trackMap = new HashMap<>();
        trackMap.put("title", adData.getTitle());
        trackMap.put("ad_id", adData.getId());
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setMti(mti).setPageInfo(getPageName(), "app_index", GZModuleFlexApiImpl.class.getName()).putAll(trackMap).getParams());
        return true;
    }

    private AdData getBottomFloatAd() {
        try {
            // The ad rides on the container's tag keyed by its view id, written by
            // showBottomFloat.
            Object tag = binding.flBottomFloat.getTag(R.id.fl_bottom_float);
            if (tag instanceof AdData) {
                return (AdData) tag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showBottomFloat(String module, String modulePath, AdData adData) {
        // The tag is replaced first, even with null, so later lookups always see the latest ad
        // data.
        binding.flBottomFloat.setTag(R.id.fl_bottom_float, adData);
        if (adData == null || TextUtils.isEmpty(module)) {
            binding.flBottomFloat.removeAllViews();
            binding.flBottomFloat.setVisibility(View.GONE);
            return;
        }
        // Configures the flex module with page type, page key, jump tracking data and a close
        // callback.
        GZModuleFlexApiImpl flexApi = new GZModuleFlexApiImpl();
        flexApi.setTrackPageType(getPageName());
        flexApi.setTrackPageKey("app_index");
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("mti", MtiTrackCarExchangeConfig.buildPageMti("app_index", "bottom", "popup", ""));
        extraMap.put("title", adData.getTitle());
        extraMap.put("ad_id", adData.getId());
        flexApi.setJumpTrackMap(extraMap);
        flexApi.setModuleKey("homeBottomFloat");
        // The flex view's close callback removes the float.
        flexApi.setCallBack(viewData -> hideBottomFloat(viewData));
        List flexItems = NCFlexApiBridge.getInstance().buildApiList(new GZModuleFlexApi(flexApi));
        String dataJson = JsonUtil.toJson(adData);
        // The rendered view goes to showBottomFloatView, which then runs updateBottomFloat to
        // decide whether it may be shown.
        Common.getService(GzFlexBoxService.class).renderView2(getContext(), dataJson, module, modulePath, flexItems,
                flexView -> showBottomFloatView(flexView), null);
    }

    private void showBottomFloatView(View view) {
        // Skips when no binding exists.
        if (binding == null) {
            return;
        }
        binding.flBottomFloat.removeAllViews();
        binding.flBottomFloat.addView(view);
        updateBottomFloat();
    }

    private void hideBottomFloat(String key) {
        // Removes whatever float is rendered and hides the container.
        binding.flBottomFloat.removeAllViews();
        binding.flBottomFloat.setVisibility(View.GONE);
    }
    //endregion ---------------------------------------------------广告信息---------------------------

    //region ---------------------------------------------------数据请求---------------------------

    private synchronized void requestHomeFloor() {
        // synchronized together with the atomic lock means only one caller can start a request
        // until the observer releases it.
        if (requesting.get()) {
            return;
        }
        requesting.set(true);
        LogHelper.withTag("NativeHomeRequest1").debug("homeFloor request start ... ...");
        growthEnabled = Common.getService(GrowthService.class).isSurveyShown();
        // The response lands in channelLiveData and reaches channelObserver.
        RequestHelper.loadHomeFloorDefault(getContext(), growthEnabled, channelLiveData);
    }
    //endregion ---------------------------------------------------数据请求---------------------------

    //region ---------------------------------------------------Tab切换---------------------------

    private void clearFrameContainer() {
        binding.frameContainer.removeAllViews();
    }

    /**
     * A fragment already under the tag is removed in the same transaction, and the manager's entry
     * for that tag is dropped afterwards.
     */
    private void addChannelFragment(BaseChannelFragment<?> fragment, String tag) {
        try {
            FragmentManager fm = getChildFragmentManager();
            Fragment old = fm.findFragmentByTag(tag);
            FragmentTransaction ft = fm.beginTransaction();
            String oldTag = null;
            if (old != null) {
                ft.remove(old);
                oldTag = tag;
            }
            ft.add(binding.channelPager.getId(), fragment, tag);
            // commitAllowingStateLoss lets the change commit even after state has been saved; the
            // transaction runs asynchronously.
            ft.commitAllowingStateLoss();
            if (!TextUtils.isEmpty(oldTag)) {
                channelFragmentManager.removeFragment(oldTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchChannel(int index) {
        try {
            // getOrCreateFragmentAt returns a tag and a fragment; a non-empty tag marks a fragment
            // that still has to be added.
            Pair pair = channelFragmentManager.getOrCreateFragmentAt(index);
            BaseChannelFragment<?> f = (BaseChannelFragment<?>) pair.getSecond();
            String tag = (String) pair.getFirst();
            // When the fragment is already shown, only a web fragment changes its component;
            // nothing else happens.
            if (currentFragment == f) {
                if (f instanceof HomeChannelWebFragment) {
                    GrowthService.HomeFloorVosItemModel channelItemModel = channelFragmentManager.getItem(index);
                    ((HomeChannelWebFragment) f).switchChannel(channelItemModel != null ? channelItemModel.getComponentName() : null);
                }
                return;
            }
            if (!TextUtils.isEmpty(tag)) {
                addChannelFragment(f, tag);
            }
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (currentFragment != null) {
                // The outgoing fragment is hidden and capped at STARTED, the incoming one shown
                // and allowed RESUMED, so only the visible channel is resumed.
                ft.hide(currentFragment);
                ft.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
            ft.show(f);
            ft.setMaxLifecycle(f, Lifecycle.State.RESUMED);
            ft.setReorderingAllowed(true);
            ft.commitAllowingStateLoss();
            // A reused web fragment is pointed at the new channel's component after being shown.
            if (TextUtils.isEmpty(tag) && f instanceof HomeChannelWebFragment) {
                GrowthService.HomeFloorVosItemModel channelItemModel = channelFragmentManager.getItem(index);
                ((HomeChannelWebFragment) f).switchChannel(channelItemModel != null ? channelItemModel.getComponentName() : null);
            }
            currentFragment = f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshCurrentTab() {
        // Refreshes the selected channel fragment and posts RefreshTabEvent(0) for other
        // listeners.
        SafeFragment fragment = channelFragmentManager.getFragment(selectedTab);
        if (fragment != null) {
            fragment.safeInvoke();
        }
        EventBusService.getInstance().post(new RefreshTabEvent(0));
    }

    private ChannelTabItemView createTabItemView(int index, int count) {
        // A cached view is reused if it has not been collected.
        SoftReference<ChannelTabItemView> refView = tabViewCache.get(index);
        if (refView != null && refView.get() != null) {
            return refView.get();
        }
        Context context = getContext();
        if (context == null) {
            return null;
        }
        ChannelTabItemView itemView = new ChannelTabItemView(context);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT));
        // Edge padding: 11 dp left on the first tab and 13 dp right on the last; a single tab gets
        // both, middle tabs none.
        int leftPad = index == 0 ? ScreenUtil.dp2px(11) : 0;
        int rightPad = index == count - 1 ? ScreenUtil.dp2px(13) : 0;
        itemView.setPadding(leftPad, 0, rightPad, 0);
        itemView.setTextSizes(ThemeHelper.INSTANCE.getSecondaryColor(), ThemeHelper.INSTANCE.getTertiaryColor());
        itemView.bindData(channelFragmentManager.getItem(index));
        // Current theme at creation; applyThemeToTabs updates cached views later.
        itemView.setTheme(theme);
        tabViewCache.put(index, new SoftReference<>(itemView));
        return itemView;
    }

    private ChannelData.Item getChannelItemSafe(int index) {
        try {
            // Any exception from the manager is turned into null for the pre-select check.
            return channelFragmentManager.getItem(index);
        } catch (Exception e) {
            return null;
        }
    }

    private void unregisterPageScrollListener() {
        if (pageScrollListener != null) {
            Common.getService(HybridService.class).removePageScrollListener(pageScrollListener);
            pageScrollListener = null;
        }
    }
    //endregion ---------------------------------------------------Tab切换---------------------------

    //region ---------------------------------------------------主题---------------------------
    /**
     * 解析Theme颜色
     */
    private void applyChannelTheme(ChannelData data) {
        // Themes from selectedTab's item; null data or no item resets everything and marks the
        // page non-home-all. The tab strip background loads separately with white as fallback and
        // is applied to tab views only while this theme is still current.
        ChannelData.Item item = data == null ? null : channelFragmentManager.getItem(selectedTab);
        if (item == null) {
            isHomeAllPage = false;
            resetTheme();
            return;
        }
        isHomeAllPage = item.isHomeAllPage();
        // isHomeAllPage is set first because updateBottomFloat reads it.
        updateBottomFloat();
        ThemeConfig.Item tabTheme = data.getTheme(item.getComponentName());
        if (tabTheme == null) {
            resetTheme();
            return;
        }
        // theme doubles as the currency token checked by the async callbacks below.
        theme = tabTheme;
        // 解析背景
        ThemeConfig.KV topBgKv = null;
        ThemeConfig.KV tabBgKv = null;
        // The top background prefers the large variant and falls back to the normal one; the tab
        // background is read separately.
        if (tabTheme.getThemeConf() != null) {
            topBgKv = tabTheme.getThemeConf().getTopLargeBg();
        }
        if (topBgKv == null && tabTheme.getThemeConf() != null) {
            topBgKv = tabTheme.getThemeConf().getTopBg();
        }
        if (tabTheme.getThemeConf() != null) {
            tabBgKv = tabTheme.getThemeConf().getTabBg();
        }
        ThemeConfig.KV finalTopBgKv = topBgKv;
        ThemeHelper.INSTANCE.analysisThemeKV(binding.topBg.getContext(), topBgKv, new Function3<Boolean, Drawable, String, Unit>() {
            @Override
            public Unit invoke(Boolean isSuccess, Drawable drawable, String key) {
                // Stale result: another theme was applied while this one loaded.
                if (tabTheme != theme) {
                    return null;
                }
                if (isSuccess) {
                    ViewGroup.LayoutParams layoutParams = getBinding(HomeFragment.this).topBg.getLayoutParams();
                    try {
                        // top 背景图片根据大小适配
                        if ("url".equals(finalTopBgKv.getType())) {
                            // 根据宽度等比缩放
                            int intrinsicWidth = drawable.getIntrinsicWidth();
                            int intrinsicHeight = drawable.getIntrinsicHeight();
                            int screenWidth = ScreenUtil.getScreenWidth();
                            // Width-fitted height: a 750×300 image on a 1080 px screen gives 300 ×
                            // 1080 / 750 = 432 px, truncated by integer division; a zero intrinsic
                            // width throws and the catch falls back to WRAP_CONTENT.
                            int screenHeight = intrinsicHeight * screenWidth / intrinsicWidth;
                            drawable.setBounds(0, 0, screenWidth, screenHeight);
                            getBinding(HomeFragment.this).topBg.setScaleType(ImageView.ScaleType.FIT_XY);
                            layoutParams.height = screenHeight;
                        } else {
                            // top 背景图片铺满
                            layoutParams.height = MATCH_PARENT;
                            // Non-url backgrounds fill the view and are cropped.
                            getBinding(HomeFragment.this).topBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        getBinding(HomeFragment.this).topBg.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        if (layoutParams != null) {
                            layoutParams.height = WRAP_CONTENT;
                            getBinding(HomeFragment.this).topBg.setLayoutParams(layoutParams);
                        }
                    }
                    getBinding(HomeFragment.this).topBg.setImageDrawable(drawable);
                    // 设置TitleBar背景
                    getBinding(HomeFragment.this).titleBarView.applyTheme(getChannelFragmentManager(HomeFragment.this).getItem(getSelectedTab(HomeFragment.this)), tabTheme);
                    getBinding(HomeFragment.this).noticeView.setItem(tabTheme);
                    // Light only when isLight equals 1; null or any other value means dark.
                    statusBarLight = null != tabTheme.isLight() && tabTheme.isLight() == 1;
                    StatusBarUtil.setStatusBarStyle(getActivity(), statusBarLight, true);
                    // 应用于Fragment
                    BaseChannelFragment channelFragment = getChannelFragmentManager(HomeFragment.this).getFragment(getSelectedTab(HomeFragment.this));
                    // The content background is applied only when the selected channel fragment
                    // exists.
                    if (channelFragment != null) {
                        channelFragment.setTheme(tabTheme);
                        applyContentBgOf(HomeFragment.this, tabTheme);
                    }
                } else {
                    // A failed top-background load resets to the default theme.
                    resetThemeOf(HomeFragment.this);
                }
                return null;
            }
        });
        // 适配TabLayout背景色
        ThemeHelper.INSTANCE.setViewBackground(binding.channelTab, tabBgKv, Color.WHITE,
                () -> isCurrentTheme(tabTheme),
                (v, tabBgKey) -> onTabThemeChanged(tabTheme, v, tabBgKey));
    }

    private void applyContentBg(ThemeConfig.Item theme) {
        // A fresh token invalidates any background load still running for an earlier theme.
        UUID uuid = UUID.randomUUID();
        contentBgToken = uuid;
        ImageView ivBg = binding.ivContentBg;
        ThemeConfig.KV bgKv = null;
        if (theme != null && theme.getThemeConf() != null) {
            bgKv = theme.getThemeConf().getContentBg();
        }
        // A missing background or an empty type or value shows transparent.
        if (bgKv == null || TextUtils.isEmpty(bgKv.getType()) || TextUtils.isEmpty(bgKv.getValue())) {
            ivBg.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            ThemeHelper.INSTANCE.analysisThemeKV(ivBg.getContext(), bgKv, new Function3<Boolean, Drawable, String, Unit>() {
                @Override
                public Unit invoke(Boolean isSuccess, Drawable drawable, String key) {
                    // Reference comparison: only the load started by the newest call may set the
                    // image.
                    if (getContentBgToken(HomeFragment.this) != uuid) {
                        return null;
                    }
                    if (isSuccess) {
                        try {
                            int intrinsicWidth = drawable.getIntrinsicWidth();
                            int intrinsicHeight = drawable.getIntrinsicHeight();
                            int screenWidth = ScreenUtil.getScreenWidth();
                            // Same width fit as the top background; a zero width throws, and the
                            // catch shows the drawable cropped instead.
                            int screenHeight = intrinsicHeight * screenWidth / intrinsicWidth;
                            drawable.setBounds(0, 0, screenWidth, screenHeight);
                            ivBg.setScaleType(ImageView.ScaleType.FIT_XY);
                            ivBg.setImageDrawable(drawable);
                        } catch (Exception e) {
                            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ivBg.setImageDrawable(drawable);
                        }
                    } else {
                        ivBg.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    return null;
                }
            });
        }
    }

    private void applyThemeToTabs(ThemeConfig.Item tabTheme) {
        // Only views still softly reachable are updated; collected ones pick the theme up when
        // recreated.
        for (Map.Entry<Integer, SoftReference<ChannelTabItemView>> entry: tabViewCache.entrySet()) {
            ChannelTabItemView view = entry.getValue() == null ? null: entry.getValue().get();
            if(view != null) {
                view.setTheme(tabTheme);
            }
        }
    }

    private Unit onTabThemeChanged(ThemeConfig.Item tabTheme, Boolean isSuccess, String key) {
        // A failed tab background load clears the theme from tab views.
        if (isSuccess) {
            applyThemeToTabs(tabTheme);
        }else {
            applyThemeToTabs(null);
        }
        return null;
    }

    private void resetTheme() {
        // Default state: white top and tab backgrounds, light status bar, no theme on title bar,
        // notice, tabs or channel fragment, and a transparent content background.
        theme = null;
        applyThemeToTabs(null);
        statusBarLight = true;
        StatusBarUtil.setStatusBarStyle(getActivity(), true, true);
        binding.titleBarView.applyTheme(null, null);
        binding.noticeView.setItem(null);
        binding.channelTab.setBackgroundColor(Color.WHITE);
        binding.topBg.setImageDrawable(new ColorDrawable(Color.WHITE));
        BaseChannelFragment channelFragment = getChannelFragmentManager(HomeFragment.this).getFragment(getSelectedTab(HomeFragment.this));
        if (channelFragment != null) {
            channelFragment.setTheme(null);
        }
        applyContentBg(null);
    }

    /**
     * 判断当前主题是否未切换
     */
    private Boolean isCurrentTheme(ThemeConfig.Item tabTheme) {
        // Reference equality, matching how theme is replaced rather than mutated.
        return tabTheme == theme;
    }
    //endregion ---------------------------------------------------主题---------------------------

    //region ---------------------------------------------------内部访问---------------------------

    static AtomicBoolean getTabSelectTracked(HomeFragment fragment) {
        // Static package-private accessors; the anonymous listeners and the static ResolveCallback
        // reach private state through them.
        return fragment.tabSelectTracked;
    }

    static ChannelData getSelectedChannelData(HomeFragment fragment) {
        return fragment.channelData;
    }

    static ChannelFragmentManager getChannelFragmentManager(HomeFragment fragment) {
        return fragment.channelFragmentManager;
    }

    static AtomicBoolean getTabsReady(HomeFragment fragment) {
        return fragment.tabsReady;
    }

    static UUID getContentBgToken(HomeFragment fragment) {
        return fragment.contentBgToken;
    }

    static int getSelectedTab(HomeFragment fragment) {
        return fragment.selectedTab;
    }

    static AtomicBoolean getHomeVisible(HomeFragment fragment) {
        return fragment.homeVisible;
    }

    static Handler getMainHandler(HomeFragment fragment) {
        return fragment.mainHandler;
    }

    static AtomicBoolean getNeedRefresh(HomeFragment fragment) {
        return fragment.needRefresh;
    }

    static long getLastTabClickTime(HomeFragment fragment) {
        return fragment.lastTabClickTime;
    }

    static FragmentHomeBinding getBinding(HomeFragment fragment) {
        // Null before createContentView has run.
        return fragment.binding;
    }

    static void setSelectedTab(HomeFragment fragment, int index) {
        fragment.selectedTab = index;
    }

    static void setLastTabClickTime(HomeFragment fragment, long time) {
        fragment.lastTabClickTime = time;
    }

    static void clearFrame(HomeFragment fragment) {
        fragment.clearFrameContainer();
    }

    static ChannelData.Item getChannelItem(HomeFragment fragment, int index) {
        return fragment.getChannelItemSafe(index);
    }

    static ChannelTabItemView getTabView(HomeFragment fragment, int index, int count) {
        // Creates and caches a view when none is cached, so the tab listeners may build views as a
        // side effect.
        return fragment.createTabItemView(index, count);
    }

    static void reloadCouponAds(HomeFragment fragment) {
        fragment.requestCouponAds();
    }

    static void applyChannelData(HomeFragment fragment, ChannelData data) {
        fragment.applyChannelTheme(data);
    }

    static void applyContentBgOf(HomeFragment fragment, ThemeConfig.Item item) {
        fragment.applyContentBg(item);
    }

    static void setGrayscaleOf(HomeFragment fragment, View view, boolean isGray) {
        fragment.setGrayscale(view, isGray);
    }

    static void resetThemeOf(HomeFragment fragment) {
        fragment.resetTheme();
    }

    static void switchChannelOf(HomeFragment fragment, int index) {
        fragment.switchChannel(index);
    }

    static void updatePlateCityPopupOf(HomeFragment fragment, boolean isVisibleToUser, boolean isFromEvent,
                                       CityService.PlateCityPopupModel plateCityPopupModel) {
        fragment.updatePlateCityPopup(isVisibleToUser, isFromEvent, plateCityPopupModel);
    }
    //endregion ---------------------------------------------------内部访问---------------------------
}
