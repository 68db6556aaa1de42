/*
 * Acts as the app's single hybrid web service. Its constructor installs the JS bridge delegate, it
 * configures HybridManager with an environment, the trusted domain list, a device id source and an
 * API tracker, and it opens H5 pages through Html5Manager. Page and container events that arrive
 * through the HybridService methods are passed on to three listener lists, which callers add to
 * and remove from. The domain whitelist is read from Bra storage, seeded with defaults when
 * absent, and replaced when a remote fetch succeeds. initActivity registers a volume-change
 * receiver and bindActivity unregisters it, with receiverRegistered recording whether a
 * registration is outstanding.
 */
package com.cylavik.h5;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.hybrid.bridge.JsBridgeCallService;
import com.torsavex.awesome.hybrid.webview.expend.HybridManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.BuildConfig;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.cylavik.h5.delegate.NativeApiBridgeCallDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Target
@AutoRegister
public class HybridServiceImpl implements HybridService {
    /**
     * Stays null until clearWebCache runs. After that it holds the cached or default model until a
     * successful fetch replaces it, and getWhiteListModel returns whatever is current.
     */
    private HybridService.WhiteListModel whiteListModel;

    /**
     * Event id sent with every native API call that trackNativeApi reports to the monitor service.
     */
    public static final String HYBRID_API_EVENT_ID = "2202024040100111";
    /**
     * Serves as the Bra storage instance name, the log tag and the label on tracked API events.
     */
    public static final String NAME = "HybridService";
    public static final String SP_KEY_SMALL_PERMISSION_SHOW = "s_key_small_permission_show";

    /**
     * reload sets this to true and dismissLoading sets it back to false.
     */
    private boolean inBackground;
    private VolumeReceiver volumeReceiver;
    /**
     * Set only after registerReceiver returns without throwing, so bindActivity tries to
     * unregister only a receiver that was actually registered.
     */
    private boolean receiverRegistered;
    private Bra bra;

    /**
     * These are plain unsynchronized lists, so listeners should be added and removed on the thread
     * that fires the events. Duplicates are allowed: a listener added twice is notified twice, and
     * each remove call takes out one occurrence.
     */
    private List<PageScrollListener> pageScrollListeners = new ArrayList();
    private List<WebViewCardListener> webViewCardListeners = new ArrayList();
    private List<CustomWebViewListener> customWebViewListeners = new ArrayList();

    private String pageUrl;
    private int pageIndex;
    private boolean refreshEnabled;

    /**
     * Serves both as the domain list handed to HybridManager and as the default whitelist domain
     * list; the static block below appends the remaining entries.
     */
    private static final List<String> trustedDomains = new ArrayList(
            Arrays.asList("carsite-apps.example", "carsite-corp.example", "carsite-cloud.example", "carsite-online.example"));

    static {
        trustedDomains.add("carsite.example");
        trustedDomains.add("newcars.example");
        trustedDomains.add("carinsure.example");
        trustedDomains.add("auction-cn.example");
        trustedDomains.add("auction.example");
        trustedDomains.add("carsite-apps.example");
        trustedDomains.add("carsite-corp.example");
        trustedDomains.add("carsite-cloud.example");
        trustedDomains.add("carsite-online.example");
        trustedDomains.add("carsite-stage.example");
        trustedDomains.add("vwfs-online.com");
        trustedDomains.add("aibank.com");
        trustedDomains.add("wanxinleasing.cn");
        trustedDomains.add("csleasing.com.cn");
        trustedDomains.add("airstar.com");
        trustedDomains.add("cmpassport.com");
        trustedDomains.add("189.cn");
        trustedDomains.add("wostore.cn");
        trustedDomains.add("webank.com");
        trustedDomains.add("esign.cn");
        trustedDomains.add("tsign.cn");
        trustedDomains.add("sinosafe.com.cn");
        trustedDomains.add("yxqiche.com");
        trustedDomains.add("pingan.com.cn");
        trustedDomains.add("xingbangfl.com");
        trustedDomains.add("songcw.com");
        trustedDomains.add("auction-net.example");
        trustedDomains.add("aitongqian.com");
        trustedDomains.add("miit.gov.cn");
    }

