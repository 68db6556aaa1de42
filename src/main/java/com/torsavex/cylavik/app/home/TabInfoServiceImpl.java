/*
 * Keeps the home screen's tab state in one process-wide instance and fetches remote tab
 * configuration into it. Callers record the selected tab through setTabInfo and read it back
 * through the getters. getTabUrl and getTabConfigUrls look up cached URLs first, then read the
 * "url" (and "degradeUrl") query parameters from the matching launch-config AB entry's "action".
 * requestTabDecoration and requestHomeRecovery push results into two LiveData objects. Observers
 * attached in the constructor react to those results by handing events to EventBusService. Push
 * and preload flags live in SharePreferenceManager, and per-tab request times live in the
 * "TabInfoService" Bra store.
 */
package com.torsavex.cylavik.app.home;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.home.model.HomeRecoveryModel;
import com.torsavex.cylavik.app.home.util.BarGifUtil;
import com.torsavex.cylavik.app.home.util.BarUndertakeUtil;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Created only through the private constructor via the singleton below, so the event-bus
 * registration and LiveData observers exist once per process.
 */
@AutoRegister
@Target
public class TabInfoServiceImpl implements TabInfoService {
    /**
     * Lazily builds the single instance; getInstance and initialize both return this same object.
     */
    private static final Singleton<TabInfoServiceImpl> singleton = new Singleton<TabInfoServiceImpl>() {
        @Override
        protected TabInfoServiceImpl create() {
            return new TabInfoServiceImpl();
        }
    };
    /**
     * Checked before the AB config in getTabUrl and getTabConfigUrls; a non-empty entry here skips
     * the config lookup entirely.
     */
    final Map<String, String> urlCache = new ArrayMap<>();
    //degradeUrl参数的缓存
    final Map<String, String> degradeUrlCache = new ArrayMap<>();
    private String lastKey = "";
    /**
     * Receives tab decoration responses; the constructor's forever-observer is its consumer, so
     * every load lands in that callback.
     */
    private final MutableLiveData<Resource<Model<TabDecorationList>>> tabDecorationLiveData = new MutableLiveData<>();
    /**
     * Receives the "ios_home_force_old" recovery config; its constructor observer decides whether
     * to raise RecoveryHomeEvent.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<HomeRecoveryModel>>>>> homeRecoveryLiveData = new MutableLiveData<>();
    private final Bra storage;
    private String tabKey;
    private long updateTime;
    private int tabIndex = 0;
    private String tabName = "";
    private String extra = "";
    private int tabCount = 0;
    /**
     * Set to true by markReady; nothing in this class resets it to false.
     */
    private boolean ready;

