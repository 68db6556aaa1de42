/*
 * Builds and maintains the app's bottom tab fragments from the launch config that GrowthService
 * holds. parseTabModel turns the config's AB results into an ordered id list (from the result
 * keyed by tabAbKey) and a per-tab link map (from every other result), falling back to
 * per-environment defaults filled by the static block. collectTabFragments stores that model in
 * the shared currentTabIds and currentTabLinks and routes each link through ARouter to a fragment;
 * the tab queries read the same shared state. When the config changes, onLaunchConfigChanged
 * either refreshes tabs in place or replaces the state and stashes the previous config in
 * pendingLaunchConfig, which reorderFragments uses to decide which existing fragments to reuse.
 */
package com.torsavex.cylavik.app.home;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.GrowthService.LaunchConfigChangeEvent;
import com.torsavex.cylavik.bls.api.GrowthService.LaunchConfigModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so the lists and maps below are one state shared by every caller.
 */
class TabManager {
    /**
     * The three environment flags are read once at class load from IDeveloperService and are
     * tested in the order cloud, stage, preview; together they pick both tabAbKey and the default
     * set the static block fills.
     */
    final static boolean isCloudEnv = Common.getService(IDeveloperService.class).isDebugAudioEnabled();
    final static boolean isStageEnv = Common.getService(IDeveloperService.class).isDebugMode();
    final static boolean isPreviewEnv = Common.getService(IDeveloperService.class).isLogDebugEnabled();
    /**
     * Key of the AB result whose params carry the tab order. Cloud and stage share a key, and
     * preview and the remaining case each have their own; parseTabModel, getTabOrder and
     * isSameTabConfig match results against it, and parseTabModel treats every other result key as
     * a tab id.
     */
    final static String tabAbKey = isCloudEnv ? "10261": (isStageEnv ? "10261" : (isPreviewEnv ? "10715" : "10490"));
    /**
     * Fallback tab order, five ids per environment, used whenever the config yields no order.
     */
    final static List<String> defaultTabIds = new ArrayList();
    /**
     * Fallback link per tab id, starting with seven entries per environment so that ids outside
     * the default order still have a link. parseTabModel adds links for config keys it lacks, and
     * createTabFragment falls back to this map when a configured link is empty or fails to route.
     */
    final static Map<String, String> defaultTabLinks = new ArrayMap();
    /**
     * Order of the tabs currently shown, written by collectTabFragments and onLaunchConfigChanged.
     * getTabOrder returns this very list when it is non-empty, so the has-tab checks and
     * isSameTabConfig all read it.
     */
    final static List<String> currentTabIds = new ArrayList();
    /**
     * Link per shown tab; refreshChangedTabs compares new config links against it to detect which
     * tabs changed.
     */
    final static Map<String, String> currentTabLinks = new ArrayMap();
    /**
     * Config from before the last order change, set by onLaunchConfigChanged and read, then
     * cleared, by reorderFragments; while it is null, every existing fragment whose id is still
     * configured is reused.
     */
    private static LaunchConfigModel pendingLaunchConfig;
    /**
     * Runs the delayed home refresh from scheduleHomeRefresh on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true by createFragmentFromLink when it routes a home link to the native home path.
     */
    public static boolean isNativeHome = false;

    /**
     * Result of parseTabModel: the ordered tab ids plus the raw link configured for each AB result
     * key.
     */
    static class TabInfoModel {

        /**
         * Tab ids in display order.
         */
        List<String> tabIds = new ArrayList<>();

        /**
         * Keeps links in the order the AB results were read; its keys can include ids that are not
         * in tabIds.
         */
        Map<String, String> tabLinks = new LinkedHashMap<>();
    }

    /**
     * "order": ["10257", "10258", "10259", "10260"]
     */
    static class TabsOrder implements Serializable {

        /**
         * Binds the JSON key order to this list; the params of the tabAbKey result are parsed into
         * this type.
         */
        @JSONField(name = "order")
        public List<String> order;
    }

