/*
 * Hosts the bottom-tab home screen. It builds one navigation destination and one
 * BottomNavigationView menu item for each tab fragment that TabManager supplies, keeps them
 * aligned by index, and restyles the bar from the GrowthService launch config: titles, colors, GIF
 * icons, special overlay tabs, badges and background. A tap passes through the selection listener
 * into onTabChecked, tracking and a navigation posted 20 ms later; a menu item's order is also the
 * index into fragments, tabIds and the bar's child views. Most other work is driven by EventBus
 * subscriptions registered in readArguments and dropped in releaseResources. Intents, undertake
 * models and login prompts that arrive before the tabs exist or before isBannerFinished turns true
 * are stored and replayed later.
 */
package com.torsavex.cylavik.app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.app.ActivityCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.reflect.ReflectUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IAppBadgeService;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IHybridService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.home.model.CollectCarBusModel;
import com.torsavex.cylavik.app.home.util.BarGifUtil;
import com.torsavex.cylavik.app.home.util.BarUndertakeUtil;
import com.torsavex.cylavik.app.home.util.FlipAnimationHelper;
import com.torsavex.cylavik.app.home.util.HomeFoldUtils;
import com.torsavex.cylavik.app.home.util.MainTrackingHelper;
import com.torsavex.cylavik.app.home.view.BarBadgeView;
import com.torsavex.cylavik.app.home.view.BarGifView;
import com.torsavex.cylavik.app.home.view.SpecialTabView;
import com.torsavex.cylavik.app.home.viewmodel.MainViewModel;
import com.torsavex.cylavik.bls.api.AppLinksService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PageAbService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.WaresServices;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.NUHandler;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.BackToHomeTabEvent;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.event.HomeLoadFinishedEvent;
import com.torsavex.cylavik.bls.common.event.HomePageTabChangeBEvent;
import com.torsavex.cylavik.bls.common.event.HomeViewShowEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerFinishEvent;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.event.PageChangeEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.ui.CachedFragmentNavigator;
import com.torsavex.cylavik.bls.common.ui.CachedNavHostFragment;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.PopWindowEvent;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylavik.h5.H5SaleFragment;
import com.tencent.bugly.launch.AppLaunchProxy;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OptimizedMainFragment extends GBaseUiFragment {

    /* ============================ 静态字段 ============================ */
    private static final String logTag = "OptimizedMainFragment";
    /**
     * Static handler on the main looper, shared by every instance. It posts the 20 ms delayed
     * navigation and the 500 ms undertake replay, so both run on the UI thread whatever thread
     * they are posted from.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Process-wide flag. Only the first instance to run initViews2 reports a full app launch;
     * later recreations in the same process see false and skip the report.
     */
    private static boolean isFirstLaunch = true;

    /* ============================ UI 组件字段 ============================ */
    RelativeLayout mainContainer;               // 根容器
    BottomNavigationView bottomNavView;         // 底部导航栏
    RelativeLayout topBadgeContainer;           // 顶部角标容器
    RelativeLayout tabGifContainer;             // Tab GIF 容器
    RelativeLayout specialTabContainer;         // 特殊 Tab 容器（封面层）
    RelativeLayout specialImgContainer;         // 特殊 Tab 容器（图片层）
    /**
     * Tab id -> overlay view built by setupSpecialTab for config tabs whose tabType is 1. It stays
     * null until the first one is built. needTabRebuild compares its keys and size with a new
     * config, and updateSpecialTabSelected matches entries by each view's position.
     */
    private Map<String, SpecialTabView> specialTabViews;
    /**
     * -1 is a sentinel. setupSpecialTab records the inflated layout height only the first time, so
     * repeated setups add the cover height to the same base height instead of growing it on every
     * rebuild.
     */
    private int originalSpecialHeight = -1;     // 特殊 Tab 容器原始高度

    /* ============================ 数据字段 ============================ */
    private final ArrayList<Fragment> fragments = new ArrayList<>();            // Tab 列表
    /**
     * These collections share one index rule: fragments.get(i), tabIds.get(i), the menu item with
     * order i and child i of the menu view all describe the same tab. tabFragments and tabViews
     * then map that tab's id back to its fragment and item view. initTabs and rebuildTabs refill
     * them together.
     */
    private final SparseArray<String> tabIds = new SparseArray<>();             // Tab 索引 -> ID 映射
    private final Map<String, TabFragmentInterface> tabFragments = new ArrayMap<>(); // Tab ID -> Fragment 映射
    private final Map<String, BottomNavigationItemView> tabViews = new ArrayMap<>(); // Tab ID -> ItemView 映射

    /* ============================ 状态字段 ============================ */
    private long lastTabClickTime = -1L;        // 上次 Tab 点击时间
    /**
     * Written by onTabChecked on each accepted selection and clamped by rebuildTabs. Read by click
     * tracking, back handling, the page title, activity-result routing and the landing-page check
     * for the home tab (index 0).
     */
    private int currentTabIndex;                // 当前选中的 Tab 索引
    /**
     * Set by rebuildTabs when a different tab class now sits at the current index while the
     * fragment is hidden. onVisibilityChanged consumes it and selects the first tab after 800 ms.
     */
    private boolean pendingSelectTab;           // 是否有待处理的 Tab 选中
    private boolean isVisible;                  // Fragment 是否可见
    /**
     * A switch-tab intent waiting for tabs to exist and for the banner gate to open.
     * executePendingIntent replays it and clears it.
     */
    private Intent pendingIntent;               // 待处理的 Intent
    /**
     * Instance flag, so onAdBannerFinished asks for the password dialog only on the first banner
     * finish of this fragment.
     */
    private boolean isFirstAppStart = true;     // 是否首次启动
    private MainViewModel mainViewModel;
    /**
     * Guard that lets the HomeLoadFinishedEvent handler do its startup work once, whether the
     * trigger is the event itself or a c1HomeReady broadcast.
     */
    boolean isHomeLoadFinished = false;         // 首页是否已加载完成
    /**
     * Once true, preloadH5SaleFragment returns at once, because the undertake flow already picks
     * the tab to show.
     */
    private boolean isUndertakeHandled = false; // タブ引き継ぎ処理が実行済みか
    /**
     * Set by handleSwitchTabIntent when no tabs exist yet. initViews2 runs it after initTabs and
     * then clears it, so the intent is retried against real tabs.
     */
    private Runnable pendingRunnable = null;    // 视图初始化后执行的延迟操作

    /* ============================ 异步任务相关 ============================ */
    private GrowthService.TabUndertakeModel undertakeModel;  // タブ引き継ぎモデル（延迟处理）

    /**
     * Gate for post-splash work. executePendingIntent and the landing-page and home-view-shown
     * handlers act at once when this is true. Otherwise they register a callback that fires when
     * onAdBannerFinished sets it to true.
     */
    private ObservableBoolean isBannerFinished = new ObservableBoolean(false);
    /**
     * isH5LoadFinished and loginPendingAfterLoad form a handoff. handleLandingLogin runs the login
     * guide at once if the H5 home has loaded, or otherwise raises loginPendingAfterLoad, which
     * handleHomeViewShown consumes exactly once.
     */
    private boolean isH5LoadFinished = false;
    private boolean loginPendingAfterLoad = false;

    /* ============================== 初始化相关 ============================== */

    /**
     * 初始化 Tab
     */
    @SuppressLint("RestrictedApi")
    private void initTabs() {
        // Every collection and the menu are emptied first, so a second call rebuilds from scratch
        // instead of appending duplicate tabs and ids.
        fragments.clear();
        tabFragments.clear();
        tabIds.clear();
        tabViews.clear();
        bottomNavView.getMenu().clear();

        // TabManager fills the list in display order. Each entry is later cast to
        // TabFragmentInterface, so a fragment that does not implement it makes this method throw.
        TabManager.collectTabFragments(fragments);

        // The nav host is found by tag in the child fragment manager. The cast assumes a
        // CachedNavHostFragment, whose preloadDestination and cached destinations the rest of the
        // class relies on.
        CachedNavHostFragment navHostFragment = (CachedNavHostFragment) getChildFragmentManager().findFragmentByTag("nav_host_fragment");
        NavController navController = navHostFragment.getNavController();

        // 清理可能存在的 BackStack
        try {
            // Clears the controller's saved back stack by reflection before the new graph is set,
            // so setGraph starts from the new start destination. Any reflection failure is ignored
            // and setup goes on.
            ReflectUtil.setField(navController, "mBackStackToRestore", null);
        } catch (Exception e) {
            // 忽略清理错误
        }

        // A fresh graph on the controller's own navigator provider replaces any earlier graph when
        // setGraph runs below.
        NavGraph navGraph = new NavGraph(
                new NavGraphNavigator(
                        navController.getNavigatorProvider()
                )
        );

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Each fragment gets its own destination. Its id comes from getTabMenuId, and the menu
            // item added at the end of the loop uses the same id, so selecting that item navigates
            // to this destination.
            CachedFragmentNavigator.Destination dest =
                    new CachedFragmentNavigator.Destination(
                            navController.getNavigatorProvider()
                    );
            dest.setId(getTabMenuId(fragment));
            dest.withFragment(fragment);
            navGraph.addDestination(dest);

            TabFragmentInterface tabFragment = (TabFragmentInterface) fragment;
            tabIds.put(i, tabFragment.getTabId());
            tabFragments.put(tabFragment.getTabId(), tabFragment);

            // The first tab becomes the graph's start destination and is reported to MainViewModel
            // as the selected fragment straight away.
            if (i == 0) {
                navGraph.setStartDestination(dest.getId());
                notifyFragmentSelected(0);
            }

            String titleRes = TabManager.getTabTitle(tabFragment.getTabId());
            // The second tab (unless TabManager.isFlutterFragment reports true) and any select-car
            // tab are preloaded through the nav host. Posting with a delay of 0 lets the preload
            // run after this method has finished, so the graph is already set by then.
            if (i == 1 && !TabManager.isFlutterFragment(fragment)) {
                ThreadManager.postOnUiDelayed(() -> preloadDestination(navHostFragment, dest), 0);
            } else if (TabManager.isSelectCarTab(tabFragment.getTabId())) {
                ThreadManager.postOnUiDelayed(() -> preloadDestinationForTab(navHostFragment, dest), 0);
            }
            // The menu order is the loop index. Listeners and helpers in this class read
            // item.getOrder() back as the index into fragments.
            bottomNavView.getMenu().add(0, dest.getId(), i, titleRes);
        }

        try {
            // A failure in setGraph is only logged; the listeners and the item views below are
            // still wired.
            navController.setGraph(navGraph);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The debounce clock starts now, so a selection within 200 ms of setup is rejected as
        // well.
        lastTabClickTime = SystemClock.elapsedRealtime();
        bottomNavView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                String buttonName = "";
                // Debounce: taps at 1000 ms and 1150 ms give a gap of 150 < 200, so the second
                // returns false and the bar keeps its current selection. A tap at 1250 ms passes
                // and resets the clock.
                if (SystemClock.elapsedRealtime() - lastTabClickTime < 200L) return false;
                lastTabClickTime = SystemClock.elapsedRealtime();
                // Order of effects for each accepted tap: a MainTabStatusEvent of type tab_change
                // (this class's own handler reacts only to tab_show_status), a hybrid loading
                // timeout keyed by the order, navigation 20 ms later, state updates in
                // onTabChecked, the GIF refresh, and last the TabInfoService report.
                EventBusService.getInstance().register(new MainTabStatusEvent("tab_change", item.getOrder()));
                Common.getService(HybridService.class).setLoadingTimeout(item.getOrder());
                // Navigation is posted 20 ms later and not run inline; the listener returns true
                // first, so the bar marks the item as selected.
                mainHandler.postDelayed(() -> navigateTo(navController, item), 20L);
                LogHelper.info(logTag + " onNavigationItemSelected ", item.getOrder());
                onTabChecked(item.getOrder());
                refreshTabGifs(item.getOrder());
                String tabKey = "";
                // tabKey and buttonName stay empty if the order is outside fragments or the cast
                // fails. The report below still runs with those empty values.
                try {
                    TabFragmentInterface fragment = (TabFragmentInterface) fragments.get(item.getOrder());
                    tabKey = fragment.getTabId();
                    buttonName = fragment.getTabName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Common.getService(TabInfoService.class).onTabSelected(item.getOrder(), tabKey, "", buttonName, item.getOrder());
                return true;
            }

            private void navigateTo(NavController navController, MenuItem item) {
                // Navigation errors, such as an id missing from the current graph, are logged
                // only, so the tap still counts as a selection.
                try {
                    navController.navigate(
                            item.getItemId(),
                            null,
                            null
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bottomNavView.setOnNavigationItemReselectedListener(item -> onTabReselected(item));
        // Each child of the menu view is sized and given its icon. Its click listener is then
        // replaced by one that first calls the Material view's own listener, read from a private
        // field, and then runs the badge and tracking logic.
        ViewGroup menuView = getTabMenuView();
        for (int i = 0; i < fragments.size(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            tabViews.put(tabIds.get(i), item);
            ImageView imageView = item.findViewById(com.google.android.material.R.id.icon);
            adjustTabIconSize(imageView, ((TabFragmentInterface) fragments.get(i)).getTabId());
            imageView.setImageResource(((TabFragmentInterface) fragments.get(i)).getTabIconRes());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            try {
                // If the field lookup or read fails, the exception is swallowed and the item keeps
                // its default listener, so clicks on it skip onTabMenuClick and its tracking.
                Field f = ReflectUtil.getFieldOrNull(
                        BottomNavigationMenuView.class,
                        "onClickListener"
                );
                f.setAccessible(true);
                Object listener = f.get(menuView);
                item.setOnClickListener(v -> onTabMenuClick(item, listener, v));
            } catch (Exception ignore) {
            }
        }
        // Sizes are applied again across every item after the loop, using the current launch
        // config.
        refreshTabIcons();

        // タブ引継ぎ処理（遅延実行）
        if (undertakeModel != null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleTabUndertake(undertakeModel);
                    undertakeModel = null;
                }
            }, 500L);
        }
    }

    /**
     * 特殊 Tab 点击导航
     */
    private void onSpecialTabClick(int i) {
        // The position comes from the index handed to SpecialTabView.bindTab in setupSpecialTab,
        // so the overlay selects its slot the same way a menu tap would.
        selectTab(i);
    }

    /**
     * 处理待处理的Intent
     */
    private void handlePendingIntent(Intent intent) {
        // pendingIntent is cleared before the retry. If the tabs are still missing,
        // handleSwitchTabIntent stores the intent again.
        pendingIntent = null;
        handleSwitchTabIntent(intent);
    }

    /**
     * 选中并上报打开的 Tab
     */
    private void reportOpenTab(int i, String pmti) {
        // The tab is selected first and then reported with the pmti carried by the opening intent.
        // selectTab ignores a bad index quietly, but fragments.get would still throw for it.
        selectTab(i);
        TabFragmentInterface fragment = (TabFragmentInterface) fragments.get(i);
        String tabKey = fragment.getTabId();
        String buttonName = fragment.getTabName();
        Common.getService(TabInfoService.class).onTabSelected(i, tabKey, pmti, buttonName, i);
    }

    /**
     * Preloads the index-one tab through the nav host; preloadDestinationForTab below does the
     * same for select-car tabs.
     */
    private static void preloadDestination(CachedNavHostFragment nav, CachedFragmentNavigator.Destination currentDestination) {
        // 预加载目的地
        nav.preloadDestination(currentDestination);
    }

    private static void preloadDestinationForTab(CachedNavHostFragment nav, CachedFragmentNavigator.Destination currentDestination) {
        nav.preloadDestination(currentDestination);
    }

    /**
     * Tab 按钮重选
     */
    private void onTabReselected(MenuItem item) {
        LogHelper.info(logTag + " onNavigationItemReselected ", item.getOrder());
        try {
            // Builds {tabIndex, tabKey}, where tabKey is the alias of the launch-config entry
            // whose tabId matches this tab. If several match, the last one wins; if none match, it
            // stays empty. Any failure, such as a null tab list, only skips the bus dispatch, and
            // the fragment's own onTabReselected still runs.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tabIndex", item.getOrder());
            String tabKey = ((TabFragmentInterface) fragments.get(item.getOrder())).getTabId();
            List<GrowthService.LaunchConfigModel.TabButtonInfo> tabButtonInfos = Common.getService(GrowthService.class).getLaunchConfig().tabs;
            String oldTabKey = "";
            for (GrowthService.LaunchConfigModel.TabButtonInfo info : tabButtonInfos) {
                if (info.tabId.equals(tabKey)) {
                    oldTabKey = info.alias;
                }
            }
            jsonObject.put("tabKey", oldTabKey);
            Common.getService(ICHDBusService.class).dispatchEvent("onNavigationTabItemReselected", jsonObject.toString());
        } catch (Exception e) {
            // ignore exception
        }
        ((TabFragmentInterface) fragments.get(item.getOrder())).onTabReselected();
    }

    /**
     * Tab 菜单项点击处理
     */
    @SuppressLint("RestrictedApi")
    private void onTabMenuClick(BottomNavigationItemView item, Object listener, View v) {
        // The previous index is read before the click is delegated, because the delegated click
        // can reach onNavigationItemSelected, which rewrites currentTabIndex. Tracking needs the
        // tab being left.
        int currentIndex = currentTabIndex;
        // getItemPosition is the view's index in the bar, which is also its index in tabIds.
        String tabId = tabIds.get(item.getItemPosition());
        LogHelper.info(logTag + " menu onClick %d %s", item.getItemPosition(), tabId);
        // Decoration for the tapped tab is refreshed before the click is delegated.
        Common.getService(TabInfoService.class).updateTabDecoration(tabId);
        // Delegating keeps the stock selection and reselection behaviour. Without this call the
        // wrapper would swallow the tap and no tab would change.
        if (listener instanceof View.OnClickListener) {
            View.OnClickListener l = (View.OnClickListener) listener;
            l.onClick(v);
        }

        String tabLabel = "";
        String imgUrl = "";
        String buttonName = "";
        String gifUrl = "";
        try {
            // Badge lookup uses the tag keys shared with showBottomBadge (icon res + 1000 on the
            // item view) and showTopBadge (icon res + 10000 on the top container). When a top
            // badge exists, its label and image override the bottom one's for tracking. A missing
            // tab entry throws, leaving the values found so far.
            BarBadgeView badgeView = (BarBadgeView) tabViews.get(tabId).getTag(tabFragments.get(tabId).getTabIconRes() + 1000);
            if (badgeView != null) {
                tabLabel = badgeView.getLabelContent();
                imgUrl = badgeView.getLabelImgUrl();
            }
            TabFragmentInterface fragment = tabFragments.get(tabId);
            if (topBadgeContainer != null) {
                BarBadgeView topBar = (BarBadgeView) topBadgeContainer.getTag(tabFragments.get(tabId).getTabIconRes() + 10000);
                if (topBar != null) {
                    tabLabel = topBar.getLabelContent();
                    imgUrl = topBar.getLabelImgUrl();
                }
            }
            gifUrl = TabManager.getTabAnimationGifUrl(fragment.getTabId());
            buttonName = TabManager.getTabTitle(fragment.getTabId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Icon sizes are reapplied after the tap, since the delegated selection can change item
        // views.
        refreshTabIcons();

        // 埋点
        trackTabClick(
                currentIndex,
                item.getItemPosition(),
                buttonName,
                GlobleConfigService.getInstance().getFirstTabDialog(),
                tabLabel,
                imgUrl,
                gifUrl);
    }

    /**
     * 选择指定 Tab
     */
    private void selectTabByIndex(int i) {
        selectTab(i);
    }

    /**
     * 选择第一个Tab
     */
    private void selectFirstTab() {
        selectTab(0);
    }

    /* ============================== 广播相关 ============================== */

    /**
     * RN 广播事件处理
     */
    private void onBroadcastEvent(String action, String info) {
        // Only the action is used; the info string is ignored.
        onHomeReadyAction(action);
    }

    /* ============================== 回调相关 ============================== */

    private final IRNService.GRnBroadcastAllContainerListener broadcastListener =
            this::onBroadcastEvent;

    /**
     * Both callbacks are kept in final fields, so the same objects that were registered can be
     * passed back, as releaseResources does with broadcastListener.
     */
    private final GrowthService.OnLandingPageCallback landingPageCallback =
            this::onLandingPageResult;

    /**
     * 着陆页结果处理
     */
    private void onLandingPageResult(boolean isSuccess, String url) {
        Log.e("growth_log", "【INFO】[OptimizedMainFragment.OnLandingPageCallback()#callback] {isSuccess=" +
                isSuccess + ", url=" + url + ", currentTab=" + getCurrentTabIndex() +
                ", isVisibility=" + (getVisibility2() == 0) + "}");
        // The preload result is stored before any gating, so HomePreloadService has it even if the
        // login handling below waits on the banner.
        Common.getService(HomePreloadService.class).setPreloadResult(isSuccess, url);

        // A one-element array gives the deferred Runnable or the property callback a mutable flag
        // it shares with handleLandingLogin.
        final boolean[] handled = {false};

        // After the banner has finished, the check runs 200 ms later. Before that, the callback
        // waits on isBannerFinished and removes itself the first time it sees true, so it runs
        // once.
        if (isBannerFinished.get()) {
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    handleLandingLogin(isSuccess, url, handled);
                }
            }, 200);
        } else {
            isBannerFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ObservableBoolean b = (ObservableBoolean) sender;
                    if (b.get()) {
                        b.removeOnPropertyChangedCallback(this);
                        handleLandingLogin(isSuccess, url, handled);
                    }
                }
            });
        }
    }


    private static void applyIdentitySwitch(TabInfoService.IdentitySwitchEvent event) {
        Log.d("FlipAnimationHelper", "动画翻转到 90° 时（看不见正面），切换角色配置");
        // Stores event.role as the growth channel id; it runs as the flip callback from the
        // identity-switch handler.
        Common.getService(GrowthService.class).setChannelId(event.role);
    }

    private static void triggerCityPopup(String pop, String plate) {
        // Passes the scene and page strings from the broadcast, plus whether the global version
        // status equals "1".
        Common.getService(CityService.class).saveCityChoice(pop, plate, "1".equals(GlobalCache.getVersionStatus()));
    }

    private void onConfirmCityClick(CityService.PopupTemplate.CityButtonModel right, CityService.PlateCityPopupModel model, View v) {
        // Only a confirm button with non-empty content acts: it opens that content as a page,
        // reports the popup id with the button's behavior, refreshes popup city data and tracks
        // the click.
        if (right == null || TextUtils.isEmpty(right.content)) return;
        Common.getService(OpenAPIService.class).openPage(getHostActivity(), right.content);
        Common.getService(CityService.class).onLocationFailed(model.parseIntPopId(), right.behavior);
        Common.getService(CityService.class).refreshPopCity();
        TrackUtil.trackFlowVideoClick(right.tracking);
    }

    private void onCloseCityClick(CityService.PopupTemplate.CityButtonModel left, CityService.PlateCityPopupModel model, View v) {
        // The close path requires a non-empty name on the close button, then opens its content,
        // reports, refreshes and tracks like the confirm path.
        if (left == null || TextUtils.isEmpty(left.name)) return;
        Common.getService(OpenAPIService.class).openPage(getHostActivity(), left.content);
        Common.getService(CityService.class).onLocationFailed(model.parseIntPopId(), left.behavior);
        Common.getService(CityService.class).refreshPopCity();
        TrackUtil.trackFlowVideoClick(left.tracking);
    }

    private static void notifyCitySwitch(CityService.CylavikFilterCityChangeEvent event) {
        // Saves the city choice under the scene "switchCity", with the event's show type and the
        // same version-status flag that triggerCityPopup uses.
        Common.getService(CityService.class).saveCityChoice("switchCity", event.showType, "1".equals(GlobalCache.getVersionStatus()));
    }

    private void selectUndertakeTab(int tab) {
        selectTab(tab);
    }

    private void setNavBackground(Drawable drawable) {
        bottomNavView.setBackground(drawable);
    }

    private void loadTabBackground(String path, int targetW, int targetH) {
        Drawable d = loadTabBackgroundDrawable(path, targetW, targetH);
        bottomNavView.post(() -> setNavBackground(d));
    }

    /**
     * The bar's size is read here, so a size of 0 (before the first layout) makes
     * loadTabBackgroundDrawable skip cropping. Decoding then runs on the thread pool.
     */
    private void loadTabBackgroundAsync(String path) {
        int w = bottomNavView.getWidth();
        int h = bottomNavView.getHeight();
        ThreadManager.runOnPool(() -> loadTabBackground(path, w, h));
    }

    /**
     * A three-hop chain for the bar background: post to the bar so its measured size is read on
     * the UI thread, decode and crop on the pool, then post setBackground back to the bar. An
     * empty path is ignored.
     */
    private void applyTabBackgroundUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            bottomNavView.post(() -> loadTabBackgroundAsync(url));
        }
    }

    private void handleLandingLogin(boolean isSuccess, String url, boolean[] handled) {
        LogHelper.withTag("HomePreloadService").d("MainFragment 用户承接页开始判断!");
        // A landing URL is applied only when the home tab (index 0) is current and the fragment is
        // visible. Success enables push either way.
        if (isSuccess) {
            LogHelper.withTag("HomePreloadService").d("MainFragment 用户承接页isSuccess = true!");
            if (!TextUtils.isEmpty(url) && getCurrentTabIndex() == 0 && getVisibility2() == View.VISIBLE) {
                LogHelper.withTag("HomePreloadService").d("MainFragment 用户承接页跳转!");
                Common.getService(GrowthService.class).setSource(url);
                handled[0] = true;
            }
            Common.getService(GrowthService.class).setPushEnabled(true);
        }

        // If no landing page was applied, the login guide runs now when the H5 home has loaded.
        // Otherwise it is parked in loginPendingAfterLoad for handleHomeViewShown.
        if (!handled[0]) {
            LogHelper.withTag("HomePreloadService").d("MainFragment 用户承接页未跳转，判断登录! isH5LoadFinish =" + isH5LoadFinished);
            if (isH5LoadFinished) {
                loginPendingAfterLoad = false;
                handleNewUserLogin();
            } else {
                loginPendingAfterLoad = true;
            }
        }
    }

    private void selectTabWithDelay(int i) {
        try {
            // The 800 ms delay lets a rebuilt graph settle before selection. Any failure to post
            // is only logged.
            ThreadManager.postOnUiDelayed(() -> selectTabByIndex(i), 800);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectFirstTabWithDelay() {
        try {
            ThreadManager.postOnUiDelayed(() -> selectFirstTab(), 800);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportCollectionEvent(CollectionEvent event) {
        if (event == null) {
            return;
        }
        // Events that came from the bus bridge carry VALUE_NOT_FORWARD and stop here. The outgoing
        // model is stamped the same way, so onCollectCarData drops it if it comes back, and the
        // two paths never echo each other.
        if (CollectionEvent.VALUE_NOT_FORWARD == event.mNotForward) {
            return;
        }
        if (!TextUtils.isEmpty(event.mCarId)) {
            CollectCarBusModel collectCarBusModel = new CollectCarBusModel();
            collectCarBusModel.clueId = event.mCarId;
            collectCarBusModel.collect = event.mIsCollection;
            collectCarBusModel.mNotForward = CollectionEvent.VALUE_NOT_FORWARD;

            String jsonStr = JsonUtil.toJson(collectCarBusModel);
            Common.getService(ICHDBusService.class).dispatchEvent(CollectCarBusModel.KEY_EVENT_NAME_COLLECT_CAR, jsonStr);
        }
    }

    private void onLazyLoadViews() {
        LogHelper.withTag("HomePreloadService").d("MainFragment onLazyLoadViews!");
        // The rtc_cache store holds the last live room under the key "rtc_room_info".
        Bra bra = Bra.getInstance(new BraConfiguration.Builder("rtc_cache").build());
        LiveWatchService.RtcRoomInfoModel model = bra.getObject("rtc_room_info", LiveWatchService.RtcRoomInfoModel.class);
        // A saved room is resumed only if it was stored less than 10 * 60 * 1000 = 600000 ms (ten
        // minutes) ago by wall clock. For example, a localTime 300000 ms old resumes, while one
        // 700000 ms old is overwritten with null.
        if (model != null && System.currentTimeMillis() - model.localTime < 10 * 60 * 1000) {
            Common.getInstance();
            String imUserId = Common.getService(LiveWatchService.class).getClueId();
            Common.getInstance();
            Common.getService(LiveWatchService.class).enterLiveRoom(getHostActivity(), model.storeId, model.clueId, model.roomId,
                    imUserId, null, "", "", true, null);
            Common.getInstance();
            Common.getService(LiveWatchService.class).setPlayerStatus(model.source);
        } else {
            bra.putObject("rtc_room_info", null);
        }

        boolean showLogin = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("guide_login", false);
        // The copy-password dialog is made visible only when guide_login is set and the version
        // status is neither "1" nor "2".
        if (showLogin && !"1".equals(GlobalCache.getVersionStatus())
                && !"2".equals(GlobalCache.getVersionStatus())) {
            Common.getService(ICopyPasswordService.class).setDialogVisible(getHostActivity(), true);
        }

        // Camera use for IM is enabled on every lazy load, whatever the branches above decided.
        Common.getService(ImManagerService.class).setCameraEnabled(true);
    }

    private void trackMainShow() {
        MainTrackingHelper.reportAbiList();
    }

    private void onHomeReadyAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            // Only the c1HomeReady action matters. It runs the home-load-finished handler and then
            // the home-view-shown handler directly, the same as receiving both events.
            if ("c1HomeReady".equals(action)) {
                LogHelper.debug("c1HomeReady action=" + action);
                onEventMainThread(new HomeLoadFinishedEvent());
                onEventMainThread(new HomeViewShowEvent());
            }
        }
    }

    /**
     * 判断是否需要重建 Tab
     *
     * @param newTabs 最新的 Tab 配置
     * @return true 表示需要重建，false 表示无需重建
     */
    private boolean needTabRebuild(List<GrowthService.LaunchConfigModel.TabButtonInfo> newTabs) {
        // No config means keep what exists. No special views yet means build, even when the new
        // config has no special tabs.
        if (newTabs == null || newTabs.isEmpty()) {
            return false;
        }

        if (specialTabViews == null || specialTabViews.isEmpty()) {
            return true;
        }

        // 统计新配置中的特殊 Tab 数量
        int newSpecialCount = 0;
        // Example: built views {"a"} and a config with one special tab "b" give equal counts of 1,
        // but "b" is not a key, so the id check below returns true.
        for (GrowthService.LaunchConfigModel.TabButtonInfo tab : newTabs) {
            if (tab != null && tab.tabType == 1) {
                newSpecialCount++;
            }
        }

        // 特殊 Tab 数量发生变化，需要重建
        if (newSpecialCount != specialTabViews.size()) {
            LogHelper.info("[OptimizedMainFragment] Special tab count changed: %d -> %d, need rebuild",
                    specialTabViews.size(), newSpecialCount);
            return true;
        }

        // 检查特殊 Tab 的 ID 是否发生变化
        for (GrowthService.LaunchConfigModel.TabButtonInfo tab : newTabs) {
            if (tab != null && tab.tabType == 1 && !specialTabViews.containsKey(tab.tabId)) {
                LogHelper.info("[OptimizedMainFragment] New special tab found: %s, need rebuild", tab.tabId);
                return true;
            }
        }

        LogHelper.info("[OptimizedMainFragment] No special tab changes detected, skip rebuild");
        return false;
    }

    /**
     * 显示通知权限提示
     *
     * @param sceneType 场景类型
     */
    private void showNotifyPermission(int sceneType) {
        // Uses the activity that Common reports as current, not this fragment's host, with no
        // callback.
        NotifyPermissionInstance.getInstance().showNotifyTip(Common.getInstance().getCurrentActivity(), sceneType, null);
    }

    /* ============================ H5SaleFragment 相关 ============================ */

    /**
     * 预处理H5SaleFragment
     */
    private void preloadH5SaleFragment() {
        // Skipped after an undertake, since that flow already chose the tab to show.
        if (isUndertakeHandled) {
            // 引き継ぎ処理が実行済みの場合、プリロードは不要
            return;
        }
        // 存在 H5SaleFragment 时提前进行预加载
        if (Common.getService(TabInfoService.class).isSalePreloadEnabled()) {
            try {
                int idx = 0;
                // Finds the first H5SaleFragment. If it has already run onCreate, there is nothing
                // to preload. When none exists, idx ends equal to fragments.size(), which skips
                // the graph scan below.
                for (idx = 0; idx < fragments.size(); idx++) {
                    if (fragments.get(idx) instanceof H5SaleFragment) {
                        if (((H5SaleFragment) fragments.get(idx)).mIsOnCreated) {
                            LogHelper.debug("H5SaleFragment isOnCreated，no preload");
                            return;
                        }
                        break;
                    }
                }
                if (idx < fragments.size()) {
                    CachedNavHostFragment navHost = (CachedNavHostFragment) getChildFragmentManager().findFragmentByTag("nav_host_fragment");
                    NavController navController = navHost.getNavController();
                    NavGraph graph = navController.getGraph();
                    // The graph is scanned for the destination that wraps that fragment, and the
                    // first match is preloaded. The cast assumes every destination is a
                    // CachedFragmentNavigator.Destination, as initTabs and rebuildTabs create.
                    for (Iterator<NavDestination> iterator = graph.iterator(); iterator.hasNext(); ) {
                        CachedFragmentNavigator.Destination dest = (CachedFragmentNavigator.Destination) iterator.next();
                        if (dest.getFragment() instanceof H5SaleFragment) {
                            LogHelper.debug("H5SaleFragment preload");
                            navHost.preloadDestination(dest);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重建 Tab
     */
    @SuppressLint("RestrictedApi")
    private void rebuildTabs() {
        // Reorders existing tabs in place, without rebuilding fragments. It reuses destinations by
        // id, rewrites menu ids, resets the graph, rebinds item views and may reselect a tab.
        // Nothing happens if there are no tabs or the reordered list is empty.
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }

        // 保存当前选中的 Fragment（如果存在）
        Fragment currentFragment = currentTabIndex < fragments.size() ? fragments.get(currentTabIndex) : null;

        // 重新获取 Tab 列表
        List<Fragment> reorderedFragments = TabManager.reorderFragments(fragments);

        // currentReorderFragment is whatever lands at the same index after reordering. Comparing
        // class names later tells whether the selected slot now shows a different tab.
        Fragment currentReorderFragment = currentTabIndex < reorderedFragments.size() ? reorderedFragments.get(currentTabIndex) : null;

        if (CollectionUtil.isEmpty(reorderedFragments)) {
            return;
        }

        // The menu size is matched first, so menu.getItem(i) in the id rewrite below exists for
        // every destination.
        syncMenuItems(reorderedFragments);

        CachedNavHostFragment navHostFragment = (CachedNavHostFragment) getChildFragmentManager().findFragmentByTag("nav_host_fragment");
        NavController navController = navHostFragment.getNavController();
        NavGraph navGraph = navController.getGraph();

        // 获取当前已有的 Destination 列表
        List<CachedFragmentNavigator.Destination> existingDestinations = new ArrayList<>();
        // The existing destinations are snapshotted before the graph is cleared, so they can be
        // reused by id.
        for (NavDestination dest : navGraph) {
            existingDestinations.add((CachedFragmentNavigator.Destination) dest);
        }

        // 构建新的 Tab 列表（复用旧 Destination）
        List<CachedFragmentNavigator.Destination> reusedDestinations = new ArrayList<>();

        for (int i = 0; i < reorderedFragments.size(); i++) {
            Fragment fragment = reorderedFragments.get(i);
            TabFragmentInterface tabFragment = (TabFragmentInterface) fragment;

            // 尝试复用已有的 Destination
            CachedFragmentNavigator.Destination destination = null;
            // Destinations are matched by id, and ids come from the tab id plus the fragment class
            // name, so a tab keeps its destination across a reorder. withFragment runs only when
            // the instance differs.
            for (CachedFragmentNavigator.Destination existingDest : existingDestinations) {
                if (getTabMenuId(fragment) == existingDest.getId()) {
                    destination = existingDest;
                    break;
                }
            }

            // 如果找到已有的 Destination，更新其 Fragment
            if (destination != null) {
                // 只有当 Fragment 发生变化时才更新
                if (destination.getFragment() != fragment) {
                    destination.withFragment(fragment);
                }
                reusedDestinations.add(destination);
            } else {
                // 创建新的 Destination
                destination = new CachedFragmentNavigator.Destination(navController.getNavigatorProvider());
                destination.setId(getTabMenuId(fragment));
                destination.withFragment(fragment);
                reusedDestinations.add(destination);
            }

            // tabIds and tabFragments are overwritten at each new index. Entries are replaced, not
            // cleared.
            tabIds.put(i, tabFragment.getTabId());
            tabFragments.put(tabFragment.getTabId(), tabFragment);
        }

        // 重新绑定 BottomNavigationView 的 itemId
        for (int i = 0; i < reusedDestinations.size(); i++) {
            CachedFragmentNavigator.Destination dest = reusedDestinations.get(i);
            try {
                // 获取菜单项并更新 ID
                MenuItemImpl menuItem = (MenuItemImpl) bottomNavView.getMenu().getItem(i);
                Field idField = menuItem.getClass().getDeclaredField("mId");
                idField.setAccessible(true);
                idField.set(menuItem, dest.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 清空旧的 graph 并添加新的 destinations
        navGraph.clear();
        // The graph is emptied and then refilled in the new order, so the graph's iteration order
        // follows the menu.
        for (CachedFragmentNavigator.Destination dest : reusedDestinations) {
            navGraph.addDestinations(dest);
        }

        // 重建 graph
        try {
            // The index is clamped to the new size and pinned to the last tab when the Mine tab
            // was selected. Example: currentTabIndex 4 with 4 destinations becomes 3; Mine
            // selected with 5 destinations becomes 4; a result below 0 becomes 0.
            int currentSelection = currentTabIndex;
            if (currentSelection >= reusedDestinations.size()) {
                currentSelection = reusedDestinations.size() - 1;
            }

            if (currentFragment != null && TabManager.isMineTabFragment(currentFragment)) {
                // 切换到我的Tab
                currentSelection = reusedDestinations.size() - 1;
            }

            if (currentSelection < 0) currentSelection = 0;

            currentTabIndex = currentSelection;


            // The start destination becomes the kept selection, so setGraph shows that tab rather
            // than the first one.
            navGraph.setStartDestination(reusedDestinations.get(currentSelection).getId());


            navController.setGraph(navGraph);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewGroup menuView = getTabMenuView();

        // tabViews is rebuilt from the bar's children. Icons and titles are rewritten for each
        // position, and special tabs get an empty title through updateTabTitle.
        tabViews.clear();
        for (int i = 0; i < reorderedFragments.size(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            ImageView imageView = item.findViewById(com.google.android.material.R.id.icon);
            adjustTabIconSize(imageView, ((TabFragmentInterface) reorderedFragments.get(i)).getTabId());
            imageView.setImageResource(((TabFragmentInterface) reorderedFragments.get(i)).getTabIconRes());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            updateTabTitle(i, ((TabFragmentInterface) reorderedFragments.get(i)).getTabId());
            tabViews.put(tabIds.get(i), item);
        }

        // Only a change of fragment class at the current index forces a reselection: to the last
        // tab when the old one was the Mine tab, otherwise to the first, after 800 ms. When
        // hidden, the choice is deferred, and onVisibilityChanged then always picks the first tab.
        if (currentFragment != null && currentReorderFragment != null && !currentFragment.getClass().getSimpleName().equals(currentReorderFragment.getClass().getSimpleName())) {
            if (isVisible) {
                pendingSelectTab = false;
                if (TabManager.isMineTabFragment(currentFragment)) {
                    selectTabWithDelay(reusedDestinations.size() - 1);
                } else {
                    selectFirstTabWithDelay();
                }
            } else {
                pendingSelectTab = true;
            }
        }
        // Restyling and the GIF refresh run last, after tabViews holds the rebound views.
        updateTabs();
        refreshTabGifs(currentTabIndex);
    }

    /**
     * 执行待处理的 Intent
     */
    private void executePendingIntent() {
        // Both conditions are needed: an intent waiting and the banner gate open. After switching,
        // label tracking runs for every tab, and it reports only tabs that currently show a badge
        // label or image.
        if (pendingIntent != null && isBannerFinished.get()) {
            LogHelper.withTag("HomePreloadService").d("MainFragment executeVisible handleSwitchTabIntent!");
            LogHelper.error(logTag + "OpenApi re execute");
            handleSwitchTabIntent(pendingIntent);
            pendingIntent = null; // 清空待处理Intent
            for (String key : tabFragments.keySet()) {
                trackTabLabel(key);
            }
        }
    }

    /**
     * 处理收藏车辆总线事件
     */
    private void onCollectCarData(String data) {
        // Bridge from the bus into EventBus. Parse errors leave the model null and drop the data,
        // and so do a missing clueId and models stamped VALUE_NOT_FORWARD. The reposted
        // CollectionEvent is stamped too, so reportCollectionEvent will not send it back.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        CollectCarBusModel collectCarBusModel = null;
        try {
            collectCarBusModel = JSON.parseObject(data, CollectCarBusModel.class);
        } catch (Exception e) {
        }
        if (collectCarBusModel == null || TextUtils.isEmpty(collectCarBusModel.clueId)
                || CollectionEvent.VALUE_NOT_FORWARD == collectCarBusModel.mNotForward) {
            return;
        }

        CollectionEvent event = new CollectionEvent(collectCarBusModel.clueId, collectCarBusModel.collect, CollectionEvent.VALUE_NOT_FORWARD);
        EventBusService.getInstance().register(event);
    }

    /**
     * 通知 Fragment 被选中
     */
    private void notifyFragmentSelected(int index) {
        // Fails for a fragment that is not an ExpandFragment, or when mainViewModel is still null
        // because readArguments has not run. Both cases are only logged.
        try {
            ExpandFragment fragment = (ExpandFragment) fragments.get(index);
            mainViewModel.updateHomeFragment(index, fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按目标宽高比居中裁剪背景图
     */
    private Drawable loadTabBackgroundDrawable(String path, int targetW, int targetH) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds false, the whole file is decoded and outWidth/outHeight are
            // filled by the same call.
            options.inJustDecodeBounds = false;
            Bitmap raw = BitmapFactory.decodeFile(path, options);
            int srcW = options.outWidth;
            int srcH = options.outHeight;
            // Aspect ratios are compared as integer quotients. When any size is 0 or the quotients
            // are equal, the bitmap is used uncropped.
            if (targetW == 0 || targetH == 0 || srcW == 0 || srcH == 0 ||
                    targetW / targetH == srcW / srcH) {
                return new BitmapDrawable(getResources(), raw);
            }
            int cropX = 0;
            int cropY = 0;
            int cropW = srcW;
            int cropH = srcH;
            // Crops the centre to the target ratio. Example: target 1080x147 (quotient 7), source
            // 1000x100 (quotient 10). 7 < 10, so columns are cut: cropX = (1000 - 108000/147) / 2
            // = (1000 - 734) / 2 = 133, and cropW = 1000 - 266 = 734, giving a central 734x100
            // slice.
            if (targetW / targetH > srcW / srcH) {
                cropY = (srcH - (targetH * srcW / targetW)) / 2;
                cropH = srcH - cropY * 2;
            } else {
                cropX = (srcW - (targetW * srcH / targetH)) / 2;
                cropW = srcW - cropX * 2;
            }

            Bitmap cropped = Bitmap.createBitmap(raw, cropX, cropY, cropW, cropH);
            return new BitmapDrawable(getResources(), cropped);
        } catch (Exception e) {
            // Any decode or crop failure, including a null bitmap, falls back to decoding the path
            // as a plain drawable without cropping.
            return Drawable.createFromPath(path);
        }
    }

    /**
     * 应用 Tab 装饰
     */
    private void applyTabDecoration(TabInfoService.TabDecoration decoration) {
        if (null == decoration) {
            return;
        }
        GrowthService.LaunchConfigModel.TabButtonInfo tabButtonInfo =
                TabManager.getTabButtonInfo(decoration.tabId);
        // Special tabs (tabType 1) never get badges; their overlay covers the slot.
        if (tabButtonInfo != null && tabButtonInfo.tabType == 1) {
            // 特殊状态 Tab 不处理标签
            return;
        }
        // A tab shows either a top or a bottom badge. Each show method removes the other kind for
        // the same tab.
        if (decoration.isTopTips()) {
            showTopBadge(decoration);
        } else {
            showBottomBadge(decoration);
        }
    }

    /**
     * 显示底部徽章（TAB）
     */
    @SuppressLint("RestrictedApi")
    private void showBottomBadge(TabInfoService.TabDecoration decoration) {
        if (decoration == null) {
            return;
        }
        String tab = decoration.tabId;
        BottomNavigationItemView item = tabViews.get(tab);
        if (item == null) {
            return;
        }
        int type = tabFragments.get(tab).getTabIconRes();
        String tabKey = tabIds.get(item.getItemPosition());
        // The bottom badge is created once per tab and cached as a view tag keyed by icon res +
        // 1000. Later calls only reposition it and set new data.
        BarBadgeView badgeView = (BarBadgeView) item.getTag(type + 1000);
        if (badgeView == null) {
            badgeView = new BarBadgeView(getHostActivity(), tabKey, type);
            item.addView(badgeView);
            item.setTag(type + 1000, badgeView);
        }
        FrameLayout.LayoutParams param =
                new FrameLayout.LayoutParams(-2, -2);
        // Horizontal offset from the item's left edge. Example: a 1080 px screen with 5 tabs gives
        // tabSize 216, and 4 dp at density 3 is 12 px, so the margin is 12 + 108 = 120.
        int tabSize = DisplayUtil.getScreenWidth() / fragments.size();

        int margin = ScreenUtil.dip2px(4) + tabSize / 2;

        GrowthService.LaunchConfigModel.TabButtonInfo tabButtonInfo =
                TabManager.getTabButtonInfo(tabKey);
        if (tabButtonInfo != null) {
            boolean isGifTab = tabButtonInfo.isSelectedGif();
            // GIF tabs push the badge past half the configured image width plus 2 dp. With tabSize
            // 216, getImgWidth 40 and density 3: 108 + 20 + 6 = 134.
            if (isGifTab) {
                margin = tabSize / 2 + tabButtonInfo.getImgWidth() / 2 + ScreenUtil.dip2px(2);
            }
        }
        param.setMargins(
                margin,
                ScreenUtil.dip2px(6),
                0,
                0
        );
        badgeView.setLayoutParams(param);
        badgeView.setData(decoration);

        // A top badge for the same tab is removed, so the tab never shows both kinds.
        BarBadgeView topBadgeView = (BarBadgeView) topBadgeContainer.getTag(type + 10000);
        if (topBadgeView != null) {
            topBadgeContainer.removeView(topBadgeView);
            topBadgeContainer.setTag(type + 10000, null);
        }
    }

    /**
     * 显示顶部徽章（角标）
     */
    @SuppressLint("RestrictedApi")
    private void showTopBadge(TabInfoService.TabDecoration decoration) {
        if (decoration == null) {
            return;
        }
        String tab = decoration.tabId;
        BottomNavigationItemView item = tabViews.get(tab);
        if (item == null) {
            return;
        }
        int type = tabFragments.get(tab).getTabIconRes();
        int position = item.getItemPosition();
        int count = fragments.size();
        int tabWidth = ScreenUtil.getScreenWidth() / count;
        String tabKey = tabIds.get(position);
        // Unlike the bottom badge, the top badge is recreated on every call; any cached one is
        // removed first.
        BarBadgeView badgeView = (BarBadgeView) topBadgeContainer.getTag(type + 10000);
        if (badgeView != null) {
            topBadgeContainer.removeView(badgeView);
            topBadgeContainer.setTag(type + 10000, null);
        }
        BarBadgeView barBadgeView = new BarBadgeView(getHostActivity(), tabKey, type);
        topBadgeContainer.addView(barBadgeView);
        topBadgeContainer.setTag(type + 10000, barBadgeView);
        // The badge spans one tab width and is shifted by the tab's position. Example: 1080 px and
        // 5 tabs give tabWidth 216, so position 3 sits at leftMargin 648.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tabWidth, -2);
        params.leftMargin = position * tabWidth;
        barBadgeView.setLayoutParams(params);

        RelativeLayout barView = barBadgeView.findViewById(R.id.rl_badge);
        barView.setLayoutParams(new RelativeLayout.LayoutParams(tabWidth, -2));
        barBadgeView.setData(decoration);
        // A bottom badge for the same tab is removed, keeping one badge kind per tab.
        BarBadgeView bottomBadgeView = (BarBadgeView) item.getTag(type + 1000);
        if (bottomBadgeView != null) {
            item.removeView(bottomBadgeView);
            item.setTag(type + 1000, null);
        }
    }

    /**
     * 请求推送权限
     */
    private void requestPushPermission(boolean force) {
        // The notification permission check is always scheduled 500 ms later, whatever force is.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                NotifyPermissionInstance.getInstance().checkNotifyPermission(getActivity());
            }
        }, 500);
        // Without force, new-user traffic stops here, before the system permission prompt.
        if (!force && Common.getService(TabInfoService.class).isNewUserType()) {
            //新用户分流不推送
            return;
        }
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                boolean hasShowDialog =
                        SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("push_permission_dialog", false);
                boolean isNotification = NotificationUtil.areNotificationsEnabled2();
                if (!hasShowDialog && !isNotification) {
                    // The prompt is requested only on API 33 and above, and only once. The
                    // preference flag is written before the request, so a denial is not asked
                    // again. Older versions do nothing in this branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // 保存状态
                        SharePreferenceManager.getInstance(getHostActivity()).putBoolean3("push_permission_dialog", true);
                        ActivityCompat.requestPermissions(getHostActivity(),
                                new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                                1);
                    }
                }
            }
        }, 500);
    }

    /**
     * APP 启动相关初始化操作
     */
    private void initAppStartAction() {
        Log.i("handleAppStartAction", "setAllowNewUserGuide");
        Common.getService(CityService.class).loadCityData();
        // Runs when the home first finishes loading: loads city data, calls UserService.logout and
        // triggers the growth collect report, in that order.
        Common.getService(UserService.class).logout();
        Common.getService(GrowthService.class).reportCollect();
    }

    /**
     * 同步菜单项与 Fragment 列表的一致性
     */

    private void syncMenuItems(List<Fragment> newFragments) {
        // Brings the menu size in line with the new tab count. It appends items with order i, or
        // removes from the end. Example: 5 items and 4 fragments removes only the item at index 4.
        // Equal sizes return at once.
        Menu menu = bottomNavView.getMenu();
        int currentMenuSize = menu.size();
        int newFragmentSize = newFragments.size();

        if (currentMenuSize == newFragmentSize) {
            return;
        }

        LogHelper.info("[OptimizedMainFragment] Sync menu items: current=%d, new=%d",
                currentMenuSize, newFragmentSize);

        // Added items take their title and id from the new fragment at that index; a failure is
        // logged and that index is skipped.
        if (newFragmentSize > currentMenuSize) {
            // 需要增加菜单项
            for (int i = currentMenuSize; i < newFragmentSize; i++) {
                try {
                    String title = TabManager.getTabTitle(((TabFragmentInterface) newFragments.get(i)).getTabId());
                    int menuId = getTabMenuId(newFragments.get(i));
                    menu.add(0, menuId, i, title);
                    LogHelper.info("[OptimizedMainFragment] Added menu item at index %d, id=%d, name=%s",
                            i, menuId, title);
                } catch (Exception e) {
                    LogHelper.error("[OptimizedMainFragment] Failed to add menu item at index %d", i, e);
                    e.printStackTrace();
                }
            }
        } else {
            // 需要移除菜单项
            for (int i = currentMenuSize - 1; i >= newFragmentSize; i--) {
                try {
                    MenuItem item = menu.getItem(i);
                    menu.removeItem(item.getItemId());
                    LogHelper.info("[OptimizedMainFragment] Removed menu item at index %d, id=%d", i, item.getItemId());
                } catch (Exception e) {
                    LogHelper.error("[OptimizedMainFragment] Failed to remove menu item at index %d", i, e);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置特殊 TAB 的 UI
     */
    private void setupSpecialTab(int index, GrowthService.LaunchConfigModel.TabButtonInfo info, int totalTabCount) {

        // Without the image container or the special config nothing is built, and the slot keeps
        // its normal icon and title.
        if (specialImgContainer == null || info.specialType == null) {
            return;
        }

        try {
            BottomNavigationItemView item = tabViews.get(info.tabId);

            if (item == null) {
                return;
            }

            // 隐藏标题文字
            TextView smallLabel = item.findViewById(com.google.android.material.R.id.smallLabel);
            TextView largeLabel = item.findViewById(com.google.android.material.R.id.largeLabel);

            // Titles are blanked on both labels, the item view and the menu item, and the icon is
            // made invisible while still taking space. The overlay drawn in specialImgContainer is
            // then the only visible content for this slot.
            if (smallLabel != null) {
                smallLabel.setText("");
            }

            if (largeLabel != null) {
                largeLabel.setText("");
            }
            item.setTitle("");

            if (index < bottomNavView.getMenu().size()) {
                bottomNavView.getMenu().getItem(index).setTitle("");
            }

            // 隐藏图标
            ImageView icon = item.findViewById(com.google.android.material.R.id.icon);
            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }

            // Slots are equal fractions of the screen width. Example: 1080 px with 5 tabs gives
            // tabWidth 216.
            int tabWidth = ScreenUtil.getScreenWidth() / totalTabCount;
            int coverHeight = 0;
            if (!TextUtils.isEmpty(info.specialType.coverImgUrl)) {
                // 处理封面图
                ImageView coverView = new ImageView(getContext());
                coverView.setId(View.generateViewId());

                // 设置固定宽高（根据服务器配置，默认 60x11）
                int coverWidth = info.specialType.coverImgWidth > 0 ? info.specialType.coverImgWidth : 60;
                int coverHeightValue = info.specialType.coverImgHeight > 0 ? info.specialType.coverImgHeight : 11;

                coverWidth = ScreenUtil.dip2px(coverWidth);
                coverHeight = ScreenUtil.dip2px(coverHeightValue);

                // 计算居中位置
                int index_left = index != 0 ? tabWidth * index + (tabWidth - coverWidth) / 2 : (tabWidth - coverWidth) / 2;

                // Centres the cover in its slot. Example: a 60 dp cover at density 3 is 180 px;
                // index 2 gives 216 * 2 + (216 - 180) / 2 = 450. The margin is clamped at 0 when
                // the cover is wider than the slot.
                RelativeLayout.LayoutParams coverLp = new RelativeLayout.LayoutParams(coverWidth, coverHeight);
                coverLp.leftMargin = Math.max(0, index_left);
                coverView.setLayoutParams(coverLp);

                // ScaleType: FIT_CENTER
                coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                Glide.with(Common.getInstance().getContext())
                        .load(info.specialType.coverImgUrl)
                        .into(coverView);

                specialTabContainer.addView(coverView);
            }

            // 处理特殊 Tab 图
            // 保存原始高度（仅第一次）
            RelativeLayout.LayoutParams specialImgContainerLayoutParams = (RelativeLayout.LayoutParams) specialImgContainer.getLayoutParams();
            // The base height is captured only once; see originalSpecialHeight.
            if (originalSpecialHeight == -1) {
                originalSpecialHeight = specialImgContainerLayoutParams.height;
            }

            // 基于原始高度增加 coverHeight，并减 4dp 调整间距
            int layoutKitHeight = originalSpecialHeight + coverHeight - ScreenUtil.dip2px(4);
            // Example at density 3: a base of 147 px, a cover of 33 px (11 dp) and 12 px (4 dp)
            // give 147 + 33 - 12 = 168. With no cover, coverHeight stays 0 and the container
            // shrinks by 4 dp.
            specialImgContainerLayoutParams.height = layoutKitHeight;
            specialImgContainer.setLayoutParams(specialImgContainerLayoutParams);

            // 设置固定宽高（根据服务器配置，默认 52x52）
            int specialWidth = info.specialType.specialImgWidth > 0 ? info.specialType.specialImgWidth : 52;
            int specialHeight = info.specialType.specialImgHeight > 0 ? info.specialType.specialImgHeight : 52;

            specialWidth = ScreenUtil.dip2px(specialWidth);
            specialHeight = ScreenUtil.dip2px(specialHeight);

            SpecialTabView specialTabView = new SpecialTabView(getContext());
            // The view is bound with its slot index, which it later reports as its position for
            // click handling and selection state.
            specialTabView.bindTab(info, tabWidth, layoutKitHeight, index);
            specialTabView.setOnSpecialTabClickListener(position -> onSpecialTabClick(position));
            RelativeLayout.LayoutParams specialLp = new RelativeLayout.LayoutParams(specialWidth, layoutKitHeight);
            // The image is centred in its slot with the same formula as the cover, using the
            // special image width.
            specialLp.leftMargin = Math.max(0, index != 0 ? tabWidth * index + (tabWidth - specialWidth) / 2 : (tabWidth - specialWidth) / 2);
            specialLp.topMargin = 0;
            specialImgContainer.addView(specialTabView, specialLp);

            // The map is created lazily on the first special tab and keyed by tab id for
            // needTabRebuild.
            if (specialTabViews == null) {
                specialTabViews = new HashMap<>();
            }
            specialTabViews.put(info.tabId, specialTabView);
        } catch (Exception e) {
            LogHelper.error(logTag + " handleCoverTab error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 更新 Tab 标题
     */
    private void updateTabTitle(int index, String tabId) {
        // Tabs with no config keep their current title. getItem throws for an out-of-range index,
        // which is caught.
        try {
            GrowthService.LaunchConfigModel.TabButtonInfo tabInfo = TabManager.getTabButtonInfo(tabId);
            if (tabInfo != null) {
                if (tabInfo.tabType == 1) {
                    // 特殊状态 Tab 隐藏标题
                    bottomNavView.getMenu().getItem(index).setTitle("");
                } else {
                    bottomNavView.getMenu().getItem(index).setTitle(TabManager.getTabTitle(tabId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新特殊 Tab 选中状态
     *
     * @param selectedIndex 当前选中的 Tab 索引
     */
    private void updateSpecialTabSelected(int selectedIndex) {
        if (specialTabViews == null || specialTabViews.isEmpty()) {
            return;
        }
        try {
            // The selection matches against the position each view was bound with, so exactly the
            // views at selectedIndex show as selected and all others are cleared.
            for (Map.Entry<String, SpecialTabView> entry : specialTabViews.entrySet()) {
                SpecialTabView tabView = entry.getValue();
                if (tabView == null) {
                    continue;
                }
                // 通过 position 判断是否匹配
                boolean isThisTabSelected = tabView.getPosition() == selectedIndex;
                tabView.setSelected(isThisTabSelected);
            }
        } catch (Exception e) {
            LogHelper.error(logTag + " updateSpecialTabState error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 更新 Tabs 配置
     */
    private void updateTabs() {
        // Applies the launch config to the bar. Special tabs are rebuilt only when needTabRebuild
        // says so, and normal tabs are restyled on every call. It then applies the background
        // image and icon sizes. With no tabs in the config, only the background and sizes are
        // handled.
        GrowthService.LaunchConfigModel launchConfigModel = Common.getService(GrowthService.class).getLaunchConfig();

        if (launchConfigModel != null && !EmptyUtil.isEmpty(launchConfigModel.tabs)) {
            Log.e("tabs", "-updateTabs-");
            int n = launchConfigModel.tabs.size();

            // 判断是否需要重建 Tab
            boolean needRebuild = needTabRebuild((launchConfigModel.tabs));

            // 清空特殊 Tab 容器
            if (needRebuild) {
                // Containers and the map are cleared only on a rebuild. Otherwise the existing
                // overlays stay and special tabs are skipped below.
                if (specialTabContainer != null) {
                    specialTabContainer.removeAllViews();
                }
                if (specialImgContainer != null) {
                    specialImgContainer.removeAllViews();
                }
                if (specialTabViews != null) {
                    specialTabViews.clear();
                }
            }

            for (int i = 0; i < n; i++) {
                try {
                    GrowthService.LaunchConfigModel.TabButtonInfo info = launchConfigModel.tabs.get(i);
                    LogHelper.info(logTag + " updateTabs %s", info.tabId);

                    // Special tabs skip all normal styling; their slot was blanked by
                    // setupSpecialTab.
                    if (info.tabType == 1) {
                        // 特殊状态 Tab - 处理覆盖模式
                        if (needRebuild) {
                            setupSpecialTab(i, info, n);
                        }
                        continue;
                    }

                    // 普通 Tab 处理
                    BottomNavigationItemView item = tabViews.get(info.tabId);
                    // The item comes from tabViews by the config's tabId. A config tab with no
                    // matching bar item gives a null item; the exception is caught for that tab
                    // and the loop goes on.
                    ImageView img = item.findViewById(com.google.android.material.R.id.icon);

                    img.setVisibility(View.VISIBLE);

                    boolean isGif = info.isSelectedGif();
                    // GIF tabs show the static unselected image, with a built-in placeholder for
                    // the buy and sale tabs. The selected GIF is preloaded so refreshTabGifs can
                    // show it quickly.
                    if (isGif) {
                        int placeholderResId = 0;
                        if (TabInfoService.REAL_EXPID_BUY.equals(info.tabId)) {
                            placeholderResId = R.drawable.icon_default_buy;
                        } else if (TabInfoService.REAL_EXPID_SALE.equals(info.tabId)) {
                            placeholderResId = R.drawable.icon_default_sale;
                        }
                        Glide.with(Common.getInstance().getContext())
                                .load(info.unSelectedImgUrl)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .placeholder(placeholderResId)
                                .into(img);

                        Glide.with(Common.getInstance().getContext())
                                .load(info.selectedImgUrl)
                                .preload();
                    } else {
                        // Config position i is also used as the fragments and menu index, so the
                        // config list must be in the bar's order.
                        img.setImageResource(((TabFragmentInterface) fragments.get(i)).getTabIconRes());

                        // The built-in icon is shown first; LoadImgTask then receives the image
                        // view and the tab config.
                        LoadImgTask loadImgTask = new LoadImgTask(getAppResources(), img, info);
                        loadImgTask.execute();
                    }

                    TextView smallLabel = item.findViewById(com.google.android.material.R.id.smallLabel);
                    TextView largeLabel = item.findViewById(com.google.android.material.R.id.largeLabel);
                    // Color.parseColor throws on a malformed color string, which ends styling for
                    // this tab only.
                    int unSelectedColor = Color.parseColor(info.unselectedFontColor);
                    int selectedColor = Color.parseColor(info.selectedFontColor);
                    // A ColorStateList takes the first matching state set: pressed, checked,
                    // selected and focused all give the selected color, and the empty set at the
                    // end is the fallback for every other state.
                    int[] colors = new int[]{selectedColor, selectedColor, selectedColor, selectedColor, unSelectedColor};
                    int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_focused}, new int[]{}};
                    ColorStateList stateList = new ColorStateList(states, colors);
                    smallLabel.setTextColor(stateList);
                    largeLabel.setTextColor(stateList);
                    smallLabel.setText(info.title);
                    largeLabel.setText(info.title);
                    item.setTitle(info.title);
                    bottomNavView.getMenu().getItem(i).setTitle(info.title);

                } catch (Exception e) {
                    LogHelper.error("OptimizedMainFragment " + e.getMessage());
                }
            }


        }
        // The background image is downloaded by ImageFileLoader, and its local path feeds
        // applyTabBackgroundUrl.
        if (launchConfigModel != null) {
            try {
                GrowthService.LaunchConfigModel.TabBg tabBg = launchConfigModel.tabBg;
                if (tabBg != null) {
                    String smallBgImg = tabBg.smallBgImgUrl;
                    if (!TextUtils.isEmpty(smallBgImg)) {
                        //下载图片，并应用为 Tab 栏背景
                        ImageFileLoader.downloadImage(smallBgImg, localPath -> applyTabBackgroundUrl(localPath));
                    }
                }
            } catch (Exception e) {
                LogHelper.error("OptimizedMainFragment tabBg " + e.getMessage());
            }
        }
        refreshTabIcons();
    }

    private void showAutoLogin(int tabIndex) {
        // Quick login pops at most once a day. The timestamp is written when that popup ends in a
        // login or a cancel.
        long lastShowTime = SharePreferenceManager.getInstance(getContext()).getLongWithDefault("auto_show_login_", 0L);
        boolean showLogin = SharePreferenceManager.getInstance(getContext()).getBooleanWithDefault("guide_login", false);
        long timeGap = System.currentTimeMillis() - lastShowTime;
        // Example: a last show 90000000 ms ago exceeds 24 * 60 * 60 * 1000 = 86400000, so the
        // popup shows if the user is logged out and guide_login is set.
        if (!Common.getService(UserService.class).getUserData().isLoggedIn() && showLogin && timeGap > 24 * 60 * 60 * 1000L) {
            Intent loginIntent = new Intent();
            loginIntent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_AUTO_SHOW_QUICK);
            loginIntent.putExtra("use_dialog_ui", true);
            loginIntent.putExtra("is_only_quick_login", true);
            // The source tag is "collect" for index 3, "my" for index 4 and empty otherwise, and
            // it also forms the custom_source suffix.
            loginIntent.putExtra("login_from_for_track", getTabSourceTag(tabIndex));
            loginIntent.putExtra("custom_source", "new_main_fragment_auto_" + getTabSourceTag(tabIndex));
            Common.getInstance();
            Common.getService(UserService.class).handleLoginResult(getHostActivity(), loginIntent);
        }
    }

    /**
     * 追踪 Tabs 展示
     */
    private void trackTabsShown() {
        try {
            // Reports the joined tab titles each time the fragment resumes.
            MainTrackingHelper.trackBottomNavClick(TabManager.getTabTitlesJoined());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab 选中处理
     *
     * @param idx Tab 索引
     */
    private void onTabChecked(int idx) {
        // Called from the selection listener after the debounce. currentTabIndex is set before
        // anything below reads it.
        currentTabIndex = idx;
        String tabKey = tabIds.get(idx);
        // Tabs whose fragment asks for auto login may get the throttled quick-login popup.
        if (tabFragments.get(tabKey).needAutoLogin()) {
            showAutoLogin(idx);
        }
        // 通知MainViewModel当前选中的Fragment
        notifyFragmentSelected(idx);
        LogHelper.withTag("HomePreloadService").d("MainFragment handlerCheckedChanged 判断登录!");
        // Every accepted tab change also runs the new-user login guide, which schedules the
        // push-permission checks as well.
        handleNewUserLogin();
        EventBusService.getInstance().register(new PageChangeEvent(currentTabIndex));
        Common.getService(UserService.class).notifyLogout();
        Common.getService(IGService.class).getUdid();
        ExpandFragment.hideKeyboard(getHostActivity());
        // Leaving or staying off index 1 sends key_hide_pop. Landing on index 0 notifies
        // TabInfoService that the home tab is selected.
        if (idx != 1) {
            EventBusService.getInstance().register(new CommonEvent<>("key_hide_pop", null));
        }
        if (idx == 0) {
            Common.getService(TabInfoService.class).onHomeTabSelected();
        }
    }

    @SuppressLint("RestrictedApi")
    private void trackTabLabel(String tabKey) {
        // Uses the same badge order as onTabMenuClick: a top badge overrides a bottom one. Nothing
        // is tracked when both label and image are empty, so a tab without a badge produces only
        // the debug log.
        String label = "";
        String imgUrl = "";
        String buttonName = "";
        int index = 0;
        try {
            int iconRes = 0;
            TabFragmentInterface fragment = tabFragments.get(tabKey);
            if (fragment != null) {
                iconRes = fragment.getTabIconRes();
                String tabName = TabManager.getTabTitle(fragment.getTabId());
                buttonName = tabName;
            }
            BottomNavigationItemView menuItemView = tabViews.get(tabKey);
            if (null != menuItemView) {
                index = menuItemView.getItemPosition();
                BarBadgeView badgeView = (BarBadgeView) menuItemView.getTag(iconRes + 1000);
                if (badgeView != null) {
                    label = badgeView.getLabelContent();
                    imgUrl = badgeView.getLabelImgUrl();
                }
            }
            if (topBadgeContainer != null) {
                BarBadgeView topBadgeView =
                        (BarBadgeView) topBadgeContainer.getTag(iconRes + 10000);
                if (topBadgeView != null) {
                    label = topBadgeView.getLabelContent();
                    imgUrl = topBadgeView.getLabelImgUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.withTag(logTag).d("index=%s, buttonName=%s, label=%s, labelImg=%s", index, buttonName, label, imgUrl);
        if (TextUtils.isEmpty(label) && TextUtils.isEmpty(imgUrl)) {
            return;
        }
        MainTrackingHelper.trackBottomNavLabel(index, buttonName, label, imgUrl);
    }

    /**
     * 处理新用户登录
     */
    private void handleNewUserLogin() {
        LogHelper.withTag("HomePreloadService").d("MainFragment handlerNewUserLogin 跳转登录!");
        // force is the guide_login preference. When it is set, requestPushPermission skips the
        // new-user check and may prompt.
        boolean showLogin = SharePreferenceManager.getInstance(getHostActivity()).getBooleanWithDefault("guide_login", false);
        if (!showLogin) {
            requestPushPermission(false);
        } else {
            requestPushPermission(true);
        }
        // The login guide is requested after the permission work is scheduled, with the startup
        // scene and the permission-guide source.
        NUHandler.getInstance().handleLoginGuide(getHostActivity(), "startup", UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE);
    }

    /**
     * Tab 点击埋点
     */
    private void trackTabClick(int previousTab,
                               int nextTab,
                               String label,
                               String isFirstTabDialog,
                               String badgeContent,
                               String badgeUrl,
                               String imageUrl) {
        // pos and page describe the tab being left. Three fragment classes map to fixed names by
        // simple class name; any other uses its page name for pos and its page key for page.
        String pos = "app_index";
        String page = "";
        try {
            ExpandFragment pFrag = (ExpandFragment) fragments.get(previousTab);
            String pageName = pFrag.getPageName();
            try {
                page = pFrag.getPageKey();
                if ("HomeComplexFragment".equals(pFrag.getClass().getSimpleName())) {
                    page = TabManager.isNativeHome ? "app_index_native" : "app_index";
                } else if ("H5SaleFragment".equals(pFrag.getClass().getSimpleName())) {

                    pos = "c2c-sell_index";
                    page = "c2c-sell_index-v3";
                } else if ("H5CollcetFragment".equals(pFrag.getClass().getSimpleName())) {

                    pos = "new_collect";
                    page = "new_collect_2";
                } else {
                    pos = pageName;
                }
            } catch (Exception e) {
                pos = pageName;
            }
        } catch (Exception e) {
            // An invalid previous index or a fragment that is not an ExpandFragment leaves pos and
            // page empty.
            pos = "";
        }

        // 记录Tab点击日志
        try {
            // A page mti for the tapped tab is recorded under its page key, built from bottom_nav,
            // button and the index. Failures are dropped silently.
            ExpandFragment expandFragments = (ExpandFragment) fragments.get(nextTab);
            String pagekey = expandFragments.getPageKey();
            String pmti = MtiTrackCarExchangeConfig.buildPageMti(pagekey, "bottom_nav", "button", String.valueOf(nextTab));
            TkPMtiRecordInstance.getInstance().putRecord(pagekey, pmti);
        } catch (Exception e) {
        }
        MainTrackingHelper.trackBottomNavShow(pos, page, nextTab, label, isFirstTabDialog, currentTabIndex, badgeContent, badgeUrl, imageUrl);
    }

    /**
     * 处理首页可见事件
     */
    private void handleHomeViewShown() {
        // Marks the H5 home as loaded and releases a login guide that handleLandingLogin parked
        // earlier, only once.
        LogHelper.withTag("HomePreloadService").d("MainFragment HomeViewShowEvent 判断登录! showLoginAfterLoadFinish=" + loginPendingAfterLoad);
        isH5LoadFinished = true;
        if (loginPendingAfterLoad) {
            loginPendingAfterLoad = false;
            handleNewUserLogin();
        }
    }

    /**
     * 将结果分发给当前选中的 Tab
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!EmptyUtil.isEmpty(fragments)) {
            try {
                // The target is found through the selected item id's order, not currentTabIndex. A
                // failure, such as no item for that id, drops the result.
                int idx = bottomNavView.getSelectedItemId();
                MenuItem item = bottomNavView.getMenu().findItem(idx);
                int position = item.getOrder();
                fragments.get(position).onActivityResult(requestCode, resultCode, data);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    @NonNull
    public String getPageTitle() {
        // Fallback order: the current tab's page title, then its page key, then its page name,
        // then the base title. An invalid index or a non-ExpandFragment uses the base title.
        ExpandFragment current = null;
        try {
            current = (ExpandFragment) fragments.get(currentTabIndex);
        } catch (Exception ignore) {
        }
        if (null == current) {
            return super.getPageTitle();
        }

        if (!TextUtils.isEmpty(current.getPageTitle())) {
            return current.getPageTitle();
        }
        if (!TextUtils.isEmpty(current.getPageKey())) {
            return current.getPageKey();
        }
        if (!TextUtils.isEmpty(current.getPageName())) {
            return current.getPageName();
        }
        return super.getPageTitle();
    }

    public View getOverlayView() {
        return null;
    }

    public boolean isInterceptEnabled() {
        return false;
    }

    public boolean isTabIndexTwo() {
        // True only when the third tab (index 2) is current.
        return currentTabIndex == 2;
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // Each time the fragment becomes visible it applies a deferred first-tab selection, then
        // tries the pending intent, which still needs the banner gate.
        isVisible = visibility == View.VISIBLE;
        if (visibility == View.VISIBLE) {
            if (pendingSelectTab) {
                pendingSelectTab = false;
                selectFirstTabWithDelay();
            }
            LogHelper.withTag("HomePreloadService").d("MainFragment onVisibilityImpl = true!");
            executePendingIntent();

        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Pairs with unregister in releaseResources. The RN listener registration may throw, and
        // that is swallowed.
        EventBusService.getInstance().registerIfAbsent(this);
        try {
            Common.getService(IRNService.class).addBroadcastListener(broadcastListener);
        } catch (Throwable tr) {
        }
        Common.getService(CityService.class).showPopCityDialog(getHostActivity());
        // mainViewModel is created last; notifyFragmentSelected and several event handlers
        // dereference it.
        Common.getService(HybridService.class).initActivity(getHostActivity());

        // 初始化ViewModel
        mainViewModel = getViewModelProvider().get(MainViewModel.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_optimized, container, false);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Undoes the registrations made in readArguments, using the same broadcastListener object.
        EventBusService.getInstance().unregister(this);
        try {
            Common.getService(IRNService.class).removeBroadcastListener(broadcastListener);
        } catch (Throwable tr) {
        }
        Common.getService(CityService.class).showSwitchCityDialog(getHostActivity());
        Common.getService(HybridService.class).bindActivity(getHostActivity());
    }

    public void onAdBannerFinished() {
        // Marks the fullscreen ad as closed on the bus with {"isShow":0} and turns off preload and
        // home visibility in HomePreloadService.
        Common.getService(HomePreloadService.class).setPreloadEnabled(false);
        Map<String, Integer> args = new HashMap<>();
        args.put("isShow", 0);
        Common.getService(ICHDBusService.class).dispatchEvent("gzFullscreenAdShow", com.torsavex.beetle.mp.bsl.utils.JsonUtil.toJson(args));

        Common.getService(HomePreloadService.class).setHomeVisible(false);
        LogHelper.withTag("HomePreloadService").d("MainFragment adBannerFinish!");

        // Setting the flag notifies the callbacks waiting on isBannerFinished synchronously, such
        // as the landing-page and home-view-shown handlers, before the lines below run.
        isBannerFinished.set(true);
        Common.getService(TabInfoService.class).onBannerFinished();
        EventBusService.getInstance().register(new MainBannerFinishEvent());
        // The password dialog is requested only on this fragment's first banner finish, and errors
        // are ignored.
        if (isFirstAppStart) {
            isFirstAppStart = false;
            try {
                LogHelper.withTag("HomePreloadService").d("MainFragment App启动获取一次口令!");
                Common.getService(ICopyPasswordService.class).showPasswordDialog(getHostActivity());
            } catch (Exception e) {
            }
        }
        // Lazy work runs 50 ms later. A pending switch-tab intent is replayed now that the gate is
        // open.
        ThreadManager.postOnUiDelayed(() -> onLazyLoadViews(), 50);
        executePendingIntent();
    }

    public void finishLoginPages() {
        // Finishes every open activity whose simple class name is QuickLoginActivity or
        // LoginActivity, and clears login data once for each one finished.
        List<Activity> lists = ActivityHelper.getInstance().getActivities();
        if (EmptyUtil.isEmpty(lists)) {
            return;
        }
        for (Activity activity : lists) {
            if (activity == null) {
                continue;
            }

            String className = activity.getClass().getSimpleName();

            if ("QuickLoginActivity".equals(className)
                    || "LoginActivity".equals(className)) {
                activity.finish();
                Common.getService(UserService.class).clearLoginData();
            }
        }
    }

    public void onAuxViewBound(View auxView) {

    }

    /**
     * 刷新 Tab 图标
     */
    public void refreshTabIcons() {
        try {
            // Reapplies only sizes, not images, for every tab; a failure partway leaves later
            // items unchanged.
            ViewGroup menuView = getTabMenuView();
            for (int i = 0; i < fragments.size(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

                ImageView imageView = item.findViewById(com.google.android.material.R.id.icon);
                adjustTabIconSize(imageView, ((TabFragmentInterface) fragments.get(i)).getTabId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // Each resume reports the joined tab titles.
        trackTabsShown();
    }

    /**
     * 调整 Tab 图标大小
     */
    public void adjustTabIconSize(ImageView imageView, String tabId) {
        try {
            // Sizes: with no config, 32x26 dp; special tabs use their configured size, defaulting
            // to 52x52 dp; other tabs use the configured width and height in dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            GrowthService.LaunchConfigModel.TabButtonInfo tabInfo = TabManager.getTabButtonInfo(tabId);
            if (tabInfo == null) {
                layoutParams.height = ScreenUtil.dip2px(26);
                layoutParams.width = ScreenUtil.dip2px(32);
            } else if (tabInfo.tabType == 1) {
                // 特殊状态使用 specialImgWidth/specialImgHeight
                if (tabInfo.specialType != null) {
                    int width = tabInfo.specialType.specialImgWidth > 0
                            ? tabInfo.specialType.specialImgWidth : 52;
                    int height = tabInfo.specialType.specialImgHeight > 0
                            ? tabInfo.specialType.specialImgHeight : 52;
                    layoutParams.height = ScreenUtil.dip2px(height);
                    layoutParams.width = ScreenUtil.dip2px(width);
                }
            } else {
                layoutParams.height = ScreenUtil.dip2px(tabInfo.getImgHeight());
                layoutParams.width = ScreenUtil.dip2px(tabInfo.getImgWidth());
            }

            // A 6 dp top margin leaves room for the title. Tabs without a title sit at 0, but a
            // missing launch config forces 6 dp for every tab.
            if (tabInfo != null && !TextUtils.isEmpty(tabInfo.title)) {
                layoutParams.topMargin = ScreenUtil.dip2px(6);
            } else {
                layoutParams.topMargin = 0;
            }
            if (null == Common.getService(GrowthService.class).getLaunchConfig()) {
                layoutParams.topMargin = ScreenUtil.dip2px(6);
            }

            imageView.setLayoutParams(layoutParams);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    /**
     * 选择指定 Tab
     */
    public void selectTab(int position) {
        MenuItem menuItem = null;
        try {
            // An out-of-range position throws from getItem and is ignored. setSelectedItemId is
            // the programmatic path into the bar's selection handling, where the 200 ms debounce
            // in the selection listener still applies.
            menuItem = bottomNavView.getMenu().getItem(position);
        } catch (Exception ignore) {
        }

        if (menuItem == null) {
            return;
        }
        int id = menuItem.getItemId();
        bottomNavView.setSelectedItemId(id);
    }

    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        mainContainer = (RelativeLayout) findView(R.id.layout_main_container);
        bottomNavView = (BottomNavigationView) findView(R.id.nav_view);
        topBadgeContainer = (RelativeLayout) findView(R.id.ll_top_badge);
        tabGifContainer = (RelativeLayout) findView(R.id.ll_tab_gif);
        specialTabContainer = (RelativeLayout) findView(R.id.special_tab_container);
        specialImgContainer = (RelativeLayout) findView(R.id.special_img_container);

        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomNavView.getLayoutParams();

            // The SDK version comes as a string. A parse failure lands in the catch and leaves
            // every container at its inflated size.
            int androidSDK = Integer.parseInt(DeviceInfoManager.getInstance().getSdkVersion());
            // Full-screen devices on SDK 30 or later get a 70 dp bar; all others get 49 dp.
            if (DeviceUtil.isFullScreenDevice() && androidSDK >= 30) {
                params.height = ScreenUtil.dip2px(70);
            } else {
                params.height = ScreenUtil.dip2px(49);
            }
            bottomNavView.setLayoutParams(params);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) topBadgeContainer.getLayoutParams();
            // The top badges sit 5 dp less than the bar height from the bottom. Example: a 49 dp
            // bar gives a bottom margin of 44 dp.
            lp1.bottomMargin = params.height - ScreenUtil.dip2px(5);
            topBadgeContainer.setLayoutParams(lp1);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tabGifContainer.getLayoutParams();
            lp2.height = params.height;
            tabGifContainer.setLayoutParams(lp2);

            if (specialTabContainer != null) {
                RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) specialTabContainer.getLayoutParams();
                // The cover layer starts just above the bar, and the image layer matches the bar's
                // height.
                lp3.bottomMargin = params.height;
                specialTabContainer.setLayoutParams(lp3);
            }

            if (specialImgContainer != null) {
                RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) specialImgContainer.getLayoutParams();
                lp4.height = params.height;
                specialImgContainer.setLayoutParams(lp4);
            }

        } catch (Exception ignore) {

        }

        // 移除 BottomNavigationView 的 WindowInsets 监听
        bottomNavView.setOnApplyWindowInsetsListener(null);

        // initTabs must run before updateTabs, which reads the tabViews filled here.
        initTabs();

        updateTabs();

        // Reports a full app launch only once per process; see isFirstLaunch.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            AppLaunchProxy.getAppLaunch().reportAppFullLaunch();
        }
        // The tab GIF overlays are scheduled after the bar is styled. Each appears 4000 ms later.
        setupTabGifs();

        Common.getService(HomePreloadService.class).preloadHome();
        Common.getService(HomePreloadService.class).updateHomeData(Common.getService(GrowthService.class).isSzlmEnabled(), "home");

        // Registers the landing-page callback after the tabs exist, since its handler reads the
        // current tab index.
        Common.getService(GrowthService.class).addLandingPageCallback(landingPageCallback);


        // A stored app link is saved and the link service is then called with an empty link.
        String url = Common.getService(AppLinksService.class).getLastLink();
        if (!TextUtils.isEmpty(url)) {
            Common.getService(AppLinksService.class).saveLink(url);
            Common.getService(AppLinksService.class).openLink("");
        }
        Common.getService(IAppBadgeService.class).clearBadge();

        // 执行延迟的 Intent 处理
        if (pendingRunnable != null) {
            // A switch-tab intent that arrived before the tabs existed is retried now.
            pendingRunnable.run();
            pendingRunnable = null;
        }
        // 埋点
        trackMainShow();
    }

    /**
     * タブ引き継ぎ処理
     *
     * @param model タブ引き継ぎモデル
     */
    public void handleTabUndertake(GrowthService.TabUndertakeModel model) {
        // A null model or an empty tab id is ignored without setting isUndertakeHandled.
        if (model == null || TextUtils.isEmpty(model.undertakeTabId)) {
            return;
        }
        // 引き継ぎ処理が実行済みであることをマーク
        isUndertakeHandled = true;

        try {
            // Fragment初期化完了を確認
            if (!EmptyUtil.isEmpty(fragments)) {
                // undertakeTabIdに基づきタブインデックスを検索
                int tab = -1;
                for (int idx = 0; idx < fragments.size(); idx++) {
                    String tabKey = ((TabFragmentInterface) fragments.get(idx)).getTabId();
                    LogHelper.info("undertake tabKey=" + tabKey + ", undertakeTabId = " + model.undertakeTabId);
                    // The first fragment whose tab id equals undertakeTabId wins. If none matches,
                    // tab stays -1 and nothing is selected or recorded.
                    if (tabKey.equals(model.undertakeTabId)) {
                        tab = idx;
                        break;
                    }
                }
                LogHelper.info("undertake setTabUndertake tab ==" + tab);
                // 見つかった場合は選択して引き継ぎ情報を保存
                if (tab != -1) {
                    final int index = tab;
                    // UI描画完了後に選択処理を実行
                    bottomNavView.post(() -> selectUndertakeTab(index));
                    BarUndertakeUtil.recordUndertakeShow(model.undertakeTabId, model.alias);
                }
            } else {
                LogHelper.info("undertake setTabUndertake mFragments == null");
                // 遅延処理のためのモデルを保存
                this.undertakeModel = model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新 Tab 的动态 GIF
     */
    @SuppressLint("RestrictedApi")
    public void refreshTabGifs(int currentIndex) {
        // Only tabs whose config says isSelectedGif change. The selected one plays its GIF and the
        // others show their static unselected image. Non-GIF tabs keep whatever icon they have.
        try {
            ViewGroup menuView = getTabMenuView();
            for (int i = 0; i < fragments.size(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                ImageView imageView = item.findViewById(com.google.android.material.R.id.icon);
                GrowthService.LaunchConfigModel.TabButtonInfo tabInfo = TabManager.getTabButtonInfo(((TabFragmentInterface) fragments.get(i)).getTabId());
                if (i == currentIndex) {
                    boolean isGif = tabInfo != null && tabInfo.isSelectedGif();
                    if (isGif) {
                        // The selected GIF skips the memory cache and is set to loop once, so it
                        // plays from the start once on each selection.
                        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
                        Glide.with(Common.getInstance().getContext())
                                .asGif()
                                .load(tabInfo.selectedImgUrl)
                                .listener(new RequestListener<GifDrawable>() {
                                    @Override
                                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                        resource.setLoopCount(1);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .apply(requestOptions)
                                .into(imageView);
                    }
                } else {
                    boolean isGif = tabInfo != null && tabInfo.isSelectedGif();
                    if (isGif) {
                        Glide.with(Common.getInstance().getContext())
                                .load(tabInfo.unSelectedImgUrl)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .into(imageView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 更新特殊 Tab 选中状态（覆盖模式）
        updateSpecialTabSelected(currentIndex);
    }

    BottomNavigationMenuView getTabMenuView() {
        // Relies on the menu view being the bar's first child.
        return (BottomNavigationMenuView) bottomNavView.getChildAt(0);
    }

    /**
     * 获取当前选中的 Tab 索引
     */
    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    @Override
    public boolean onBackPressed() {
        // Back is handed to the current tab. With no valid current fragment, false is returned and
        // the host handles it.
        ExpandFragment current = null;
        try {
            current = (ExpandFragment) fragments.get(currentTabIndex);
        } catch (Exception ignore) {
        }
        if (null == current) {
            return false;
        }
        return current.onBackPressed();
    }

    /**
     * 配置变更时更新 UI
     */
    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Restyles the bar and reapplies navigation-bar padding to the root container after a
        // configuration change.
        updateTabs();

        View rootView = findView(R.id.root_container);
        HomeFoldUtils.applyNavBarPadding(getActivity(), rootView);
    }

    /* ============================ 事件监听 ============================ */

    /**
     * 收藏状态通知 RN
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionEvent event) {
        // Both this method and onEventMainThread(CollectionEvent) subscribe to CollectionEvent, so
        // each event reaches both.
        if (event == null) {
            return;
        }

        String clueId = event.mCarId;

        int state = event.mIsCollection ? 1 : 0; // 0取消收藏，1收藏
        String source = event.source;

        // Body sent to RN: clueId, state 1 for a collect or 0 for an uncollect, and source only
        // when it is non-empty.
        Map<String, Object> body = new HashMap<>();
        body.put("clueId", clueId);
        body.put("state", state);
        if (!TextUtils.isEmpty(source)) {
            body.put("source", source);
        }

        // The same body goes under both data and receiveData, with the action collectState.
        Map<String, Object> map = new HashMap<>();

        try {
            map.put("data", body);
            map.put("receiveData", body);
            map.put("action", "collectState");
        } catch (Exception ignore) {
        }
        Common.getService(IRNService.class).sendRnEventData("NotifyEvent", map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromNewBrand(ICHDBusService.CHDBusEvent event) {
        if (event == null) {
            return;
        }
        // Every bus event is passed to onGreyModeChanged with its name and data; the other
        // CHDBusEvent subscriber in this class also receives it.
        mainViewModel.onGreyModeChanged(event.eventName, event.eventData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabChangeBEvent event) {
        if (event == null) {
            return;
        }
        // On index 4 this posts a PageChangeEvent for index 0; on other tabs the event is ignored.
        if (getCurrentTabIndex() == 4) {
            EventBusService.getInstance().register(new PageChangeEvent(0));
        }
    }


    /**
     * 获取 H5 Fragment 接口
     *
     * @return H5 Fragment 接口实例，如果不存在则返回null
     */
    public HybridService.IH5FragmentAction getH5Fragment() {
        // Returns the first tab that implements IH5FragmentAction, in tab order, or null when none
        // does.
        if (!EmptyUtil.isEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof HybridService.IH5FragmentAction) {
                    return (HybridService.IH5FragmentAction) fragment;
                }
            }
        }
        return null;
    }

    /**
     * 获取 Tab 来源标记
     *
     * @param index Tab 索引
     * @return 来源标记
     */
    String getTabSourceTag(int index) {
        // Index 3 maps to "collect", index 4 to "my" and any other index to "". Used as the login
        // source for auto quick-login.
        switch (index) {
            case 3:
                return "collect";
            case 4:
                return "my";
            default:
                return "";
        }
    }

    /**
     * 获取 Fragment 对应的 TAB Menu ID
     */
    public int getTabMenuId(Fragment fragment) {
        // The id is the sum of the two hash codes, wrapping on int overflow. Example: tab id "ab"
        // (hash 97 * 31 + 98 = 3105) plus class name "C" (hash 67) gives 3172. The same tab and
        // class always give the same id, which lets rebuildTabs reuse destinations.
        return ((TabFragmentInterface) fragment).getTabId().hashCode() + fragment.getClass().getSimpleName().hashCode();
    }

    /**
     * 设置 Tab 动态 GIF
     */

    public void setupTabGifs() {
        // Old overlays are cleared first, so a repeated call does not stack GIF views.
        if (tabGifContainer != null) {
            tabGifContainer.removeAllViews();
        }
        GrowthService.LaunchConfigModel launchConfigModel = Common.getService(GrowthService.class).getLaunchConfig();

        if (launchConfigModel != null && !EmptyUtil.isEmpty(launchConfigModel.tabs)) {

            int n = launchConfigModel.tabs.size();
            for (int i = 0; i < n; i++) {
                final GrowthService.LaunchConfigModel.TabButtonInfo info = launchConfigModel.tabs.get(i);
                if (!info.hasTabGif()) {
                    continue;
                }
                try {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabGifContainer.getLayoutParams();
                    // Each overlay covers one tab slot: screen width divided by the number of
                    // config tabs, at the container's height.
                    final int tabWidth = ScreenUtil.getScreenWidth() / n;
                    final int tabHeight = lp.height;
                    int intrinsicWidth = ScreenUtil.dip2px(info.animationGifWidth);
                    int intrinsicHeight = ScreenUtil.dip2px(info.animationGifHeight);
                    final int position = i;

                    // BarGifUtil computes the fit and crop sizes from the slot size and the GIF's
                    // dp size converted to pixels.
                    final int showWidth = BarGifUtil.calcFitSize(tabWidth, tabHeight, intrinsicWidth, intrinsicHeight);
                    final int trimWidth = BarGifUtil.calcCropSize(tabWidth, tabHeight, intrinsicWidth, intrinsicHeight);
                    // Overlays are added 4000 ms later. Tapping one selects the tab at its
                    // position through selectTab.
                    ThreadManager.postOnUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BarGifView gifView = new BarGifView(getContext());
                            int left = position * tabWidth;
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(tabWidth, tabHeight);
                            lp.leftMargin = Math.max(0, left);
                            gifView.setLayoutParams(lp);
                            gifView.bindGif(info.tabAnimationGifUrl, showWidth, trimWidth, tabWidth, tabHeight, position);
                            gifView.logGifEvent(info.tabId, info.alias);
                            gifView.setClickListener(new BarGifView.onBarGifClickListener() {
                                @Override
                                public void onBarGifClick(int position) {
                                    selectTab(position);
                                }
                            });
                            tabGifContainer.addView(gifView);
                        }
                    }, 4000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * OpenApi调起App
     */
    public boolean handleOpenApi(@NonNull Intent intent) {
        // A non-empty action extra means the intent is not treated as an open-API call, and false
        // is returned.
        String tabName = intent.getStringExtra("action");
        LogHelper.info("OpenApi handleOpenApi action " + tabName);
        if (!TextUtils.isEmpty(tabName)) {
            return false;
        }
        // The URI comes from the intent data, or else from a string extra parsed as a URI. Neither
        // gives false.
        Uri uri = intent.getData();
        if (uri == null) {
            String url = intent.getStringExtra("NTeRQWvye18AkPd6G");
            if (!TextUtils.isEmpty(url)) {
                uri = Uri.parse(url);
            }
        }
        LogHelper.info("OpenApi handleOpenApi uri " + uri);
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            String fullUrl = uri.toString();
            // URLs lacking either the uriData marker or openapi/openTab open as a web page
            // unchanged. The rest have their uriData value extracted and opened.
            if (!fullUrl.contains("uriData") || !fullUrl.contains("openapi/openTab")) {// 跳转到 openWeb页面
                Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), uri.toString(), "", "");
            } else {
                // Example: "...openapi/openTab?uriData=a%2Fb&k=1" gives "uriData=a%2Fb&k=1", then
                // split on & and = gives "a%2Fb", and decoding gives "a/b". Without &, the prefix
                // is cut off instead.
                String uriData = fullUrl.substring(fullUrl.indexOf("uriData="));
                if (uriData.contains("&")) {
                    String[] splitDatas = uriData.split("&");
                    for (int i = 0; i < splitDatas.length; i++) {
                        if (splitDatas[i].contains("=")) {
                            String[] data = splitDatas[i].split("=");
                            if (TextUtils.equals(data[0], "uriData")) {
                                uriData = data[1];
                                break;
                            }
                        }
                    }
                } else {
                    uriData = uriData.substring("uriData=".length());
                }
                try {
                    uriData = URLDecoder.decode(uriData, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), uriData, "", "");
            }
            return true;
        }
        return false;
    }

    /**
     * 切换到指定 Tab 的 Intent 处理
     */
    public void handleSwitchTabIntent(Intent intent) {
        // targetTab defaults to -1 when the extra is absent, which takes the early return below.
        int targetTab = intent.getIntExtra("extra_target_tab", -1);
        String pmti = intent.getStringExtra("p_mti");

        // With no tabs, the intent is kept for executePendingIntent and also for the
        // pendingRunnable that initViews2 runs.
        if (fragments.isEmpty()) {
            this.pendingIntent = intent;
        }
        LogHelper.error(logTag + "OpenApi mFragments " + fragments.size() + " targetTab " + targetTab);
        // An out-of-range index with tabs present is dropped without any retry.
        if (targetTab < 0 || targetTab >= fragments.size()) {
            if (fragments.isEmpty()) {
                pendingRunnable = () -> handlePendingIntent(intent);
            }
            return;
        }

        // Sub-fragments are removed before the target tab handles the intent. The selection and
        // report follow 300 ms later.
        removeAllSubFragments();
        tabFragments.get(tabIds.get(targetTab)).handleIntent(intent);
        ThreadManager.postOnUiDelayed(() -> reportOpenTab(targetTab, pmti), 300);

        // 播放中直播间重新启动
        String playRoomType = Common.getService(LiveWatchService.class).getRoomType();
        boolean isShowing = Common.getService(LiveWatchService.class).isFloatWindowShowing();
        boolean rtcActivityOpen = GzActivityHelper.getInstance().isRtcActivityOpen();
        // If a live room is playing but neither its activity nor its float window is showing, it
        // is entered again with its room type and URL.
        if (!TextUtils.isEmpty(playRoomType) && !rtcActivityOpen) {
            if (!isShowing) {

                Common.getInstance();
                String imUserId = Common.getService(LiveWatchService.class).getClueId();
                Common.getInstance();
                String url = Common.getService(LiveWatchService.class).getLiveRoomUrl();
                Common.getInstance();
                Common.getService(LiveWatchService.class).enterLiveRoom(getHostActivity(),
                        "", "", playRoomType,
                        imUserId, url, "", "", false, null);
            }
        }
    }

    /* ============================ 事件处理方法 ============================ */


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // Logout restores the bar and top badges, which tab_show_status may have hidden, then
        // resets growth state, the tracking session, AB configs, feedback and the app badge.
        bottomNavView.setVisibility(View.VISIBLE);
        if (topBadgeContainer != null) {
            topBadgeContainer.clearAnimation();
            topBadgeContainer.setVisibility(View.VISIBLE);
        }
        Common.getService(GrowthService.class).resetState();
        Common.getService(ITrackingService.class).startSession();
        Common.getService(IABService.class).refresh();
        Common.getService(PageAbService.class).refreshAbConfig();
        Common.getService(FeedBackService.class).loadFeedBack("buy_list_feedback");

        Common.getService(IAppBadgeService.class).resetBadge();
    }

    /**
     * 处理取消登录事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        // Cancelling the permission-guide login still prompts for push for new users, with force
        // set.
        if (null != event && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE) {
            boolean isNewUserType = Common.getService(TabInfoService.class).isNewUserType();
            if (isNewUserType) {
                requestPushPermission(true);
            }
        }
        // A cancelled auto quick-login restarts its 24-hour throttle. A cancelled permission-guide
        // or new-user auto-pop login makes the copy-password dialog visible.
        if (null != event && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_AUTO_SHOW_QUICK) {
            SharePreferenceManager.getInstance(getContext())
                    .putLong3("auto_show_login_", System.currentTimeMillis());
        } else if (null != event) {
            if (event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE ||
                    event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_NEW_USER_AUTO_POP) {
                Common.getService(ICopyPasswordService.class).setDialogVisible(getHostActivity(), true);
            }
        }
    }

    /**
     * 处理复制密码对话框显示事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICopyPasswordService.DialogShowEvent event) {
        // Closes any open login pages before showing the login stay dialog.
        finishLoginPages();
        Common.getService(UserService.class).showLoginStayDialog();
    }

    /**
     * 登录事件处理
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // Login resets growth state first. Source-specific handling then follows, and the AB,
        // tracking and feedback refreshes run last.
        Common.getService(GrowthService.class).resetState();
        if (null != event && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE) {
            boolean isNewUserType = Common.getService(TabInfoService.class).isNewUserType();
            if (isNewUserType) {
                requestPushPermission(true);
            }
        }
        // An auto quick-login stamps the throttle time. A message-list login opens the msg_link
        // extra when present. A permission-guide or new-user auto-pop login makes the
        // copy-password dialog visible.
        if (null != event && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_AUTO_SHOW_QUICK) {
            SharePreferenceManager.getInstance(getContext())
                    .putLong3("auto_show_login_", System.currentTimeMillis());
        } else if (null != event && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_MSG_LIST) {
            Map ext = event.extra;
            if (!EmptyUtil.isMapEmpty(ext) && ext.get("msg_link") != null) {
                String url = ext.get("msg_link").toString();
                // open
                Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), url, "", "");
            }
        } else if (null != event) {
            if (event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_PERMISSION_GUIDE ||
                    event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_NEW_USER_AUTO_POP) {
                Common.getService(ICopyPasswordService.class).setDialogVisible(getHostActivity(), true);
            }
        }
        Common.getService(IABService.class).refresh();
        Common.getService(PageAbService.class).refreshAbConfig();
        Common.getService(ITrackingService.class).startSession();
        Common.getService(FeedBackService.class).loadFeedBack("buy_list_feedback");
    }

    /**
     * 处理IM注册事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.ImRegisterEvent event) {
        // After 500 ms, the message-center badge is refreshed if that tab exists.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (Common.getService(TabInfoService.class).hasMessageCenterTab()) {
                    Common.getService(TabInfoService.class).updateTabDecoration(TabInfoService.REAL_EXPID_MESSAGECENTER);
                }
            }
        }, 500);
    }

    /**
     * 处理首页加载完成事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeLoadFinishedEvent event) {
        // Runs once. Later events or c1HomeReady broadcasts return here.
        if (isHomeLoadFinished) {
            return;
        }

        isHomeLoadFinished = true;

        Common.getService(GrowthService.class).refreshChannel();

        // APP 启动相关处理
        initAppStartAction();

        // H5SaleFragment相关处理
        preloadH5SaleFragment();
    }

    /**
     * 处理首页可见事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeViewShowEvent event) {
        // Waits for the banner gate the same way onLandingPageResult does, with a callback that
        // removes itself after the first true.
        if (isBannerFinished.get()) {
            handleHomeViewShown();
        } else {
            isBannerFinished.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ObservableBoolean b = (ObservableBoolean) sender;
                    if (b.get()) {
                        b.removeOnPropertyChangedCallback(this);
                        handleHomeViewShown();
                    }
                }
            });
        }
    }

    /**
     * 广播事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BroadcatAllWebviewEvent event) {
        if (null == event || null == event.mInfoJson) {
            return;
        }

        // Only the checkPopup action with both popScene and page set triggers the city popup.
        String extra = event.mInfoJson.optString("action");
        String popsId = event.mInfoJson.optString("page");
        String popScene = event.mInfoJson.optString("popScene");
        int delayTime = event.mInfoJson.optInt("delayTime");
        if ("checkPopup".equals(extra) && !TextUtils.isEmpty(popScene) && !TextUtils.isEmpty(popsId)) {
            // The delay is the sent delayTime plus 2000 ms when Build.MANUFACTURER matches the
            // checked name ignoring case, or 700 ms for every other device.
            boolean isHuaWei = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
            int huaweiDelay = isHuaWei ? 2000 : 700;
            ThreadManager.postOnUiDelayed(() -> triggerCityPopup(popScene, popsId), delayTime + huaweiDelay);
        }
    }

    /**
     * The last plate-city dialog shown, kept so a new event is ignored while it is still showing.
     */
    private Dialog cityDialog;

    /**
     * 显示板块城市切换弹窗
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowPlateCityDialogEvent event) {
        if (null != cityDialog && cityDialog.isShowing()) {
            return;
        }

        // Needs a popup template with a title, and an activity that Common reports as current.
        // Otherwise nothing is shown.
        if (null != event && null != event.plateCityPopupModel && null != event.plateCityPopupModel.popupTemplate && !TextUtils.isEmpty(event.plateCityPopupModel.popupTemplate.title)) {

            CityService.PlateCityPopupModel plateCityPopupModel = event.plateCityPopupModel;
            CityService.PopupTemplate.CityButtonModel right = plateCityPopupModel.popupTemplate.confirmBtn;
            CityService.PopupTemplate.CityButtonModel left = plateCityPopupModel.popupTemplate.closeBtn;

            Activity activity = Common.getInstance().getCurrentActivity();
            if (null != activity) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(activity)
                        .setType(2)
                        .setTitle(plateCityPopupModel.popupTemplate.title)
                        .setMessage(plateCityPopupModel.popupTemplate.subTitle)
                        .setTitleHidden(false)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);

                // Button labels fall back to the built-in switch and cancel texts when the config
                // name is empty.
                String okTxt = null != right && !TextUtils.isEmpty(right.name) ? right.name : "切换";
                String cancelTxt = null != left && !TextUtils.isEmpty(left.name) ? left.name : "取消";
                cityDialog = builder
                        .setConfirmButton(okTxt, v -> onConfirmCityClick(right, plateCityPopupModel, v))
                        .setCancelButton(cancelTxt, v -> onCloseCityClick(left, plateCityPopupModel, v))
                        .show();
                cityDialog.show();
                TrackUtil.trackFlowVideoExposure(plateCityPopupModel.popupTemplate.tracking);
                Common.getService(CityService.class).showPlateCityPopup(plateCityPopupModel);
            }
        }
    }

    /**
     * 处理城市切换事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        Common.getService(PageAbService.class).refreshAbConfig();

        // Logged-in users have the location city saved with their token. The little-car dialog is
        // dismissed in any case.
        if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
            Common.getService(CityService.class).saveCityInfo(Common.getService(UserService.class).getUserData().token, Common.getService(CityService.class).getLocationCityName());
        }
        mainViewModel.dismissLittleCarDialog();
        if (null != event && ("select_city".equals(event.source) || "search_city".equals(event.source))) {
            // select_city saves the choice at once, search_city after 1000 ms. Other sources save
            // nothing.
            ThreadManager.postOnUiDelayed(() -> notifyCitySwitch(event), "search_city".equals(event.source) ? 1000 : 0);
        }
    }

    /**
     * 处理选择城市事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.SelectCityChangeEvent event) {
        // Any select-city change resets growth state.
        Common.getService(GrowthService.class).resetState();
    }

    /**
     * 处理小车弹窗显示事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowLittleCarDialogEvent event) {
        // The little-car dialog is shown only when the event carries a popup model.
        if (null != event && null != event.plateCityPopupModel) {
            mainViewModel.showLittleCarDialog(event);
        }
    }

    /**
     * 处理Tab装饰更新事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabInfoService.TabDecorationUpdateEvent event) {
        // A null decoration list is ignored. Otherwise every top badge is removed first, and each
        // decoration is then applied and its label tracked.
        if (event.decorations == null) {
            return;
        }
        if (topBadgeContainer != null) {
            topBadgeContainer.removeAllViews();
        }
        for (TabInfoService.TabDecoration decoration : event.decorations) {

            com.torsavex.awesome.common.base.LogHelper.tag(logTag).d(decoration.toString());
            applyTabDecoration(decoration);
            trackTabLabel(decoration.tabId);
        }
    }

    /**
     * 处理主Tab状态事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        if (event == null) {
            return;
        }
        // Only tab_show_status events change visibility. Hiding the bar also hides badges and
        // special layers and discards the GIF overlays, which are not rebuilt when the bar is
        // shown again.
        if ("tab_show_status".equals(event.type)) {
            bottomNavView.setVisibility(event.isShowTab ? View.VISIBLE : View.GONE);
            if (topBadgeContainer != null) {
                topBadgeContainer.clearAnimation();
                topBadgeContainer.setVisibility(event.isShowTab ? View.VISIBLE : View.GONE);
            }
            if (specialTabContainer != null) {
                specialTabContainer.setVisibility(event.isShowTab ? View.VISIBLE : View.GONE);
            }
            if (specialImgContainer != null) {
                specialImgContainer.setVisibility(event.isShowTab ? View.VISIBLE : View.GONE);
            }
            if (!event.isShowTab && tabGifContainer != null) {
                tabGifContainer.removeAllViews();
            }
        }
    }

    /**
     * 收藏事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        // Shows the notify tip when asked, refreshes the collection tab badge, then forwards the
        // change to the bus.
        if (event.isDoSthNotifyTip) {
            showNotifyPermission(event.mSceneType);
        }
        if (Common.getService(TabInfoService.class).hasCollectionTab()) {
            Common.getService(TabInfoService.class).updateTabDecoration(TabInfoService.REAL_EXPID_COLLECTION);
        }
        reportCollectionEvent(event);
    }

    /**
     * 接收 CHDBus 事件，处理收藏车辆事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICHDBusService.CHDBusEvent event) {
        if (event == null) {
            return;
        }
        String eventName = event.eventName;
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Only the collect-car event is handled here; onEventFromNewBrand sees every bus event as
        // well.
        if (eventName.equals(CollectCarBusModel.KEY_EVENT_NAME_COLLECT_CAR)) {
            onCollectCarData(event.eventData);
        }
    }

    /**
     * 处理回到首页底导事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackToHomeTabEvent event) {
        // Always selects the first tab.
        selectTab(0);
    }

    /**
     * 显示动态化弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.ShowDynamizationDialogEvent event) {
        mainViewModel.showDynamizationDialog(event);
    }

    /**
     * 引导弹窗事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WaresServices.GuideDialogEvent event) {
        Common.getService(WaresServices.class).postGuideDialogEvent(event);
    }

    /**
     * 身份切换事件
     * 动画翻转到 90° 时（看不见正面），切换角色配置
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabInfoService.IdentitySwitchEvent event) {
        // Nothing happens when the user service's phone number already equals event.role.
        // Otherwise the token is set, the GIF overlays are cleared and the container flips, with
        // the channel switch run from the flip callback.
        if (TextUtils.equals(Common.getService(IUserService.class).getPhoneNumber(), event.role)) {
            return;
        }
        Common.getService(IUserService.class).setToken(event.role);
        if (tabGifContainer != null) {
            tabGifContainer.removeAllViews();
        }
        if (mainContainer != null) {
            FlipAnimationHelper.flipView(
                    mainContainer,
                    () -> applyIdentitySwitch(event)
            );
        }
    }

    /**
     * 监听 H5 容器广播事件
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IHybridService.BroadcastAllContainerEvent event) {
        // H5 containers send the same c1HomeReady action as RN broadcasts.
        onHomeReadyAction(event.action);
    }

    /**
     * 监听气泡展示事件，显示或隐藏底栏遮罩
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopWindowEvent event) {
        if (event == null) {
            return;
        }
        // The mask is created once and cached as a tag on the bar, then only shown or hidden.
        View popWindowView = (View) bottomNavView.getTag(R.id.nav_view_pop_window);

        if (event.isShow) {
            if (popWindowView != null) {
                popWindowView.setVisibility(View.VISIBLE);
            } else {
                View maskView = new View(getHostActivity());
                // Semi-transparent black mask, alpha 0x67 (about 40 percent), filling the bar.
                maskView.setBackgroundColor(Color.parseColor("#67000000"));
                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(-1, -1);
                bottomNavView.addView(maskView, layoutParam);
                bottomNavView.setTag(R.id.nav_view_pop_window, maskView);
            }
        } else {
            if (popWindowView != null) {
                popWindowView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 栏位布置变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrowthService.LaunchConfigChangeEvent event) {
        try {
            // Hands the config change and the current tab map to TabManager; errors are logged
            // only.
            TabManager.onLaunchConfigChanged(tabFragments, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab 重建事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrowthService.ReInitTabEvent event) {
        try {
            // Before rebuilding, the message TextView (tag key icon res), the bottom badge (+1000)
            // and the top badge (+10000) of each tab are cleared.
            for (int i = 0; i < tabIds.size(); i++) {
                String id = tabIds.get(i);
                BottomNavigationItemView item = tabViews.get(id);
                int index = tabFragments.get(id).getTabIconRes();
                if (item != null) {
                    TextView msgView = (TextView) item.getTag(index);
                    if (msgView != null) {
                        msgView.setText("");
                        msgView.setVisibility(View.GONE);
                    }
                    BarBadgeView badgeView = (BarBadgeView) item.getTag(index + 1000);
                    if (badgeView != null) {
                        badgeView.setData(null);
                    }
                }
                if (topBadgeContainer != null) {
                    BarBadgeView topBadgeView = (BarBadgeView) topBadgeContainer.getTag(index + 10000);
                    if (topBadgeView != null) {
                        topBadgeView.setData(null);
                    }
                }
            }
            // Decorations are requested again 300 ms after the rebuild, once tabViews holds the
            // rebound items.
            rebuildTabs();
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    Common.getService(TabInfoService.class).refreshTabDecorations("");
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab 更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrowthService.ReUpdateTabEvent event) {
        // Restyles the tabs and replays the GIF state for the current selection.
        updateTabs();
        refreshTabGifs(currentTabIndex);
    }

    /**
     * IM 消息状态刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.RefreshMessageCenterEvent event) {
        // Refreshes the message-center badge if that tab exists, then tells the bus that an IM
        // message arrived.
        if (Common.getService(TabInfoService.class).hasMessageCenterTab()) {
            Common.getService(TabInfoService.class).updateTabDecoration(TabInfoService.REAL_EXPID_MESSAGECENTER);
        }
        Common.getService(ICHDBusService.class).dispatchEvent("im_receive_message", "");
    }
}