    /**
     * Private so that only the Singleton holder builds the service. The bridge delegate is
     * therefore installed once, when the first instance is created.
     */
    private HybridServiceImpl() {

        JsBridgeCallService.setBridgeCallDelegate(new NativeApiBridgeCallDelegate());
    }

    private static String getDeviceInfo() {
        return DeviceInfoManager.getInstance().getDeviceId();
    }

    /**
     * create() is the factory the Singleton holder calls to build the single instance returned by
     * getInstance.
     */
    private static final Singleton<HybridServiceImpl> instance = new Singleton<HybridServiceImpl>() {
        protected HybridServiceImpl create() {
            return new HybridServiceImpl();
        }
    };

    /**
     * Bra key under which the whitelist model is cached between runs.
     */
    public static final String HYBRID_LOCAL_DATA_KEY_WL = "hybrid_local_data_key_wl";

    // native api calls that are not reported to the monitor
    private static final List<String> untrackedApiNames = new ArrayList<>();

    static {
        untrackedApiNames.add("getSelectedCity");
        untrackedApiNames.add("getUserInfo");
        untrackedApiNames.add("getSharePreferences");
        untrackedApiNames.add("statusBar");
        untrackedApiNames.add("getDeviceInfo");
        untrackedApiNames.add("closeWebview");
        untrackedApiNames.add("setJSContext");
        untrackedApiNames.add("sendTrack");
        untrackedApiNames.add("getOfflineInfo");
        untrackedApiNames.add("h5Ready");
        untrackedApiNames.add("hideloading");
        untrackedApiNames.add("changeWebViewLayout");
        untrackedApiNames.add("apiChannel");
    }

    /**
     * Creates the named Bra instance lazily on first use and reuses it afterwards.
     */
    @NonNull
    private Bra getBra() {
        if (bra == null) {
            bra = Bra.getInstance(NAME);
        }
        return bra;
    }

    @Instance
    public static HybridServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void addPageScrollListener(PageScrollListener pageScrollListener) {
        pageScrollListeners.add(pageScrollListener);
    }

    @Override
    public void loadUrl(String url) {
        pageUrl = url;
    }

    /**
     * Passes the url and action to every page scroll listener in the order they were added; an
     * empty list makes this a no-op.
     */
    @Override
    public void evaluateJs(String url, int action) {
        if (!EmptyUtil.isEmpty(pageScrollListeners)) {
            for (PageScrollListener pageScrollListener : pageScrollListeners) {
                pageScrollListener.onPageScroll(url, action);
            }
        }
    }

    @Override
    public void setScrollState(int action) {
        if (!EmptyUtil.isEmpty(customWebViewListeners)) {
            for (CustomWebViewListener customWebViewListener : customWebViewListeners) {
                customWebViewListener.onScrollStateChanged(action);
            }
        }
    }