    static {
        // Only the first branch whose flag is set runs, so all defaults come from one environment.
        // Cloud and stage use the same ids, while preview and the remaining case use their own.
        if (isCloudEnv) {
            defaultTabIds.add("10256");
            defaultTabIds.add("10257");
            defaultTabIds.add("10258");
            defaultTabIds.add("10259");
            defaultTabIds.add("10260");
            defaultTabLinks.put("10256", "cylavik://router/home/index_complex?vm=v2&url=https%3A%2F%2Fapp.cloud-env.example%2F");
            defaultTabLinks.put("10257", "cylavik://router/online_buy/index");
            defaultTabLinks.put("10258", "cylavik://router/sell_h5/index?url=https%3A%2F%2Fsell.cloud-env.example%2Fv2%2Fsell_v2%3FhideTitlebar%3D1%26scene_type%3Ddefault");
            defaultTabLinks.put("10259", "cylavik://router/h5/collect?url=https%3A%2F%2Fbuy.cloud-env.example%2Fcollection%3FhideTitlebar%3D1%26showLoading%3D1");
            defaultTabLinks.put("10260", "cylavik://router/tab/flutter?url=cylavik%3A%2F%2Frouter%2Fmine%2Findex&tab=4");
            defaultTabLinks.put("10681", "cylavik://router/message/index");
            defaultTabLinks.put("11400", "cylavik://router/h5/common?url=https%3A%2F%2Fbuy.cloud-env.example%2Fmall-vue3%2Fexposition%3FhideTitlebar%3D1");
        }else if (isStageEnv) {
            defaultTabIds.add("10256");
            defaultTabIds.add("10257");
            defaultTabIds.add("10258");
            defaultTabIds.add("10259");
            defaultTabIds.add("10260");
            defaultTabLinks.put("10256", "cylavik://router/home/index_complex?vm=v2&url=https%3A%2F%2Fapp.stage-env.example%2F");
            defaultTabLinks.put("10257", "cylavik://router/online_buy/index");
            defaultTabLinks.put("10258", "cylavik://router/sell_h5/index?url=https%3A%2F%2Fsell.stage-env.example%2Fv2%2Fsell_v2%3FhideTitlebar%3D1%26scene_type%3Ddefault");
            defaultTabLinks.put("10259", "cylavik://router/h5/collect?url=https%3A%2F%2Fbuy.stage-env.example%2Fcollection%3FhideTitlebar%3D1%26showLoading%3D1");
            defaultTabLinks.put("10260", "cylavik://router/tab/flutter?url=cylavik%3A%2F%2Frouter%2Fmine%2Findex&tab=4");
            defaultTabLinks.put("10681", "cylavik://router/message/index");
            defaultTabLinks.put("11400", "cylavik://router/h5/common?url=https%3A%2F%2Fbuy.cloud-env.example%2Fmall-vue3%2Fexposition%3FhideTitlebar%3D1");
        } else if (isPreviewEnv) {
            defaultTabIds.add("10709");
            defaultTabIds.add("10710");
            defaultTabIds.add("10711");
            defaultTabIds.add("10712");
            defaultTabIds.add("10713");
            defaultTabLinks.put("10709", "cylavik://router/home/index_complex?vm=v2&url=https%3A%2F%2Fapp-preview.preview-env.example%2F");
            defaultTabLinks.put("10710", "cylavik://router/online_buy/index");
            defaultTabLinks.put("10711", "cylavik://router/sell_h5/index?url=https%3A%2F%2Fsell-preview.preview-env.example%2Fv2%2Fsell_v2%3FhideTitlebar%3D1%26scene_type%3Ddefault");
            defaultTabLinks.put("10712", "cylavik://router/h5/collect?url=https%3A%2F%2Fbuy-preview.preview-env.example%2Fcollection%3FhideTitlebar%3D1%26showLoading%3D1");
            defaultTabLinks.put("10713", "cylavik://router/tab/flutter?url=cylavik%3A%2F%2Frouter%2Fmine%2Findex&tab=4");
            defaultTabLinks.put("10714", "cylavik://router/message/index");
            defaultTabLinks.put("12041", "cylavik://router/h5/common?url=https%3A%2F%2Fbuy-preview.preview-env.example%2Fmall-vue3%2Fexposition%3FhideTitlebar%3D1");
        } else {
            defaultTabIds.add("10485");
            defaultTabIds.add("10486");
            defaultTabIds.add("10487");
            defaultTabIds.add("10488");
            defaultTabIds.add("10489");
            defaultTabLinks.put("10485", "cylavik://router/home/index_complex?vm=v2&url=https%3A%2F%2Fapp.car-market.example%2F");
            defaultTabLinks.put("10486", "cylavik://router/online_buy/index");
            defaultTabLinks.put("10487", "cylavik://router/sell_h5/index?url=https%3A%2F%2Fsell.car-market.example%2Fv2%2Fsell_v2%3FhideTitlebar%3D1%26scene_type%3Ddefault");
            defaultTabLinks.put("10488", "cylavik://router/h5/collect?url=https%3A%2F%2Fm.car-market.example%2Fcollection%3FhideTitlebar%3D1%26showLoading%3D1");
            defaultTabLinks.put("10489", "cylavik://router/tab/flutter?url=cylavik%3A%2F%2Frouter%2Fmine%2Findex&tab=4");
            defaultTabLinks.put("10705", "cylavik://router/message/index");
            defaultTabLinks.put("12040", "cylavik://router/h5/common?url=https%3A%2F%2Fm.car-market.example%2Fmall-vue3%2Fexposition%3FhideTitlebar%3D1");
        }
    }

