/*
 * Hosts the bottom-tab home screen. setupTabs builds five tab fragments from ARouter routes and
 * adds each one to a new NavGraph on the cached nav host. For each tab it also adds a bottom-menu
 * item whose order equals the tab index. A tab selection is debounced, broadcast, and handled by
 * onTabSelected, which updates currentTabIndex, bubble records and click tracking; navigation
 * follows a short delay later. updateTabs restyles titles, icons, label colors, background and
 * badges from global configuration, and reruns on config events and configuration changes.
 * EventBus registration in safeCreate and unregistration in safeDestroy bracket every event
 * handler, and intents that arrive before the tabs exist are parked in pendingIntent and replayed
 * once the fragment becomes visible.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.messagecenter.MessageCenterManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.reflect.ReflectUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.ab.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.BackToHomeTabEvent;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.event.GlobalConfigEvent;
import com.torsavex.cylavik.bls.common.event.HomeLoadFinishedEvent;
import com.torsavex.cylavik.bls.common.event.HomePageTabChangeBEvent;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.event.PageChangeEvent;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.CommonMonitorTrack;
import com.torsavex.cylavik.bls.common.ui.CachedFragmentNavigator;
import com.torsavex.cylavik.bls.common.ui.CachedNavHostFragment;
import com.torsavex.cylavik.bls.common.ui.PopWindowEvent;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.utils.DisplayUtil;
import com.torsavex.cylavik.mp.api.ClipWindowService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.HybridService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.event.HomePageJPushChangeEvent;
import com.oblalor.android.haoche_c.ui.main.utils.ImageFileLoader;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.service.TabInfoService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab positions are fixed by setupTabs: 0 home, 1 buy, 2 sell H5, 3 favorites, 4 mine. Several
 * methods (onBackPressed, getTabTrackName, handleLandingPage, onTabSelected, the
 * HomePageTabChangeBEvent handler) compare against these indexes directly, so reordering tabs
 * means updating them too.
 */
public class OptimizedMainFragment extends BaseUiFragment implements IMainFragment {
    private static final String LOG_TAG = OptimizedMainFragment.class.getSimpleName();

    /**
     * Tab fragments in menu order. An index here equals the MenuItem order and the child index in
     * the menu view, which selection, back handling and onActivityResult all rely on.
     */
    private final ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Maps tab index to tab key, filled in setupTabs from each fragment's getTabKey.
     */
    private final SparseArray<String> tabKeys = new SparseArray<>();
    /**
     * Maps tab key to tab fragment. updateBadge and onTabSelected look tabs up by key, so literal
     * keys such as "favorites" must match what the fragments return.
     */
    private final Map<String, TabFragmentInterface> tabFragmentMap = new ArrayMap<>();
    /**
     * Maps tab key to its menu item view, filled after the menu views exist; badges are attached
     * to these views.
     */
    private final Map<String, BottomNavigationItemView> tabItemViews = new ArrayMap<>();
    // tab 的切换时间，用于防抖
    private long lastTabSwitchTime = -1L;
    // 当前 tab 的索引
    private int currentTabIndex;
    private Intent pendingIntent; // 底tab容器没有创建完成，open_api参数暂存

    BottomNavigationView bottomNavView; // 底 tab 容器

    /**
     * 落地页回调
     */
    private GrowthService.OnLandingPageCallback landingPageCallback = (state, url) -> handleLandingPage(state, url);

    /**
     * Does nothing unless state is true. With an empty URL, the first-launch login guide path
     * runs. With a URL, the landing page opens only when the home tab (index 0) is current and
     * this fragment is visible. Otherwise only the notification permission check runs.
     */
    private void handleLandingPage(boolean state, String url) {
        if (state) {
            Log.e("growth_log",
                    "\u3010INFO\u3011[OptimizedMainFragment.OnLandingPageCallback()#callback] {url=" + url
                            + ", currentTab=" + getCurrentTab()
                            + ", isVisibility=" + (getVisibility2() == View.VISIBLE) + "}");

            if (TextUtils.isEmpty(url)) {
                showGuideLogin();
            } else if (getCurrentTab() == 0 && getVisibility2() == View.VISIBLE) {
                Common.getInstance().getService(GrowthService.class).openLandingPage(url);
                NotifyPermissionInstance.getInstance().checkNotifyPermission(getActivity());
            } else {
                NotifyPermissionInstance.getInstance().checkNotifyPermission(getActivity());
            }
        }
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Must pair with the unregister call in safeDestroy; every @Subscribe handler below
        // depends on this registration.
        EventBusService.getInstance().register(this);
        syncWebPlateCity(); // H5 页面切换城市后，同步到原生
    }