    private TabInfoServiceImpl() {
        // registerIfAbsent keeps a second registration from happening if the bus already holds
        // this instance.
        EventBusService.getInstance().registerIfAbsent(this);
        storage = Bra.getInstance("TabInfoService");

        // observeForever needs no lifecycle owner, so this observer stays attached for the life of
        // the singleton.
        tabDecorationLiveData.observeForever(new BaseObserver<Resource<Model<TabDecorationList>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<TabDecorationList>> resource) {
                // Acts only when status equals 2 and a model is present; any other status is
                // ignored.
                if (resource.status == 2 && resource.model != null) {

                    EventBusService.getInstance().register(new TabDecorationUpdateEvent(resource.model.data.tabs));
                    // Both conditions must hold: the response's tokenCheckResult is 2 and the user
                    // is logged in, otherwise setPhone is not called.
                    if (resource.model.data.tokenCheckResult == 2 && Common.getService(UserService.class).getUserData().isLogin()) {
                        Common.getService(UserService.class).setPhone("tab_bubble_2005");
                    }
                }
            }
        });

        homeRecoveryLiveData.observeForever(new BaseObserver<Resource<Model<Map<String, List<HomeRecoveryModel>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<HomeRecoveryModel>>>> resource) {
                if (resource.status == 2 && resource.model != null) {
                    Map<String, List<HomeRecoveryModel>> map = resource.model.data;
                    if (EmptyUtil.isEmptyMap(map)) {
                        return;
                    }
                    // Only the first model under this key is read, and its extra map is keyed by
                    // app version string.
                    List<HomeRecoveryModel> models = map.get("ios_home_force_old");
                    if (EmptyUtil.isEmpty(models)) {
                        return;
                    }

                    HomeRecoveryModel model = models.get(0);
                    if (EmptyUtil.isEmptyMap(model.extra)) {
                        return;
                    }

                    // For example, a version name "5.1.0-debug" becomes "5.1.0", and if extra maps
                    // "5.1.0" to "1", RecoveryHomeEvent is raised; any other value or a missing
                    // key does nothing.
                    String version = DeviceInfoManager.getInstance().getVersionName();
                    if (!TextUtils.isEmpty(version)) {
                        version = version.replace("-debug", "");
                    }
                    if (TextUtils.isEmpty(version)) {
                        return;
                    }
                    if ("1".equals(model.extra.get(version))) {
                        //此版本需要回退到老的首页
                        EventBusService.getInstance().register(new RecoveryHomeEvent());
                    }
                }
            }
        });
    }

    private String getImSessionId() {
        // Supplies the IM room id that both decoration requests send along.
        return Common.getInstance().getService(ImManagerService.class).getRoomId();
    }

    @Instance
    public static TabInfoServiceImpl getInstance() {
        return singleton.get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent logoutEvent) {
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void markReady() {
        ready = true;
    }

    @Override
    public boolean isTabCached() {
        return TabManager.hasMessageCenterTab();
    }

    @Override
    public String getTabManagerName() {
        return TabManager.tabAbKey;
    }

    @Override
    public boolean isTabOptimized() {
        return TabManager.hasBuyTab();
    }

    @Override
    public boolean isTabPreloaded() {
        return TabManager.hasCollectionTab();
    }

    @Override
    public boolean isOptimizePush() {
        // Reads the flag stored by setOptimizePush.
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("sp_key_optimize_push");
    }

    @Override
    public void setOptimizePush(int isSupport) {
        // Only isSupport == 1 stores true; 0, 2 or any other value stores false.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean2("sp_key_optimize_push", isSupport == 1);
    }

    @Override
    public boolean isSalePreload() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("sp_key_sale_preload");
    }

    @Override
    public void setSalePreload(int isSupport) {
        // Same rule as setOptimizePush: only 1 maps to true.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean2("sp_key_sale_preload", isSupport == 1);
    }

    @Override
    public String getBarUndertakeUrl() {
        return BarUndertakeUtil.getUndertakeCache();
    }

    @Override
    public String getBarGifUrl() {
        return BarGifUtil.getGifShowCache();
    }

    @Override
    public void setTabInfo(final int tabIndex, final String tabKey, final String tabName, final String extra, final int tabCount) {
        this.tabIndex = tabIndex;
        this.tabKey = tabKey;
        this.tabName = tabName;
        // A null extra is stored as "", so getExtra never returns null after this call.
        this.extra = null == extra ? "" : extra;
        this.tabCount = tabCount;
        // Stamps the moment of the last tab change in milliseconds; getUpdateTime returns this
        // stamp.
        updateTime = System.currentTimeMillis();
    }

    @Override
    public int getTabCount() {
        return tabCount;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getSelectedTabAlias() {
        return tabKey;
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getTabUrl(String key) {

        // A cached empty or missing value falls through to the AB config lookup below.
        String url = urlCache.get(key);
        if (TextUtils.isEmpty(url)) {
            //url从abTest配置中取
            try {
                GrowthService.LaunchConfigModel model = Common.getService(GrowthService.class).getLaunchConfig();
                if (model != null) {
                    // The loop does not stop at a match, so if several entries share the key, the
                    // last one with a non-empty action decides url.
                    for (GrowthService.LaunchConfigModel.AbResult ab : model.abResults) {
                        if (key.equals(ab.key)) {
                            // Any parse failure, missing params, or a null key jumps to the catch,
                            // leaving url as it was from the cache.
                            JSONObject value = JSON.parseObject(ab.value.params);
                            String params = "";
                            if (value.containsKey("action")) {
                                params = value.getString("action");
                            }
                            if (!TextUtils.isEmpty(params)) {
                                Uri uri = Uri.parse(params);
                                // Uri.getQueryParameter returns null when the action has no "url"
                                // parameter, so the result can be null.
                                url = uri.getQueryParameter("url");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    @Override
    public void requestTabDecoration(final String sessionId) {
        String data = "";
        //记录并上报当前TAB的更新时间
        long time = System.currentTimeMillis() / 1000;
        // Saves the time under the session id so that requestTabDecorationByCache can later report
        // it for that tab.
        storage.putLong(sessionId, time);
        try {
            org.json.JSONObject jsonData = new org.json.JSONObject();
            // The request body maps the one session id to its time, for example {"tab1":12345}; if
            // put fails, data stays "".
            jsonData.put(sessionId, time);
            data = jsonData.toString();
        } catch (Exception e) {
        }
        // Passes sessionId twice, unlike the cache variant, which sends "" in the second position.
        new RepositoryGetTabDecorationList().loadTabDecorationList(tabDecorationLiveData, sessionId, sessionId, data, getImSessionId());
    }

    @Override
    public void requestTabDecorationByCache(final String sessionId) {
        //上报当前缓存的各个TAB更新时间
        org.json.JSONObject jsonData = new org.json.JSONObject();
        String update_time = "";
        // Reports every default tab, not only those requested before.
        for (String tabId : TabManager.defaultTabIds) {
            try {
                // A tab with no stored time reports 0.
                jsonData.put(tabId, storage.getLong(tabId, 0));
            } catch (Exception e) {
            }
        }
        update_time = jsonData.toString();
        new RepositoryGetTabDecorationList().loadTabDecorationList(tabDecorationLiveData, sessionId, "", update_time, getImSessionId());
    }

    @Override
    public void requestHomeRecovery() {
        Map<String, String> param = new HashMap<>(1);
        // Uses the same key that the homeRecovery observer later looks up in the response map.
        param.put("adKey", "ios_home_force_old");
        new RepositoryGetHomeRecovery().loadHomeRecovery(homeRecoveryLiveData, param);
    }

    @Override
    public TabConfigUrls getTabConfigUrls(String lastKey) {
        String url = urlCache.get(lastKey);
        String degradeUrl = degradeUrlCache.get(lastKey);
        // The config is consulted only when both cached values are empty; if either is cached,
        // both cached values are returned as they are.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(degradeUrl)) {
            //url从abTest配置中取
            try {
                GrowthService.LaunchConfigModel model = Common.getService(GrowthService.class).getLaunchConfig();
                if (model == null) {
                    // Without launch config, the cached values are returned, which are empty here.
                    return new TabConfigUrls(url, degradeUrl);
                }
                for (GrowthService.LaunchConfigModel.AbResult ab : model.abResults) {
                    if (lastKey.equals(ab.key)) {
                        JSONObject value = JSON.parseObject(ab.value.params);
                        String params = "";
                        if (value.containsKey("action")) {
                            params = value.getString("action");
                        }
                        if (!TextUtils.isEmpty(params)) {
                            Uri uri = Uri.parse(params);
                            url = uri.getQueryParameter("url");
                            try {
                                // Uri.getQueryParameter throws UnsupportedOperationException on
                                // non-hierarchical URIs; this catch keeps the already read url.
                                degradeUrl = uri.getQueryParameter("degradeUrl");
                            } catch (Exception e) {
                            }
                        }
                        // Unlike getTabUrl, returns at the first entry whose key matches, even
                        // when its action is empty.
                        return new TabConfigUrls(url, degradeUrl);
                    }
                }
            } catch (Exception e) {
            }
        }

        return new TabConfigUrls(url, degradeUrl);
    }

    @Override
    public String getHomeVersion() {
        String homepageVersion = "";
        // With no launch config, "" is returned.
        GrowthService.LaunchConfigModel model = Common.getService(GrowthService.class).getLaunchConfig();
        if (model == null) {
            return homepageVersion;
        }
        GrowthService.LaunchConfigModel.AbResult flutterAB = null;
        try {
            if (!EmptyUtil.isEmpty(model.abResults)) {
                for (GrowthService.LaunchConfigModel.AbResult abResult : model.abResults) {
                    // Only entries under REAL_EXPID_INDEX whose params mention a flutter tab or
                    // home path count; the first such entry wins.
                    if (TabInfoService.REAL_EXPID_INDEX.equals(abResult.key)) {
                        String params = abResult.value.params;
                        if (params.contains("/tab/flutter") || params.contains("/home/index_flutter")) {
                            flutterAB = abResult;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No matching entry means "" rather than the default version.
        if (flutterAB == null) {
            return homepageVersion;
        }
        //解析失败时使用默认版本
        String version = null;
        try {
            version = "home_b_11120";
            JSONObject value = JSON.parseObject(flutterAB.value.params);
            String urlParams = "";
            // The entry's own result name is tried as the params key before "action".
            if (value.containsKey(flutterAB.value.result)) {
                urlParams = value.getString(flutterAB.value.result);
            } else if (value.containsKey("action")) {
                urlParams = value.getString("action");
            }
            Uri uri = Uri.parse(urlParams);
            // If the Uri lacks "homePageVersion", this yields null and "" is returned; only an
            // exception before this assignment keeps the default.
            version = uri.getQueryParameter("homePageVersion");
        } catch (Exception e) {
        }
        if (version != null) {
            homepageVersion = version;
        }
        return homepageVersion;
    }

    @NonNull
    @Override
    public Service initialize() {
        // Returns the shared instance, so repeated initialization never creates a second service.
        return singleton.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // The remaining lifecycle hooks delegate to ServiceDefaults and add no tab-specific
        // behavior.
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