    /**
     * Entry point for building the tabs. It reads the current model, applies the preload switches,
     * then overwrites the shared state before creating fragments, so later getTabOrder calls see
     * this order. A tab whose configured link and default link both fail to route is left out, so
     * fragments can end up shorter than currentTabIds.
     */
    static void collectTabFragments(ArrayList<Fragment> fragments) {
        TabInfoModel configModel = getCurrentTabModel();
        applyAbPreloadSettings();
        currentTabIds.clear();
        currentTabIds.addAll(configModel.tabIds);
        currentTabLinks.clear();
        currentTabLinks.putAll(configModel.tabLinks);
        // Iterates the list just filled; for the home tab, createFragmentFromLink reads it back
        // through hasMessageCenterTab, which is why the state is set before any fragment is
        // created.
        for (String tabIds : currentTabIds) {
            final Fragment fragment = createTabFragment(tabIds, currentTabLinks.get(tabIds));
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
    }

    /**
     * 根据tab获取fragment
     */
    static Fragment createTabFragment(@NonNull final String tab, @NonNull String link) {
        // An empty configured link is replaced by the default before routing. If routing gives
        // null, the default link is tried once more, which repeats the same route when the link
        // already was the default.
        Fragment fragment = createFragmentFromLink(tab, TextUtils.isEmpty(link) ? defaultTabLinks.get(tab) : link);
        if (fragment == null) {
            fragment = createFragmentFromLink(tab, defaultTabLinks.get(tab));
        }
        // The tab key is stored on the fragment so that reorderFragments and scheduleHomeRefresh
        // can map fragments back to tab ids.
        if (fragment instanceof TabFragmentInterface) {
            ((TabFragmentInterface) fragment).setTabKey(tab);
        }
        // Null when neither link routes.
        return fragment;
    }

    /**
     * 生成tab
     */
    static Fragment createFragmentFromLink(@NonNull String tabType, @NonNull String link) {
        // An empty link, including a tab with no default, gives null so that createTabFragment can
        // try its fallback.
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri uri = Uri.parse(link);
        String host = uri.getHost();
        String path = uri.getPath();

        // getQueryParameter decodes the value, so url holds the nested link in plain form; both
        // values are null when their parameter is absent.
        String url = uri.getQueryParameter("url");
        String tabStr = uri.getQueryParameter("tab");

        LogHelper.tag("TabManager").d("host=%s,path=%s,link=%s", host, path, url);

        // The tab container path is rewritten to the home container route.
        if ("/tab/indexContainerPage".equals(path)) {
            path = "/home/indexContainerPage";
        }
        //create home not use complex
        final boolean nativeHome = "/home/index_complex".equals(path) && link.contains("vm=v2");
        // A home link marked vm=v2 is routed to the second complex home path instead, and an extra
        // plus isNativeHome record that choice below.
        if (nativeHome) {
            path = OpenAPIService.PathConstants.PATH_APP_HOME_COMPLEX2;
        }
        // When the AB key message_center_upgrade is present, the message page is swapped for the
        // flutter tab route, with url pointing at the message center route; this replaced url is
        // the one cached and passed on below.
        if (Common.getService(IABService.class).containsAbKey("message_center_upgrade") && "/message/page".equals(path)) {
            // ab为A，修改为新消息h5
            path = "/tab/flutter";
            url = "cylavik://router/mc/msgCenter";
        }
        final Postcard postcard = ARouter.getInstance().build(path);
        try {
            // Every query parameter of the link, url and tab included, is first copied as a string
            // extra. The url and tab extras are overwritten further down with the adjusted url and
            // an int. A failure while copying is ignored and keeps the extras added so far.
            for (String key : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(key);
                postcard.withString(key, value);
            }
        } catch (Exception e) {
        }
        if (nativeHome) {
            postcard.withBoolean("extra_show_native_home", true);
            isNativeHome = true;
        }

        // Suffixes depend on whether url already has a query: a url containing a question mark
        // gets &hideBack=1, and one without gets ?hideBack=1.
        if (!TextUtils.isEmpty(url)) {
            // The collection tab also hides its back button and gets the login-guide extras, with
            // guide type 5.
            if (TabInfoService.REAL_EXPID_COLLECTION.equals(tabType)) {
                url = url + (url.contains("?") ? "&hideBack=1" : "?hideBack=1");
                postcard.withBoolean("extra_show_login_guide", true).withInt("extra_type_login_guide", 5).withBoolean("extra_need_handle_error", true).withString("extra_show_title", "1");
            }
            // The home page is told which top icon to show: collect when the message-center tab is
            // in the order, otherwise message. The check reads currentTabIds, so that list must
            // already hold the new order.
            if (TabInfoService.REAL_EXPID_INDEX.equals(tabType)) {
                String topShowIcon = hasMessageCenterTab() ?
                        "collect" : "message";
                url = url + (url.contains("?") ? "&topShowIcon=" + topShowIcon : "?topShowIcon=" + topShowIcon);
            }
            // The final url and the link's degradeUrl are cached per tab id in TabInfoServiceImpl;
            // degradeUrl is null when the link lacks it.
            TabInfoServiceImpl.getInstance().urlCache.put(tabType, url);
            try {
                Uri deUri = Uri.parse(link);
                TabInfoServiceImpl.getInstance().degradeUrlCache.put(tabType, deUri.getQueryParameter("degradeUrl"));
            } catch (Exception e) {
            }
            postcard.withString("url", url);
        }
        // Every routed tab gets hideBack as a boolean extra, whatever suffix its url received.
        postcard.withBoolean("hideBack", true);
        // A numeric tab parameter is put again as an int, for example tab=4 becomes the int 4. A
        // missing or non-numeric value makes parseInt throw; that is ignored, and the string copy
        // from the loop is kept.
        try {
            postcard.withInt("tab", Integer.parseInt(tabStr));
        } catch (Exception e) {

        }

        // The route's fragment is taken as a Fragment, of whichever layer its page is built on (the
        // sell page is an older-layer one); a route that finds nothing gives null.
        return (Fragment) postcard.navigation();
    }

    /**
     * 获取tab配置的标题
     */
    public static String getTabTitlesJoined() {
        // Joins the titles of all configured tabs with @, for example titles A, B and C give
        // A@B@C, since the last title gets no separator. A missing config or an empty tab list
        // gives an empty string.
        LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        if (config != null && !EmptyUtil.isEmpty(config.tabs)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < config.tabs.size(); i++) {
                if (i == config.tabs.size() - 1) {
                    stringBuilder.append(config.tabs.get(i).title);
                } else {
                    stringBuilder.append(config.tabs.get(i).title);
                    stringBuilder.append("@");
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * 获取tab配置的标题
     *
     * @param tabId tabId
     * @return String
     */
    public static String getTabTitle(String tabId) {
        // Looks the title up in the config's tab list, and a config that has tabs but no match
        // returns an empty string. The fixed titles for the six known tab ids are used only when
        // the config or its tab list is missing.
        LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        if (config != null && !EmptyUtil.isEmpty(config.tabs)) {
            for (LaunchConfigModel.TabButtonInfo info : config.tabs) {
                if (!TextUtils.isEmpty(tabId) && tabId.equals(info.tabId)) {
                    return info.title;
                }
            }
        } else {
            if (TabInfoService.REAL_EXPID_INDEX.equals(tabId)) {
                return "\u9996\u9875";
            } else if (TabInfoService.REAL_EXPID_BUY.equals(tabId)) {
                return "\u4e70\u8f66";
            } else if (TabInfoService.REAL_EXPID_SALE.equals(tabId)) {
                return "\u5356\u8f66";
            } else if (TabInfoService.REAL_EXPID_COLLECTION.equals(tabId)) {
                return "\u6536\u85cf";
            } else if (TabInfoService.REAL_EXPID_MESSAGECENTER.equals(tabId)) {
                return "\u6d88\u606f";
            } else if (TabInfoService.REAL_EXPID_MINE.equals(tabId)) {
                return "\u6211\u7684";
            }
        }
        return "";
    }

    /**
     * Same lookup as getTabTitle, but it returns the whole entry, or null when there is no match
     * or tabId is empty.
     */
    public static LaunchConfigModel.TabButtonInfo getTabButtonInfo(String tabId) {
        LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        if (config != null && !EmptyUtil.isEmpty(config.tabs)) {
            for (LaunchConfigModel.TabButtonInfo info : config.tabs) {
                if (!TextUtils.isEmpty(tabId) && tabId.equals(info.tabId)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Reads the sale and home AB results and hands their openPreload and optimizePush values to
     * TabInfoService, each 0 when its key is missing from params. An exception while parsing any
     * result is printed and ends the loop, so later results are not applied.
     */
    public static void applyAbPreloadSettings() {
        LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        if (config != null) {
            try {
                if (!EmptyUtil.isEmpty(config.abResults)) {
                    for (LaunchConfigModel.AbResult abResult : config.abResults) {
                        if (TabInfoService.REAL_EXPID_SALE.equals(abResult.key)) {
                            JSONObject params = JSON.parseObject(abResult.value.params);
                            int openPreload = 0;
                            if (params.containsKey("openPreload")) {
                                openPreload = params.getIntValue("openPreload");
                            }
                            Common.getService(TabInfoService.class).setSalePreload(openPreload);
                        }
                        if (TabInfoService.REAL_EXPID_INDEX.equals(abResult.key)) {
                            JSONObject params = JSON.parseObject(abResult.value.params);
                            int optimizePush = 0;
                            if (params.containsKey("optimizePush")) {
                                optimizePush = params.getIntValue("optimizePush");
                            }
                            Common.getService(TabInfoService.class).setOptimizePush(optimizePush);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configured animation GIF url for the tab, or an empty string when the config, its tab list
     * or a matching entry is missing.
     */
    public static String getTabAnimationGifUrl(String tabId) {
        LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        if (config != null && !EmptyUtil.isEmpty(config.tabs)) {
            for (LaunchConfigModel.TabButtonInfo info : config.tabs) {
                if (!TextUtils.isEmpty(tabId) && tabId.equals(info.tabId)) {
                    return info.tabAnimationGifUrl;
                }
            }
        }
        return "";
    }

    /**
     * 获取底tab顺序
     *
     * @return List<String>
     */
    static List<String> getTabOrder() {
        // Once tabs have been built, the shared list itself is returned, so callers must not
        // modify it. Before that, the order is read directly from the config's tabAbKey result
        // without any default fallback; a missing config or result, or any exception, gives null.
        if (!EmptyUtil.isEmpty(currentTabIds)) {
            return currentTabIds;
        }
        try {
            LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
            if (config != null) {
                for (LaunchConfigModel.AbResult abResult : config.abResults) {
                    if (tabAbKey.equals(abResult.key)) {
                        TabsOrder order = JSON.parseObject(abResult.value.params, TabsOrder.class);
                        if (order != null) {
                            return order.order;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rebuilds the fragment list in the current config order, reusing fragments from
     * collectFragment by tab key. Every element of collectFragment must implement
     * TabFragmentInterface, because the cast is unchecked. A fragment is reused when no pending
     * config is set, or when its link in the pending config equals its current link; otherwise a
     * new one is created, and tabs no longer configured are dropped.
     */
    static List<Fragment> reorderFragments(List<Fragment> collectFragment) {
        final List<Fragment> fragments = new ArrayList<>();
        final TabInfoModel configModel = getCurrentTabModel();
        // With no ids or no links, as with a missing config, which gives default ids but no links,
        // an empty list is returned, collectFragment is left as is and pendingLaunchConfig stays
        // set.
        if (EmptyUtil.isEmpty(configModel.tabIds) || EmptyUtil.isEmptyMap(configModel.tabLinks)) {
            return fragments;
        }
        Map<String, Fragment> fragmentMapCurrent = new HashMap<>();
        Iterator<Fragment> collectIterator = collectFragment.iterator();
        Fragment fragment;
        while (collectIterator.hasNext()) {
            fragment = collectIterator.next();
            // A later fragment with the same tab key replaces an earlier one in this map.
            fragmentMapCurrent.put(((TabFragmentInterface) fragment).getTabKey(), fragment);
        }
        String homeLink = "";
        for (int i = 0; i < configModel.tabIds.size(); i++) {
            // homeLink keeps the home tab's link for the refresh scheduled below; it stays empty
            // when the home tab is not in the order.
            if ((TabInfoService.REAL_EXPID_INDEX).equals(configModel.tabIds.get(i))) {
                homeLink = configModel.tabLinks.get(configModel.tabIds.get(i));
            }
            boolean isFind = false;
            if (fragmentMapCurrent.containsKey(configModel.tabIds.get(i))) {
                if (pendingLaunchConfig == null) {
                    isFind = true;
                    fragments.add(fragmentMapCurrent.get(configModel.tabIds.get(i)));
                } else {
                    // linkNew comes from the previous config and linkOld from the current one, and
                    // reuse needs both non-empty and equal, so a tab whose link changed gets a
                    // fresh fragment. parseTabModel is re-run for every tab, and each run can add
                    // unseen keys to defaultTabLinks and send fallback tracking events.
                    final String linkNew = parseTabModel(pendingLaunchConfig).tabLinks.get(configModel.tabIds.get(i));
                    final String linkOld = configModel.tabLinks.get(configModel.tabIds.get(i));
                    if (!TextUtils.isEmpty(linkNew) && !TextUtils.isEmpty(linkOld) && linkNew.equals(linkOld)) {
                        isFind = true;
                        fragments.add(fragmentMapCurrent.get(configModel.tabIds.get(i)));
                    }
                }
            }
            if (!isFind) {
                // A tab whose routing fails both ways is skipped, so the result can be shorter
                // than tabIds.
                final Fragment fragmentNew = createTabFragment(configModel.tabIds.get(i), configModel.tabLinks.get(configModel.tabIds.get(i)));
                if (fragmentNew != null) {
                    isFind = true;
                    fragments.add(fragmentNew);
                }
            }
        }

        for (Fragment frg : fragments) {
            Log.e("tabs", "[getCurrentFragments()] -resultFragments-"
                            + " <tabKey=" + ((TabFragmentInterface) frg).getTabKey()
                            + ", tabName=" + ((TabFragmentInterface) frg).getTabName() + ">"
            );
            // scheduleHomeRefresh returns at once for every fragment except the home tab.
            scheduleHomeRefresh((TabFragmentInterface) frg, homeLink);
        }

        // The caller's list is changed in place as well as returned.
        collectFragment.clear();
        collectFragment.addAll(fragments);
        // Cleared only on this path, after the pending config has been used for every tab.
        pendingLaunchConfig = null;
        return fragments;
    }

    static TabInfoModel getCurrentTabModel() {
        // Model for the config GrowthService currently holds.
        LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        return parseTabModel(config);
    }

    /**
     * Builds a model from the config's AB results: the tabAbKey result supplies the order, and
     * every other result supplies one link. A null config or empty results give the default order
     * with no links, and each fallback sends a tracking event naming its reason. If the results
     * hold no order result at all, the final check below also falls back to the defaults.
     */
    static TabInfoModel parseTabModel(LaunchConfigModel config) {
        TabInfoModel tabInfoModel = new TabInfoModel();
        try {
            if (config == null || EmptyUtil.isEmpty(config.abResults)) {
                tabInfoModel.tabIds.addAll(defaultTabIds);
                if (config == null) {
                    trackTabFallback("config==null");
                } else {
                    trackTabFallback("config.abResults isEmpty");
                }
            } else {
                for (LaunchConfigModel.AbResult abResult : config.abResults) {
                    if (tabAbKey.equals(abResult.key)) {
                        // Params are JSON text shaped like TabsOrder; a second order result would
                        // append its ids after the first.
                        TabsOrder order = JSON.parseObject(abResult.value.params, TabsOrder.class);
                        if (order != null && order.order != null && !order.order.isEmpty()) {
                            tabInfoModel.tabIds.addAll(order.order);
                        } else {
                            tabInfoModel.tabIds.addAll(defaultTabIds);
                            trackTabFallback("params.order isEmpty");
                        }
                        LogHelper.tag("TabManager").d("ids %s", tabInfoModel.tabIds.toString());
                    } else {
                        // The link is taken from params under the key named by value.result, else
                        // under action, else it is empty; for example, result B with params
                        // holding B mapped to a link gives that link. Params that fail to parse
                        // give an empty link instead of aborting the loop.
                        String tabAction;
                        JSONObject params = null;
                        try {
                            params = JSON.parseObject(abResult.value.params);
                            if (params.containsKey(abResult.value.result)) {
                                tabAction = params.getString(abResult.value.result);
                            } else if (params.containsKey("action")) {
                                tabAction = params.getString("action");
                            } else {
                                tabAction = "";
                            }
                        } catch (Exception e) {
                            tabAction = "";
                        }
                        tabInfoModel.tabLinks.put(abResult.key, tabAction);
                        // Only keys that defaultTabLinks lacks are added, so the built-in defaults
                        // are not overwritten here, and a key first seen with an empty link keeps
                        // that empty default.
                        if (!defaultTabLinks.containsKey(abResult.key)) {
                            defaultTabLinks.put(abResult.key, tabAction);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception leaves the model partly filled, and the links read so far are kept.
            LogHelper.tag("TabManager").d("get LaunchConfigModel fail");
            e.printStackTrace();
        }
        // Ensures a non-empty order in every case, including a missing order result or an
        // exception thrown before any ids were added.
        if (EmptyUtil.isEmpty(tabInfoModel.tabIds)) {
            tabInfoModel.tabIds.addAll(defaultTabIds);
            trackTabFallback("tabsOrder isEmpty");
        }

        return tabInfoModel;
    }

    /**
     * 是否为 Flutter 页面
     */
    static boolean isFlutterFragment(final Fragment fragment) {
        // Matches by simple class name only; null gives false.
        if (fragment != null) {
            return fragment.getClass().getSimpleName().equals("TabFlutterFragment");
        }

        return false;
    }

    /**
     * 是否存在收藏tab
     */
    static boolean hasCollectionTab() {
        // Reads getTabOrder, so before tabs are built the answer depends on the config holding an
        // order; a null or empty order gives false.
        List<String> tabOrder = getTabOrder();
        if (EmptyUtil.isEmpty(tabOrder)) {
            return false;
        } else {
            if (tabOrder.contains(TabInfoService.REAL_EXPID_COLLECTION)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 是否存在买车tab
     */
    static boolean hasBuyTab() {
        // Same check as hasCollectionTab, for the buy tab id.
        List<String> tabOrder = getTabOrder();
        if (EmptyUtil.isEmpty(tabOrder)) {
            return false;
        } else {
            if (tabOrder.contains(TabInfoService.REAL_EXPID_BUY)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 是否存在消息tab
     */
    static boolean hasMessageCenterTab() {
        // Same check for the message-center id; createFragmentFromLink and scheduleHomeRefresh use
        // it to pick the home page's top icon.
        List<String> tabOrder = getTabOrder();
        if (EmptyUtil.isEmpty(tabOrder)) {
            return false;
        } else {
            if (tabOrder.contains(TabInfoService.REAL_EXPID_MESSAGECENTER)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否是我的tab
     */
    public static boolean isMineTabFragment(final Fragment fragment) {
        // The fragment must not be null. Only a flutter tab whose url argument is the mine route
        // counts; that argument is the url extra copied from the link's url query parameter, as in
        // the default mine links.
        final String fragmentParentSimpleName = fragment.getClass().getSimpleName();
        if ("TabFlutterFragment".equals(fragmentParentSimpleName)) {
            final BaseBundle bundle = fragment.getArguments();
            if (bundle != null) {
                final String postCardUrl = bundle.getString("url");
                if ("cylavik://router/mine/index".equals(postCardUrl)) {
                    LogHelper.log("beforeFragment isMineTab -- return true");

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是选车tab
     */
    static boolean isSelectCarTab(final String tabId) {
        return TabInfoService.REAL_EXPID_BUY.equals(tabId);
    }

    /**
     * 更新前后底导配置是否相同
     */
    static boolean isSameTabConfig(List<LaunchConfigModel.AbResult> abResultsBefore, LaunchConfigChangeEvent event) {
        // Decides whether a config change leaves the bottom bar unchanged; empty currentTabIds or
        // an empty result list both count as changed.
        if (EmptyUtil.isEmpty(currentTabIds)) {
            return false;
        }
        if (EmptyUtil.isEmpty(abResultsBefore)) {
            return false;
        }
        try {
            int sizeCurrent = 0;
            // The order size comes from the last tabAbKey result with a non-empty order, or 0 if
            // there is none; for example, a four-id order against five current tabs returns false.
            for (LaunchConfigModel.AbResult abResult : abResultsBefore) {
                if (tabAbKey.equals(abResult.key)) {
                    TabsOrder order = JSON.parseObject(abResult.value.params, TabsOrder.class);
                    if (order != null && order.order != null && !order.order.isEmpty()) {
                        sizeCurrent = order.order.size();
                    }
                }
            }
            if (sizeCurrent != currentTabIds.size()) {
                return false;
            }
            // Results are compared by position: each non-order result at index j must carry the
            // key currentTabIds.get(j) and the same params text as index j of
            // event.beforeModel.abResults, so tab results must sit at matching positions in both
            // lists.
            for (int j = 0; j < abResultsBefore.size(); j++) {
                LaunchConfigModel.AbResult abResult = abResultsBefore.get(j);
                if (!tabAbKey.equals(abResult.key)) {
                    if (!currentTabIds.get(j).equals(abResult.key)) {
                        return false;
                    }
                    if (!abResult.value.params.equals(event.beforeModel.abResults.get(j).value.params)) {
                        return false;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 刷新链接有变化的tab
     */
    public static void refreshChangedTabs(LaunchConfigModel config, Map<String, TabFragmentInterface> tabFragmentMap) {
        // config and its abResults must be non-null. Only results whose key is a current tab are
        // considered, and a tab is updated when its new link is non-empty and either differs from
        // currentTabLinks or its params set refreshUserChange to 1. An update stores the link,
        // caches the link's url and degradeUrl query parameters, and calls refresh on the tab's
        // fragment when tabFragmentMap has one.
        for (LaunchConfigModel.AbResult abResult : config.abResults) {
            if (currentTabIds.contains(abResult.key)) {
                // tabAction starts empty, so params that fail to parse leave the tab untouched.
                String tabAction = "";
                String refreshUserChange;
                JSONObject params = null;
                try {
                    params = JSON.parseObject(abResult.value.params);
                    if (params.containsKey(abResult.value.result)) {
                        tabAction = params.getString(abResult.value.result);
                    } else if (params.containsKey("action")) {
                        tabAction = params.getString("action");
                    } else {
                        tabAction = "";
                    }
                    if (params.containsKey("refreshUserChange")) {
                        refreshUserChange = params.getString("refreshUserChange");
                    } else {
                        refreshUserChange = "";
                    }
                } catch (Exception e) {
                    refreshUserChange = "";
                }
                String beforeUrl = currentTabLinks.get(abResult.key);
                if (!TextUtils.isEmpty(tabAction) && (!TextUtils.equals(tabAction, beforeUrl) || "1".equals(refreshUserChange))) {
                    currentTabLinks.put(abResult.key, tabAction);

                    Uri uri = Uri.parse(tabAction);
                    String host = uri.getHost();
                    String path = uri.getPath();
                    String url = uri.getQueryParameter("url");
                    String degradeUrl = uri.getQueryParameter("degradeUrl");
                    LogHelper.tag("TabManager").d("tab %s change, host=%s,path=%s,link=%s", abResult.key, host, path, url);
                    TabInfoServiceImpl.getInstance().urlCache.put(abResult.key, url);
                    TabInfoServiceImpl.getInstance().degradeUrlCache.put(abResult.key, degradeUrl);

                    if (tabFragmentMap != null) {
                        if (tabFragmentMap.get(abResult.key) != null) {
                            tabFragmentMap.get(abResult.key).refresh();
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only for the home tab with a non-empty homeLink. After 1500 ms on the main thread it
     * derives the home url again from homeLink's url parameter, appends topShowIcon as
     * createFragmentFromLink does, updates both caches and refreshes the fragment; the message-tab
     * check runs when the task executes, so it sees currentTabIds as they are at that time.
     */
    static void scheduleHomeRefresh(final TabFragmentInterface fragment, final String homeLink) {
        try {
            if (!fragment.getTabKey().equals(TabInfoService.REAL_EXPID_INDEX)) {
                return;
            }
            if (TextUtils.isEmpty(homeLink)) {
                return;
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Uri uri = Uri.parse(homeLink);
                    String url = uri.getQueryParameter("url");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    String topShowIcon = hasMessageCenterTab() ?
                            "collect" : "message";
                    // For example, a url with no question mark and no message-center tab gets
                    // ?topShowIcon=message.
                    url = url + (url.contains("?") ? "&topShowIcon=" + topShowIcon : "?topShowIcon=" + topShowIcon);
                    TabInfoServiceImpl.getInstance().urlCache.put(TabInfoService.REAL_EXPID_INDEX, url);
                    try {
                        TabInfoServiceImpl.getInstance().degradeUrlCache.put(TabInfoService.REAL_EXPID_INDEX, uri.getQueryParameter("degradeUrl"));
                    } catch (Exception e) {
                    }

                    LogHelper.tag("TabManager").d("refreshHomeUrl link=%s", url);
                    fragment.refresh();
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a launch config change. When isSameTabConfig reports an unchanged bar, tabs with
     * changed links are refreshed in place, then an update event and a cached decoration request
     * follow. Otherwise the shared state is replaced and ReInitTabEvent is posted so the tabs can
     * be rebuilt.
     */
    static void onLaunchConfigChanged(Map<String, TabFragmentInterface> tabFragmentMap, LaunchConfigChangeEvent event) {
        final LaunchConfigModel config = Common.getService(GrowthService.class).getLaunchConfig();
        // A new config without AB results is ignored, and the current tabs stay as they are.
        if (config == null || EmptyUtil.isEmpty(config.abResults)) {
            return;
        }

        // The new config's results are passed as the first argument and compared with
        // currentTabIds and the event's previous model.
        boolean isSame = isSameTabConfig(config.abResults, event);
        if (isSame) {
            //如果底导配置没变化就刷新tab
            refreshChangedTabs(config, tabFragmentMap);
            EventBusService.getInstance().post(new GrowthService.ReUpdateTabEvent());
            Common.getService(TabInfoService.class).requestTabDecorationByCache("");
        } else {
            //底导配置改变
            TabInfoModel configModel = getCurrentTabModel();
            //update tab order and tab links
            currentTabIds.clear();
            // currentTabIds must hold the new ids before refreshChangedTabs runs, because its
            // filter uses them, while currentTabLinks must still hold the old links it compares
            // against; that is why the links are replaced only afterwards.
            currentTabIds.addAll(configModel.tabIds);
            refreshChangedTabs(config, tabFragmentMap);
            currentTabLinks.clear();
            currentTabLinks.putAll(configModel.tabLinks);
            EventBusService.getInstance().post(new TabInfoService.RefreshEntryEvent());
            // Stored before ReInitTabEvent is posted; reorderFragments compares links against it
            // to decide which fragments survive, then clears it.
            pendingLaunchConfig = event.beforeModel;
            EventBusService.getInstance().post(new GrowthService.ReInitTabEvent());
        }
    }

    /**
     * Sends a monitoring event with the fallback reason as msg; parseTabModel calls it each time
     * it uses the default tab ids.
     */
    public static void trackTabFallback(String msg) {
        Common.getService(ITrackingMonitorService.class).trackEvent("2300230727001", "default_tab",
                new ITrackingService.ParamsBuilder().put("msg", msg).getParams());
    }
}