    /**
     * 同步 H5 页面保存的城市到原生
     */
    private void syncWebPlateCity() {
        // Acts only when the web page saved a city id that differs from the native LBS city. The
        // name and domain are read from the same preferences, then the web side is told to refresh
        // with the new city.
        final String cityId = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getString("webPlateCityId");
        if (!TextUtils.isEmpty(cityId) && !TextUtils.equals(Common.getInstance().getService(LbsService.class).getCityId(), cityId)) {
            final String cityName = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getString("webPlateCityName");
            final String cityDomain = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getString("webPlateCityDomain");
            Common.getInstance().getService(LbsService.class).setCity(cityId, cityName, cityDomain);
            Common.getInstance().getService(HybridService.class).refreshWebCity("", "", "", true);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the tab whose menu item is selected, using that item's order as
        // the index into tabFragments. Any exception on the way, such as a missing selected item,
        // is swallowed.
        if (!EmptyUtil.isEmpty(tabFragments)) {
            try {
                final int itemId = bottomNavView.getSelectedItemId();
                int index = bottomNavView.getMenu().findItem(itemId).getOrder();
                tabFragments.get(index).onActivityResult(requestCode, resultCode, data);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_optimized, container, false);
    }

    @Override
    public void safeViewCreated(final View view, final Bundle savedInstanceState) {
        bottomNavView = (BottomNavigationView) view.findViewById(R.id.nav_view);
        // Notch Screen Tab Height Effect
        // 适配刘海屏 tab 高度
        bottomNavView.setMinimumHeight(ScreenUtil.dp2px(NotchScreenUtil.isNotchScreen() ? 60 : 49));
        // setupTabs must run before updateTabs, because updateTabs indexes tabFragments and the
        // menu child views that setupTabs creates.
        setupTabs();
        updateTabs();
        // The clipboard refresh is posted 50 ms later instead of running inline during view
        // creation.
        ThreadManager.postDelayed(() -> refreshClipWindow(), 50);
        // The result comes back through landingPageCallback into handleLandingPage.
        Common.getInstance().getService(GrowthService.class).requestLandingPage(landingPageCallback);
    }
    @Override
    protected void onVisibility(final int visibility) {
        super.onVisibility(visibility);
        // Replays an intent that arrived before the tabs were built. Clearing it afterwards stops
        // it from running again on every later visibility change.
        if (visibility == View.VISIBLE && pendingIntent != null) {
            LogHelper.withTag(LOG_TAG).warn(LOG_TAG + "OpenApi re execute");
            onNewIntent(pendingIntent);
            pendingIntent = null;
        }
    }

    /**
     * 刷新一下剪切板信息
     */
    private void refreshClipWindow() {
        // Clipboard handling is enabled first; the clipboard window is then hidden whenever clip
        // content is present.
        Common.getInstance().getService(ClipWindowService.class).setClipEnabled(true);
        if (!TextUtils.isEmpty(Common.getInstance().getService(ClipWindowService.class).getClipContent())) {
            Common.getInstance().getService(ClipWindowService.class).hideClipWindow(getActivity());
        }
    }

    private void postJPushChange(boolean canPush) {
        // 仅在已登录时发送
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            // The event carries only the canPush flag for subscribers.
            HomePageJPushChangeEvent homePageJPushChangeEvent = new HomePageJPushChangeEvent();
            homePageJPushChangeEvent.canPush = canPush;
            EventBusService.getInstance().post(homePageJPushChangeEvent);
        }
    }

    @Override
    public void setHeaderView(View view) {
        // Setting a header view only posts canPush=false to subscribers, and only for a logged-in
        // user; the view argument is not used.
        postJPushChange(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GlobalConfigEvent event) {
        // Global config changed, so titles, icons, colors, background and bubbles are reapplied.
        updateTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabChangeBEvent event) {
        // When this event arrives while tab 4 is current, PageChangeEvent(0) is posted; the
        // selected tab itself is not switched here.
        if (event != null && getCurrentTab() == 4) {
            EventBusService.getInstance().post(new PageChangeEvent(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        // Empty text hides the favorites counter badge (type 1) if one exists.
        updateBadge(1, "favorites", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent event) {
        // Null events and sources other than these three fall through with no action.
        if (event != null && event.loginFrom == UserService.LoginSourceConfig.STARTUP_GUIDE) {
            NotifyPermissionInstance.getInstance().checkNotifyPermission(getActivity());
        } else if (event != null && event.loginFrom == UserService.LoginSourceConfig.JS_BRIDGE) {
            // 此来源无需处理
        } else if (event != null && event.loginFrom == UserService.LoginSourceConfig.TAB_AUTO) {
            // Records the cancel time so that showAutoLogin waits more than a day before prompting
            // again.
            SharePreferenceManager.getInstance(getContext()).putLong2("auto_show_login_", System.currentTimeMillis());
        }
    }

    /**
     * 登录成功通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // Binds the message center to the newly logged-in user before any source-specific
        // follow-up runs.
        MessageCenterManager.getInstance().bindUser(Common.getInstance().getService(UserService.class).getUserInfo().userId);
        if (event != null && UserService.LoginSourceConfig.STARTUP_GUIDE == event.mLoginFrom) {
            NotifyPermissionInstance.getInstance().checkNotifyPermission(getActivity());
        } else if (event != null && event.mLoginFrom == UserService.LoginSourceConfig.TAB_AUTO) {
            SharePreferenceManager.getInstance(getContext()).putLong2("auto_show_login_", System.currentTimeMillis());
        } else if (event != null && event.mLoginFrom == UserService.LoginSourceConfig.MESSAGE_LINK) {
            // For message-link logins, the msg_link value in the extra map is opened through
            // OpenAPIService.
            Map map = event.extra;
            if (!EmptyUtil.isEmptyMap(map) && map.get("msg_link") != null) {
                String msgLinkUrl = map.get("msg_link").toString();
                Common.getInstance().getService(OpenAPIService.class).openNative(getActivity(), msgLinkUrl, "", "");
            }
        }
    }

    /**
     * 首页初始加载完回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeLoadFinishedEvent event) {
        // The growth flow is notified first, then the location permission check runs.
        Common.getInstance().getService(GrowthService.class).onHomeLoadFinished();
        checkLocationPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabInfoService.CollectionUpdateNumEvent message) {
        if (message != null) {
            LogHelper.info(LOG_TAG + "CollectionUpdateNumEvent " + message.num);
            // The count is passed as the badge text; an empty count or "0" hides the badge.
            updateBadge(1, "favorites", message.num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabStatusEvent event) {
        if (event == null) {
            return;
        }

        // Only the tab_show_status type toggles the bar. GONE also removes the bar's space from
        // the layout.
        if ("tab_show_status".equals(event.type)) {
            bottomNavView.setVisibility(event.isShowTab ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Works by position i, so tabFragments, the menu items and the menuView children must share
     * one order. A tab missing from the config map keeps its defaults. Any exception aborts the
     * rest of the update, including the background and bubble steps, and is only logged.
     */
    private void updateTabs() {
        LogHelper.info(LOG_TAG + " updateTabs");
        try {
            Map<String, ConfigureModel.TabItem> tabItemModels = GlobleConfigService.getInstance().getTabs();
            if (!EmptyUtil.isEmptyMap(tabItemModels)) {
                BottomNavigationMenuView menuView = getTabMenuView();
                for (int i = 0; i < tabFragments.size(); i++) {
                    ConfigureModel.TabItem item =
                            tabItemModels.get(((TabFragmentInterface) tabFragments.get(i)).getTabKey());
                    if (item != null) {
                        BottomNavigationItemView itemView =
                                (BottomNavigationItemView) menuView.getChildAt(i);
                        ImageView iconView =
                                itemView.findViewById(com.google.android.material.R.id.icon);
                        // Icon loading is delegated to LoadImgTask, given this tab's icon view and
                        // config item.
                        LoadImgTask task =
                                new LoadImgTask(getResources2(), null, iconView, item);
                        task.execute();
                        bottomNavView.getMenu().getItem(i).setTitle(item.mTitle);

                        TextView smallViewLabel =
                                itemView.findViewById(com.google.android.material.R.id.smallLabel);
                        TextView largeViewLabel =
                                itemView.findViewById(com.google.android.material.R.id.largeLabel);

                        // Color.parseColor throws on a malformed color string. That exception
                        // lands in the catch below and skips everything after this point.
                        final int unSelected = Color.parseColor(item.mUnselectedFontColor);
                        final int selected = Color.parseColor(item.mSelectedFontColor);

                        // ColorStateList takes the first state set that matches, so the empty set
                        // listed last is the fallback. Pressed, checked, selected or focused
                        // labels get the selected color; all others get the unselected one.
                        int[] colors =
                                new int[] { selected, selected, selected, selected, unSelected };
                        int[][] states =
                                new int[][] {
                                        new int[] { android.R.attr.state_pressed },
                                        new int[] { android.R.attr.state_checked },
                                        new int[] { android.R.attr.state_selected },
                                        new int[] { android.R.attr.state_focused },
                                        new int[] {}
                                };
                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        // Both label views get the same list, so the colors hold whichever label
                        // the item is currently showing.
                        smallViewLabel.setTextColor(colorStateList);
                        largeViewLabel.setTextColor(colorStateList);
                    }
                }
            }

            // load custom background image
            String tabBgUrl = GlobleConfigService.getInstance().getTabBgUrl();
            // The background image loads asynchronously and is applied through setBackgroundImage,
            // which ignores an empty path.
            if (!TextUtils.isEmpty(tabBgUrl)) {
                // set navigation bar background image
                ImageFileLoader.loadImage(tabBgUrl, (result) -> setBackgroundImage(result));
            }

            // TabBubble
            Map<String, ConfigureModel.Bubble.BubbleItem> map =
                    GlobleConfigService.getInstance().getBubbles();
            // loadMap holds the bubbles already recorded as seen; onTabSelected saves them.
            Map<String, ConfigureModel.Bubble.BubbleItem> loadMap =
                    GlobleConfigService.getInstance().loadBubbles();
            if (!EmptyUtil.isEmptyMap(map)) {
                for (String key : map.keySet()) {
                    ConfigureModel.Bubble.BubbleItem item = map.get(key);
                    if (item != null) {
                        // A bubble shows when nothing is recorded for its key or the recorded id
                        // differs. Example: config has home with mId 5 and the stored record has
                        // mId 4, so the badge is shown; with stored mId 5 it is skipped. A new id
                        // for the same tab therefore shows again.
                        if (EmptyUtil.isEmptyMap(loadMap) || loadMap.get(key) == null
                                || item.mId != loadMap.get(key).mId) {
                            // Type 0 marks a bubble badge, which onTabSelected removes when its
                            // tab is chosen.
                            updateBadge(0, key, item.mContent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.withTag(LOG_TAG).warn("OptimizedMainFragment " + e.getMessage());
        }
    }

    /**
     * 配置导航栏背景图
     *
     * @param path
     */
    private void setBackgroundImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The downloaded file path is decoded into a drawable that replaces the bar
            // background.
            bottomNavView.setBackground(Drawable.createFromPath(path));
        }
    }

    /**
     * Draws or hides a text badge on one tab. The badge TextView is cached on the item view as a
     * keyed tag, with the tab's icon resource id as key (setTag with a key needs a resource id).
     * One badge per tab is thus reused across calls. The badge view's plain tag stores the type,
     * so onTabSelected can tell bubbles (0) from counters (1). tabTag must be a key filled in
     * setupTabs.
     */
    private void updateBadge(int type, String tabTag, String text) {
        TabFragmentInterface fragment = tabFragmentMap.get(tabTag);
        BottomNavigationItemView itemView = tabItemViews.get(tabTag);
        int tagKey = fragment.getTabIconRes();
        TextView view = (TextView) itemView.getTag(tagKey);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is one tenth of the screen width plus 8dp; the top margin is 6dp.
        // Example: a 1080px-wide screen gives 108px plus the 8dp offset on the left.
        params.setMargins(
                DisplayUtil.getScreenWidth() / 10 + ScreenUtil.dp2px(8), ScreenUtil.dp2px(6), 0, 0);

        // Empty text and "0" both count as nothing to show, so a zero count hides the badge
        // instead of displaying 0.
        boolean needUpdate = !TextUtils.isEmpty(text) && !"0".equals(text);

        if (needUpdate) {
            if (view == null) {
                view = new TextView(getActivity());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                view.setGravity(Gravity.CENTER);
                view.setIncludeFontPadding(false);
                view.setTextColor(getContext().getColor(R.color.white));
                // The type is stored as the plain tag; onTabSelected casts it back to int and
                // removes only type 0 views.
                view.setTag(type);
                view.setMaxLines(1);
                view.setText(text);
                if (type == 0) {
                    view.setBackgroundResource(R.drawable.bg_bubble);
                } else if (type == 1) {
                    // A single character gets a fixed 12dp by 12dp box with no padding. Longer
                    // text wraps its content with 2dp horizontal and 1dp vertical padding, so the
                    // badge grows with the text.
                    if (text.length() == 1) {
                        params.height = ScreenUtil.dp2px(12);
                        params.width = ScreenUtil.dp2px(12);
                        view.setPadding(0, 0, 0, 0);
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view.setPadding(ScreenUtil.dp2px(2), ScreenUtil.dp2px(1), ScreenUtil.dp2px(2),
                                ScreenUtil.dp2px(1));
                    }
                    view.setBackgroundResource(R.drawable.unread_msg_red_point);
                }
                view.setLayoutParams(params);

                // The badge is added once and remembered under tagKey, so later calls restyle this
                // view instead of stacking new ones.
                itemView.addView(view);
                itemView.setTag(tagKey, view);
            } else {
                // An existing badge is restyled for the new type and text. Params are rebuilt on
                // every call, so margins and size follow the current text length.
                if (type == 0) {
                    view.setBackgroundResource(R.drawable.bg_bubble);
                } else if (type == 1) {
                    if (text.length() == 1) {
                        params.height = ScreenUtil.dp2px(12);
                        params.width = ScreenUtil.dp2px(12);
                        view.setPadding(0, 0, 0, 0);
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view.setPadding(ScreenUtil.dp2px(2), ScreenUtil.dp2px(1), ScreenUtil.dp2px(2),
                                ScreenUtil.dp2px(1));
                    }

                    view.setBackgroundResource(R.drawable.unread_msg_red_point);
                }
                view.setLayoutParams(params);
                view.setText(text);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            // The badge is hidden rather than removed, so the cached view is reused by the next
            // non-empty update.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tab styling is reapplied after a configuration change because colors and images come
        // from config, not from layout resources.
        updateTabs();
    }

    /**
     * 交给当前 tab 处理 back 事件
     *
     * @return true，当前 tab 已处理；false，未处理
     */
    @Override
    public boolean interceptBackPressed() {
        // Delegates back handling to the current tab's fragment. An out-of-range index or failed
        // cast is caught and treated as not handled.
        ExpandFragment fragment = null;
        try {
            fragment = (ExpandFragment) tabFragments.get(currentTabIndex);
        } catch (Exception ignored) {
        }
        if (fragment == null) {
            return false;
        }
        return fragment.interceptBackPressed();
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // Pairs with the register call in safeCreate.
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Rebuilds everything from scratch. All tab collections and the menu are cleared first, so a
     * repeated call does not duplicate tabs. Expects a CachedNavHostFragment already attached
     * under the tag nav_host_fragment. Every tab fragment must implement TabFragmentInterface,
     * since its key, title and icon are read through casts.
     */
    private void setupTabs() {
        tabFragments.clear();
        tabFragmentMap.clear();
        tabKeys.clear();
        tabItemViews.clear();
        bottomNavView.getMenu().clear();
        ExpandFragment homeFragment =
                (ExpandFragment)
                        ARouter.getInstance().build("/home/index_complex").navigation();
        ExpandFragment buyFragment =
                (ExpandFragment)
                        ARouter.getInstance().build("/online_buy/index").navigation();
        // The sell tab is an H5 page whose URL comes from global config at build time.
        ExpandFragment saleFragment = createSellH5Fragment();
        ExpandFragment collectionFragment =
                (ExpandFragment)
                        ARouter.getInstance().build("/favorites/second_index").withBoolean("hideBack", true).navigation();
        ExpandFragment carServiceFragment =
                (ExpandFragment)
                        ARouter.getInstance().build("/new/mine/buyer").navigation();
        // This insertion order defines the tab indexes used throughout the class.
        tabFragments.add(homeFragment);       // 首页
        tabFragments.add(buyFragment);        // 购车
        tabFragments.add(saleFragment);       // 卖车
        tabFragments.add(collectionFragment); // 收藏
        tabFragments.add(carServiceFragment); // 我的

        CachedNavHostFragment navHostFragment = (CachedNavHostFragment) getChildFragmentManager().findFragmentByTag(
                        "nav_host_fragment");

        // 清掉待恢复的回退栈
        final NavController navController = navHostFragment.getNavController();
        // Destination ids are generated fresh on every build, so a pending back stack from saved
        // state would point at ids this new graph lacks. The field is cleared through reflection,
        // and a failure is ignored.
        try {
            ReflectUtil.setField(navController, "mBackStackToRestore", null);
        } catch (Exception ignored) {
        }
        // The graph is built in code, and each destination wraps an already created fragment
        // instance instead of a class name.
        final NavGraph graph = new NavGraph(new NavGraphNavigator(navController.getNavigatorProvider()));
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment fragment = tabFragments.get(i);
            CachedFragmentNavigator.Destination destination =
                    new CachedFragmentNavigator.Destination(navController.getNavigatorProvider());
            // View.generateViewId gives process-unique ids, which also serve as the menu item ids
            // that navigation targets.
            destination.setId(View.generateViewId());
            destination.withFragment(fragment);
            graph.addDestination(destination);
            // tabKeys and tabFragmentMap are filled together, so every valid index resolves to a
            // key and fragment.
            tabKeys.put(i, ((TabFragmentInterface) fragment).getTabKey());
            tabFragmentMap.put(((TabFragmentInterface) fragment).getTabKey(), (TabFragmentInterface) fragment);

            // 设置第0项为初始路由
            if (i == 0) {
                graph.setStartDestination(destination.getId());
            }

            // 预加载第1项
            if (i == 1) {
                // Preloading the second tab is posted rather than run inline, so it runs after
                // this setup pass and setGraph complete.
                ThreadManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navHostFragment.preloadDestination(destination);
                    }
                }, 0);
            }
            // The menu item order is set to i, which is how item.getOrder() maps back to a tab
            // index everywhere else.
            bottomNavView.getMenu().add(0, destination.getId(), i, ((TabFragmentInterface) fragment).getTabTitle());
        }
        navController.setGraph(graph);
        // Starting the debounce clock here also ignores taps during the first 200 ms after setup.
        lastTabSwitchTime = SystemClock.elapsedRealtime();
        bottomNavView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Taps within 200 ms of the last accepted switch are rejected, and returning false
                // keeps the previous item selected. Example: an accepted switch at 1000 ms, then a
                // tap at 1150 ms is ignored and a tap at 1250 ms is accepted.
                if (SystemClock.elapsedRealtime() - lastTabSwitchTime < 200) {
                    return false;
                }
                lastTabSwitchTime = SystemClock.elapsedRealtime();
                // Listeners hear about the tab change before navigation actually happens.
                EventBusService.getInstance().post(new MainTabStatusEvent("tab_change", item.getOrder()));
                // Navigation is posted 20 ms later, so onTabSelected below runs before the
                // fragment switch.
                ThreadManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navigateToItem(navController, item);
                    }
                }, 20);
                LogHelper.info(LOG_TAG + " onNavigationItemSelected %s", item.getOrder());
                onTabSelected(item.getOrder());
                return true;
            }

            private void navigateToItem(final NavController navController, final MenuItem item) {
                // Item ids equal destination ids, so the menu item id is directly the navigation
                // target.
                navController.navigate(item.getItemId(), null, null);
            }
        });

        // 底 tab 重复点击
        bottomNavView.setOnNavigationItemReselectedListener(item -> handleTabReselect(item));

        // The menu child views exist only after the items were added above, so this loop must
        // follow the menu setup.
        BottomNavigationMenuView menuView = getTabMenuView();
        for (int i = 0; i < tabFragments.size(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            // tabKeys ties each item view to its tab key for later badge lookups.
            tabItemViews.put(tabKeys.get(i), itemView);
            // Sets a 30dp icon and the fragment's local icon resource as defaults; updateTabs may
            // replace the icon from config later.
            itemView.setIconSize(ScreenUtil.dp2px(30));
            ImageView iconView = itemView.findViewById(com.google.android.material.R.id.icon);
            iconView.setImageResource(((TabFragmentInterface) tabFragments.get(i)).getTabIconRes());
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * 处理底 tab 重复点击
     *
     * @param item
     */
    private void handleTabReselect(final MenuItem item) {
        // The item order maps straight to a tab index, and that tab's onTabReselected decides what
        // a repeated tap does.
        LogHelper.info(LOG_TAG + " onNavigationItemReselected %s", item.getOrder());
        ((TabFragmentInterface) tabFragments.get(item.getOrder())).onTabReselected();
    }

    /**
     * 底 tab 容器
     *
     * @return
     */
    BottomNavigationMenuView getTabMenuView() {
        // Relies on the menu view being the first child of BottomNavigationView.
        return (BottomNavigationMenuView) bottomNavView.getChildAt(0);
    }

    /**
     * 卖车 h5 页面
     *
     * @return
     */
    private ExpandFragment createSellH5Fragment() {
        // The sell URL is read from global config, along with fixed source and title extras.
        String saleCarUrl = GlobleConfigService.getInstance().getSaleCarUrl();
        return (ExpandFragment)
                ARouter.getInstance()
                        .build("/sell_h5/index")
                        .withString("url", saleCarUrl)
                        .withString("extra_source", "source_sale")
                        .withString("extra_show_title", "1")
                        .navigation();
    }

    @Override
    public HybridService.IH5FragmentAction getH5FragmentAction() {
        // Returns the first tab fragment that implements the H5 action interface, or null when
        // none does or the tabs are not built yet.
        if (!EmptyUtil.isEmpty(tabFragments)) {
            for (int i = 0; i < tabFragments.size(); i++) {
                Fragment fragment = tabFragments.get(i);
                if (fragment instanceof HybridService.IH5FragmentAction) {
                    return (HybridService.IH5FragmentAction) fragment;
                }
            }
        }
        return null;
    }

    /**
     * 当前是否为卖车 tab
     *
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // Returns true only while the sell tab (index 2) is current.
        return currentTabIndex == 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }
        // Only events flagged isDoSthNotifyTip trigger the collect prompt, and mSceneType is
        // passed on as its number argument.
        if (event.isDoSthNotifyTip) {
            notifyCollectionUpdate(event.mSceneType);
        }
    }

    private void notifyCollectionUpdate(int num) {
        // Uses the app's current activity, not this fragment's activity, as the host.
        NotifyPermissionInstance.getInstance().handleCollect(Common.getInstance().getCurrentActivity(), num, null);
    }

    /**
     * Runs on every accepted selection, before navigation. It records the index, may prompt auto
     * login, marks the tab's bubble as seen, and drops a bubble badge. It then broadcasts the page
     * change, refreshes the uid, notifies growth, and tracks the click.
     */
    private void onTabSelected(int index) {
        currentTabIndex = index;
        String tag = tabKeys.get(index);
        // Tabs whose fragment asks for auto login may show the quick login prompt, subject to the
        // checks in showAutoLogin.
        if (tabFragmentMap.get(tag).needAutoLogin()) {
            showAutoLogin(index);
        }
        Map<String, ConfigureModel.Bubble.BubbleItem> map =
                GlobleConfigService.getInstance().getBubbles();
        ConfigureModel.Bubble.BubbleItem item = !EmptyUtil.isEmptyMap(map) ? map.get(tag) : null;
        if (item != null) {
            // 记录已展示过的气泡
            Map<String, ConfigureModel.Bubble.BubbleItem> loadMap =
                    GlobleConfigService.getInstance().loadBubbles();
            // A new map is started when loadBubbles returns nothing stored.
            if (EmptyUtil.isEmptyMap(loadMap)) {
                loadMap = new HashMap<>();
            }
            // Storing the current config item under this tab makes updateTabs skip this bubble
            // until its id changes.
            loadMap.put(tag, item);
            GlobleConfigService.getInstance().saveBubbles(loadMap);
        }

        BottomNavigationItemView itemView = tabItemViews.get(tag);
        if (itemView != null) {
            TabFragmentInterface fragment = tabFragmentMap.get(tag);
            int tagKey = fragment.getTabIconRes();
            View view = (View) itemView.getTag(tagKey);
            // Only bubble badges (type 0) are removed on selection; counter badges (type 1) stay.
            if (view != null && (int) view.getTag() == 0) {
                itemView.removeView(view);
            }
        }

        // PageChangeEvent carries the new tab index for subscribers.
        EventBusService.getInstance().post(new PageChangeEvent(currentTabIndex));

        Common.getInstance().getService(UserService.class).refreshUid();

        Common.getInstance().getService(GrowthService.class).onTabChanged();

        // 底 tab 点击日志
        String buttonName = tabFragmentMap.get(tag).getTabTitle();
        // The home page type from config goes along with the tab title in the click record.
        String pageType = GlobleConfigService.getInstance().getHomePageType();
        trackTabClick(currentTabIndex, buttonName, pageType);

        // Other fragments are told a tab switch happened once bookkeeping is done.
        ExpandFragment.notifyTabSwitched(getActivity());
        // 非购车 tab 时关闭弹层
        if (index != 1) {
            // Broadcast under the key_hide_pop key with no payload.
            EventBusService.getInstance().post(new CommonEvent<>("key_hide_pop", null));
        }
    }

    /**
     * Sends the index as the position string, the tab title as button_name and the home page type
     * as type; the commit is asynchronous.
     */
    private void trackTabClick(int index, String tabName, String pageType) {
        new CommonClickTrack(null, OptimizedMainFragment.class)
                .setMti(MtiTrackCarExchangeConfig.build("null",
                        "bottom_nav",
                        "button",
                        String.valueOf(index)))
                .putParams("button_name", tabName)
                .putParams("type", pageType)
                .asyncCommit();
    }

    @Override
    public void selectTab(final int index) {
        // An out-of-range index is caught and ignored. setSelectedItemId goes through the same
        // item listener as a tap, so programmatic selection is also debounced and still runs
        // onTabSelected.
        MenuItem item = null;
        try {
            item = bottomNavView.getMenu().getItem(index);
        } catch (Exception ignored) {
        }
        if (item == null) {
            return;
        }
        int itemId = item.getItemId();
        bottomNavView.setSelectedItemId(itemId);
    }

    public int getCurrentTab() {
        return currentTabIndex;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // An intent with a non-empty action extra is left to other handlers and returns false.
        String action = intent.getStringExtra("action");
        LogHelper.info("OpenApi handleOpenApi action " + action);
        if (!TextUtils.isEmpty(action)) {
            return false;
        }

        // The target URI comes from the intent data or, failing that, from a string extra.
        Uri page = intent.getData();
        if (page == null) {
            String urlStr = intent.getStringExtra("NTeRQWvye18AkPd6G");
            if (!TextUtils.isEmpty(urlStr)) {
                page = Uri.parse(urlStr);
            }
        }

        LogHelper.info("OpenApi handleOpenApi uri " + page);
        if (page != null && !TextUtils.isEmpty(page.toString())) {
            String uriStr = page.toString();
            if (uriStr.contains("uriData") && uriStr.contains("openapi/openTab")) {
                String uriData = uriStr.substring(uriStr.indexOf("uriData="));
                if (uriData.contains("&")) {
                    String[] uriDataArray = uriData.split("&");
                    for (int index = 0; index < uriDataArray.length; index++) {
                        if (uriDataArray[index].contains("=")) {
                            String[] splitArray = uriDataArray[index].split("=");
                            if (TextUtils.equals(splitArray[0], "uriData")) {
                                uriData = splitArray[1];
                                break;
                            }
                        }
                    }
                } else {
                    // Without an &, everything after uriData= is the value.
                    uriData = uriData.substring("uriData=".length());
                }
                try {
                    // Percent-decoding turns the nested link back into a plain URI before it is
                    // opened.
                    uriData = URLDecoder.decode(uriData, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Common.getInstance().getService(OpenAPIService.class).openNative(getActivity(), uriData, "", "");
            } else {
                Common.getInstance().getService(OpenAPIService.class).openNative(getActivity(), page.toString(), "", "");
            }
            // true means the link was handed to OpenAPIService.
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // extra_target_tab picks a tab; it defaults to -1, which skips the switch below.
        final int targetTab = intent.getIntExtra("extra_target_tab", -1);
        // Before setupTabs runs, the intent is kept for onVisibility to replay; the range check
        // below then fails because the list is empty.
        if (tabFragments.isEmpty()) {
            //底tab未初始化完成
            pendingIntent = intent;
        }
        LogHelper.withTag(LOG_TAG).warn(LOG_TAG + "OpenApi mFragments " + tabFragments.size() + " targetTab " + targetTab);
        if (targetTab >= 0 && targetTab < tabFragments.size()) {
            // removeAllChildFragments runs first; then the target tab receives the intent, and
            // only then is it selected.
            removeAllChildFragments();
            tabFragmentMap.get(tabKeys.get(targetTab)).handleIntent(intent);
            selectTab(targetTab);
        }
    }

    /**
     * 首页加载完成后检查定位权限
     */
    private void checkLocationPermission() {
        // The permission request runs only if there is an activity, neither location permission is
        // granted, both coordinates equal "www", and no city exists. Otherwise location starts if
        // the LBS service needs it and global cache is initialized.
        final String lat = Common.getInstance().getService(LbsService.class).getLatitude();
        final String lng = Common.getInstance().getService(LbsService.class).getLongitude();
        final boolean isExistCity = Common.getInstance().getService(LbsService.class).isExistCity();
        if (getActivity() != null
                && !Common.getInstance().getService(GzPermissionService.class).hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                && "www".equals(lat)
                && "www".equals(lng)
                && !isExistCity) {
            // The request is made only from a GZBaseActivity host. Both outcomes refresh the LBS
            // permission state and report onLocationChecked; only a grant starts location.
            if (getActivity() instanceof GZBaseActivity) {
                Common.getInstance().getService(GzPermissionService.class).requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        new GzPermissionService.RequestPermissionListener() {
                            @Override
                            public void onGranted(String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
                                Common.getInstance().getService(LbsService.class).refreshLocationPermission();
                                Common.getInstance().getService(LbsService.class).startLocation();
                                Common.getInstance().getService(GrowthService.class).onLocationChecked();
                            }

                            @Override
                            public void onDenied(String[] permissions, List<String> deniedPermissions) {
                                Common.getInstance().getService(LbsService.class).refreshLocationPermission();
                                Common.getInstance().getService(GrowthService.class).onLocationChecked();
                            }
                        });
            }
        } else {
            if (Common.getInstance().getService(LbsService.class).needLocation() && GlobalCache.isInitialized()) {
                Common.getInstance().getService(LbsService.class).startLocation();
                NotifyPermissionInstance.getInstance().checkNotifyPermission(getActivity());
            }
            // On this path growth is told the check finished, whether or not location was started.
            Common.getInstance().getService(GrowthService.class).onLocationChecked();
        }
    }

    /**
     * 切换到主页第一个tab
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackToHomeTabEvent event) {
        // Goes through selectTab, so it passes the same debounced listener as a tap.
        selectTab(0);
    }

    /**
     * 弹窗时遮挡 bottom navigation
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PopWindowEvent event) {
        if (event == null) {
            return;
        }

        // The overlay is cached as a keyed tag on the nav bar, so it is created once and
        // afterwards only shown or hidden.
        View view = (View) bottomNavView.getTag(R.id.nav_view_pop_window);
        if (event.isShow) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            } else {
                view = new View(getActivity());
                // A full-size child added over the menu items covers the bar while a popup is up.
                view.setBackgroundColor(Color.parseColor("#67000000"));
                bottomNavView.addView(
                        view,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                bottomNavView.setTag(R.id.nav_view_pop_window, view);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 首次打开呼起登录弹窗
     */
    private void showGuideLogin() {
        // The guide_login flag is set before login launches, so the guide appears at most once
        // while the preference persists, even if login is cancelled.
        boolean isShowed = SharePreferenceManager.getInstance(getContext()).getBoolean("guide_login", false);
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin() && !isShowed) {
            SharePreferenceManager.getInstance(getActivity())
                    .putBoolean2("guide_login", true);
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.STARTUP_GUIDE);
            // Group A gets the dialog login UI and group B gets the non-dialog one.
            intent.putExtra("use_dialog_ui", !Common.getInstance().getService(GrowthService.class).isGroupB());
            intent.putExtra("custom_source", "new_main_fragment_new");
            intent.putExtra("per_pagekey", "startup");
            Common.getInstance().getService(UserService.class).login(getActivity(), intent);

            // Reports which group saw the guide.
            new CommonMonitorTrack(PageType.LOGIN, MainFragment.class)
                    .setEventId("2200000000071080")
                    .putParams("group", Common.getInstance().getService(GrowthService.class).isGroupB() ? "B" : "A")
                    .asyncCommit();
        }
    }

    /**
     * 切换 tab 时，未登录且距上次自动弹出超过一天则弹出快捷登录
     */
    private void showAutoLogin(final int selectIndex) {
        // A missing timestamp defaults to 0, which makes the interval very large, so the first
        // check passes.
        long loginSpTime = SharePreferenceManager.getInstance(getContext()).getLong("auto_show_login_", 0L);
        boolean isShowed = SharePreferenceManager.getInstance(getContext())
                .getBoolean("guide_login", false);
        long interval = System.currentTimeMillis() - loginSpTime;
        // Requires the user to be logged out, the startup guide already shown, and more than 24
        // hours (86,400,000 ms) since the last auto prompt. The login and cancel handlers store
        // that time for TAB_AUTO.
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()
                && isShowed && interval > 24 * 60 * 60 * 1000) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.TAB_AUTO);
            intent.putExtra("use_dialog_ui", true);
            intent.putExtra("is_only_quick_login", true);
            intent.putExtra("login_from_for_track", getTabTrackName(selectIndex));
            intent.putExtra("custom_source", "new_main_fragment_auto_" + getTabTrackName(selectIndex));
            Common.getInstance().getService(UserService.class).login(getActivity(), intent);
        }
    }

    /**
     * Only tabs 3 and 4 have track names; other indexes give an empty string, so custom_source
     * ends with the bare prefix.
     */
    String getTabTrackName(int index) {
        switch (index) {
            case 3:
                return "collect";
            case 4:
                return "my";
            default:
                return "";
        }
    }

    @Override
    public String getPageTypeForLogin() {
        // Tries the current tab's login page type, then its page key, then its page type, and
        // finally the base class value.
        ExpandFragment fragment = (ExpandFragment) tabFragments.get(currentTabIndex);
        if (!TextUtils.isEmpty(fragment.getPageTypeForLogin())) {
            return fragment.getPageTypeForLogin();
        } else if (!TextUtils.isEmpty(fragment.getPageKey())) {
            return fragment.getPageKey();
        } else if (!TextUtils.isEmpty(fragment.getPageType())) {
            return fragment.getPageType();
        }
        return super.getPageTypeForLogin();
    }

    @Override
    protected Animation createEnterAnimation() {
        // Returning null gives this fragment no enter or exit animation.
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    public boolean isVisibleToUser() {
        // Always reports not visible to the user, whatever the tab state.
        return false;
    }

    @Override
    public View getFragmentView() {
        // Returns null instead of the inflated content view.
        return null;
    }
}