    @Override
    public void closeCard(String tabId) {
        if (!EmptyUtil.isEmpty(customWebViewListeners)) {
            for (CustomWebViewListener customWebViewListener : customWebViewListeners) {
                customWebViewListener.onCardClosed(tabId);
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void setTitle(String title) {
        if (!EmptyUtil.isEmpty(customWebViewListeners)) {
            for (CustomWebViewListener customWebViewListener : customWebViewListeners) {
                customWebViewListener.onTitleChanged(title);
            }
        }
    }

    @Override
    public void setLoadingTimeout(int timeout) {
        pageIndex = timeout;
    }

    /**
     * Unregisters the receiver from the given activity. If that activity is not the one it was
     * registered with, Android throws. The exception is swallowed, and receiverRegistered stays
     * true.
     */
    @Override
    public void bindActivity(Activity activity) {
        try {
            if (receiverRegistered && volumeReceiver != null && activity != null) {
                activity.unregisterReceiver(volumeReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setCustomWebViewListener(CustomWebViewListener customWebViewListener) {
        customWebViewListeners.add(customWebViewListener);
    }

    @Override
    public void openWebPage(Context context, Bundle bundle, String title, String url, String pageType, String source,
                            boolean newTask, int type, int dialogHeight, String dialogOverLay, boolean isNewContainer) {
        // Passes every argument unchanged to Html5Manager, which builds and starts the H5
        // container.
        Html5Manager.openH5Container(context, bundle, title, url, pageType, source, newTask, type, dialogHeight, dialogOverLay, isNewContainer);
    }

    @Override
    public void addWebViewCardListener(WebViewCardListener webViewCardListener) {
        webViewCardListeners.add(webViewCardListener);
    }

    /**
     * Each call creates a new receiver and overwrites the stored reference, so bindActivity can
     * reach only the most recent registration. A failed registerReceiver leaves receiverRegistered
     * unchanged.
     */
    @Override
    public void initActivity(Activity activity) {
        if (activity != null) {
            try {
                volumeReceiver = new VolumeReceiver();
                IntentFilter filter = new IntentFilter(
                        "android.media.VOLUME_CHANGED_ACTION");
                activity.registerReceiver(volumeReceiver, filter);
                receiverRegistered = true;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void switchChannel(String componentName) {
        // componentName is not passed on; listeners only learn that a switch happened.
        if (!EmptyUtil.isEmpty(customWebViewListeners)) {
            for (CustomWebViewListener customWebViewListener : customWebViewListeners) {
                customWebViewListener.onChannelSwitched();
            }
        }
    }

    @Override
    public boolean isInWhiteList(String url) {
        return Html5Manager.isInWhiteList(url);
    }

    @Override
    public void clearWebCache() {
        // The model comes first from local storage, so getWhiteListModel has a value before the
        // network answers.
        whiteListModel = getBra().getObject(HYBRID_LOCAL_DATA_KEY_WL, HybridService.WhiteListModel.class);
        if (whiteListModel == null) {
            // With no cached model, a default with the trusted domain list and a fallback phone is
            // built and stored, so later calls read it from storage.
            whiteListModel = new HybridService.WhiteListModel();
            if (whiteListModel.domainList == null || whiteListModel.domainList.isEmpty()) {
                whiteListModel.domainList = trustedDomains;
            }
            if (TextUtils.isEmpty(whiteListModel.phone)) {
                whiteListModel.phone = "010-12345678";
            }
            getBra().putObject(HYBRID_LOCAL_DATA_KEY_WL, whiteListModel);
        }
        MutableLiveData<Resource<Model<HybridService.WhiteListModel>>> mutableLiveData = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so the result is applied even when no screen is
        // observing.
        mutableLiveData.observeForever(new BaseObserver<Resource<Model<WhiteListModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<WhiteListModel>> resource) {
                // Only a resource with status 2 replaces the field and the stored copy; any other
                // status keeps the cached or default model.
                if (resource.status == 2) {
                    whiteListModel = resource.model.data;
                    // 更新到本地缓存
                    getBra().putObject(HYBRID_LOCAL_DATA_KEY_WL, resource.model.data);
                }
            }
        });
        // The fetch delivers its result into mutableLiveData, which triggers the observer above.
        new RepositoryGetWhiteList().fetchWhiteList(mutableLiveData);

    }

    @Override
    public void setUrl(String url) {
        if (!EmptyUtil.isEmpty(webViewCardListeners)) {
            for (WebViewCardListener webViewCardListener : webViewCardListeners) {
                webViewCardListener.onUrlChanged(url);
            }
        }
    }

    @Override
    public int getScrollAction() {
        return pageIndex;
    }

    @Override
    public void removeCustomWebViewListener(CustomWebViewListener customWebViewListener) {
        customWebViewListeners.remove(customWebViewListener);
    }

    public WhiteListModel getWhiteListModel() {
        return whiteListModel;
    }

    @Override
    public String getAppInfo() {
        return Html5Manager.getAppInfo();
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // Developer flags are checked in order and the first true one decides: page debug gives
        // online, log debug gives pre, debug audio gives test, debug mode gives stage, and none of
        // them gives online.
        String env = "online";
        if (Common.getService(IDeveloperService.class).isPageDebugEnabled()) {
            env = "online";
        } else {
            if (Common.getService(IDeveloperService.class).isLogDebugEnabled()) {
                env = "pre";
            } else {
                if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()) {
                    env = "test";
                } else {
                    if (Common.getService(IDeveloperService.class).isDebugMode()) {
                        env = "stage";
                    } else {
                        env = "online";
                    }
                }
            }
        }
        // This has to run before the trusted-url checks in isH5Url can use the configured domain
        // list and environment.
        HybridManager.getInstance()
                .init(new HybridManager.Config(Common.getInstance().getApplication())
                .setAppId(BuildConfig.CYLAVIK_APP_ID)
                .setEnv(env)
                .setDebug(GlobalConfig.DEBUG)
                .setDomainList(trustedDomains)
                .setDeviceIdProvider(() -> {
                    return getDeviceInfo();
                })
                .setApiTracker((category, action, isSuccess, params) -> {
                    trackNativeApi(category, action, isSuccess, params);
                }));
    }

    /**
     * Reports a native API call unless its name is in untrackedApiNames. Null params are skipped
     * entirely. A params map without "nativeApiName" yields null, which is not in the list, so
     * that call is reported. A non-String value there throws ClassCastException. For example, a
     * call named getUserInfo is dropped, while any unlisted name is sent with HYBRID_API_EVENT_ID.
     */
    private static void trackNativeApi(String category, String action, boolean isSuccess,
                                            Map params) {
        if (params != null) {
            String nativeApiName = (String) params.get("nativeApiName");
            if (!untrackedApiNames.contains(nativeApiName)) {
                Common.getService(ITrackingMonitorService.class)
                        .trackEvent(HYBRID_API_EVENT_ID, NAME, params);
            }
        }
    }

    @Override
    public void reload() {
        LogHelper.tag(NAME).d("HybridService switchBackground!");
        inBackground = true;
    }

    /**
     * The answer comes from HybridManager's trusted-url check rather than from the cached
     * whitelist model.
     */
    @Override
    public boolean isH5Url(String url) {
        return HybridManager.getInstance().isTrustedUrl(url);
    }

    @Override
    public void openDetailPage(Context context, String title, String url, String source) {
        Html5Manager.openDetailPage(context, title, url, source);
    }

    @Override
    public void dismissLoading() {
        LogHelper.tag(NAME).d("HybridService switchForeground!");
        if (inBackground) {
            inBackground = false;
        }
    }

    @Override
    public String getCurrentUrl() {
        return pageUrl;
    }

    @Override
    public void removeWebViewCardListener(WebViewCardListener webViewCardListener) {
        webViewCardListeners.remove(webViewCardListener);
    }

    /**
     * Returns the live-room page url only when the AB key is present. Without the key the result
     * is "". With the key, a non-empty configured liveRoomPageConfig url wins over the built-in
     * default. If any link in the config chain is null, the default is kept.
     */
    @Override
    public String getPageSource() {
        boolean containsAbKey = Common.getService(IABService.class).containsAbKey("live_kandian_ab");
        String source = "https://m.carsite.example/fecross/live-reports";
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        if (configureModel != null && configureModel.mExtendGroupConfigModel != null
                && configureModel.mExtendGroupConfigModel.liveRoomPageConfig != null
                && !TextUtils.isEmpty(configureModel.mExtendGroupConfigModel.liveRoomPageConfig.url)) {
            source = configureModel.mExtendGroupConfigModel.liveRoomPageConfig.url;
        }
        if (!containsAbKey || TextUtils.isEmpty(source)) {
            source = "";
        }
        return source;
    }

    /**
     * The error code is sent as a string; for example, errorCode 404 becomes "404" under
     * error_code.
     */
    @Override
    public void sendH5Callback(String url, int errorCode, String errorData) {
        Common.getService(ITrackingMonitorService.class).trackEvent("2200000000000011", "",
                new ITrackingService.ParamsBuilder().put("url", url).put("error_code", String.valueOf(errorCode)).put("error_data", errorData).getParams());
    }

    @Override
    public void openWebView(Context context, String url) {
        Html5Manager.openWebView(context, url);
    }

    @Override
    public void removePageScrollListener(PageScrollListener pageScrollListener) {
        pageScrollListeners.remove(pageScrollListener);
    }

    /**
     * The three memory and configuration callbacks add nothing of their own and defer to
     * ServiceDefaults.
     */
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
