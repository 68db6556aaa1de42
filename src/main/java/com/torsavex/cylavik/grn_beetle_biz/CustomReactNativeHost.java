/*
 * Configures the app's React Native host. The constructor reads the debug switches, sets up the
 * offline bundle cache (WVCache) with tracking and app foreground/background callbacks, and
 * registers the host with the event bus. React Native asks getJSBundleFile for a bundle path,
 * which comes from the cache. The exception is debug mode with neither offline nor static mode on:
 * then it returns null and developer support is enabled instead. getPackages lists the native
 * packages, and sendEvent forwards events to JS through the CHDNativeEventModule of the current
 * context.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.BV.LinearGradient.LinearGradientPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.rncache.Config;
import com.torsavex.awesome.rncache.PackageManager;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.rncache.monitor.MonitorCallback;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.android.rn.CHDNativeEventModule;
import com.torsavex.cylavik.android.rn.CHDReactPackage;
import com.torsavex.cylavik.android.rn.OfflineConstants;
import com.torsavex.cylavik.grn_beetle_biz.interceptor.ApiEventListenerFactory;
import com.torsavex.cylavik.grn_beetle_biz.track.CommonMonitorDelegate;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.base.ActivityHelper;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.systeminfo.AndroidInfoHelpers;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.picker.RNCPickerPackage;
import com.reactnativepagerview.PagerViewPackage;
import com.shopify.reactnative.flash_list.ReactNativeFlashListPackage;
import com.swmansion.gesturehandler.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RN Host
 *
 */
public class CustomReactNativeHost extends ReactNativeHost {

    //默认bundle 名称
    public static String DEFAULT_BUNDLE_NAME = "index.bundle";

    /**
     * Resolved once at class load from GlobalService, so the global config must be ready before
     * this class is first used; every cache lookup uses this project name.
     */
    public static String DEFAULT_PROJECT_NAME = Common.getService(GlobalService.class).getGlobalConfig().getRnProjectName();
    /**
     * Preference key read both for static debug mode and for whether the cache config enables
     * static resource caching.
     */
    public static final String SP_RN_STATIC_MODE = "rn_static_mode";

    private CHDReactPackage chdReactPackage;
    private String SP_RN_DEBUG_IP_SWITCH = "sp_rn_debug_ip_switch";
    private String SP_RN_DEBUG_IP_HOST = "sp_rn_debug_ip_host";
    private String SP_RN_LOCAL_FILE = "sp_rn_debug_on_local_file";
    /**
     * The tag is the runtime simple class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getSimpleName();
    private boolean debug;

    /**
     * 调试时是否使用离线包 / 静态资源模式
     */
    private boolean offlineDebug = false;
    /**
     * Both flags are set only when debug is true; either one turns developer support off and makes
     * getJSBundleFile use the cached bundle.
     */
    private boolean staticDebug = false;

    /**
     * super must run first because setUpDebugMode reads preferences through getApplication; the
     * debug flags are then set before React Native asks for a bundle or developer support.
     */
    protected CustomReactNativeHost(Application application, boolean isDebug) {
        super(application);
        this.debug = isDebug;
        setUpDebugMode();
        // The cache uses the device guid as its device id.
        initRnOffline(application, DeviceInfoManager.getInstance().getGuid());
        EventBusService.getInstance().registerSafely(this);
    }

    private void initRnOffline(Application application, String guid) {
        // 设置已下载组件的回调监听
        WVCache.getInstance().setRnDownloadFinishListener(() -> {
            // After each finished download, latestVersion and latestRnPackage are refreshed but
            // currentVersion keeps the value set in getJSBundleFile, so the two can differ until
            // the bundle is loaded again.
            OfflineConstants.latestVersion = PackageManager.getVersion(DEFAULT_PROJECT_NAME);
            OfflineConstants.latestRnPackage = PackageManager.getLatestPackage(DEFAULT_PROJECT_NAME);
            Log.e(TAG, "setRnDownloadFinishListener" + OfflineConstants.currentVersion + "-" + OfflineConstants.latestVersion + "-" + OfflineConstants.latestRnPackage);
            LogHelper.tag("GRNOffline").d("setRnDownloadFinishListener currentVersion:%s, latestVersion:%s, latestPackage:%s", OfflineConstants.currentVersion, OfflineConstants.latestVersion, OfflineConstants.latestRnPackage);
        });

        // 设置上传埋点监听
        WVCache.getInstance().setMonitorCallback(new MonitorCallback() {
            @Override
            public void trackOfflinePackage(String pkgName, String pkgVer, int code, String message, String extra, Map<String, String> extraParams) {
                // Extra params are copied first, so the fixed keys below overwrite any same-named
                // entries in them.
                Map<String, Object> map = new HashMap<>();
                if (extraParams != null) {
                    map.putAll(extraParams);
                }
                map.put("packageName", pkgName);
                map.put("version", pkgVer);
                map.put("code", code);
                map.put("message", message);
                map.put("ext", extra);

                Log.e(getHostTag(), "trackOfflinePackage-start");
                Log.e(getHostTag(), "pkgName:" + pkgName);
                Log.e(getHostTag(), "pkgVer:" + pkgVer);
                Log.e(getHostTag(), "code:" + code);
                Log.e(getHostTag(), "message:" + message);
                Log.e(getHostTag(), "extra:" + extra);
                Log.e(getHostTag(), "trackOfflinePackage-end");

                // 离线包相关埋点
                CommonMonitorDelegate.uploadGRNDownloadBundle(map);
            }

            @Override
            public void trackStaticResult(String pkgName, String pkgVer, int code, String message, String mimeType, Map<String, String> extraParams) {
                // Static-resource results are only logged, never uploaded.
                Log.e(getHostTag(), "trackStaticResult-start");
                Log.e(getHostTag(), "pkgName:" + pkgName);
                Log.e(getHostTag(), "pkgVer:" + pkgVer);
                Log.e(getHostTag(), "code:" + code);
                Log.e(getHostTag(), "message:" + message);
                Log.e(getHostTag(), "mimeType:" + mimeType);
                Log.e(getHostTag(), "trackStaticResult-end");
            }

            @Override
            public void trackWVRequest(String url, boolean hitOffcache, String packageName, String contentType, Map<String, String> extraParams) {
                Map<String, Object> map = new HashMap<>();
                if (extraParams != null) {
                    map.putAll(extraParams);
                }
                map.put("packageName", packageName);
                map.put("url", url);
                // The hit flag is sent as the string "1" or "0" rather than a boolean.
                map.put("hitOffcache", hitOffcache ? "1" : "0");
                map.put("contentType", contentType);

                // 离线包相关埋点
                CommonMonitorDelegate.uploadGRNDownloadBundleRequest(map);

                Log.e(getHostTag(), "trackWVRequest-start");
                Log.e(getHostTag(), "packageName:" + packageName);
                Log.e(getHostTag(), "url:" + url);
                Log.e(getHostTag(), "hitOffCache:" + (hitOffcache ? "1" : "0"));
                Log.e(getHostTag(), "contentType:" + contentType);
                Log.e(getHostTag(), "trackWVRequest-end");
            }

            @Override
            public void updateOffCacheStatus(int status, Map<String, String> extraParams) {
                // Cache status changes are only logged, and extraParams is ignored.
                Log.e(getHostTag(), "updateOffCacheStatus-start");
                Log.e(getHostTag(), "isOpen:" + status);
                Log.e(getHostTag(), "updateOffCacheStatus-end");
            }
        });

        // 初始化离线组件的具体参数
        WVCache.getInstance().setConfig(new Config.Builder(application)
                .setHost(Common.getService(GlobalService.class).getGlobalConfig().getRnCacheHost())
                .setDeviceId(guid)    //设备号
                .setOnline(false)
                .setStaticCacheEnabled(SharePreferenceManager.getInstance(application).getBoolean(SP_RN_STATIC_MODE, false))   //是否开启静态资源缓存，默认是关
                .setAppName(PackageUtil.getAppName()) //appName
                .setInterval(200)
                .setEventListenerFactory(new ApiEventListenerFactory())
                .build());

        // 初始化离线组件
        WVCache.getInstance().init();
        // 添加离线组件的前后台切换监听器
        ActivityHelper.getInstance().setStatusListener(new ActivityHelper.OnAppStatusListener() {
            @Override
            public void onBack() {
                // App background and foreground changes reported by ActivityHelper are passed on
                // to the cache.
                WVCache.getInstance().onAppBackground();
            }

            @Override
            public void onFront() {
                WVCache.getInstance().onAppForeground();
            }
        });
    }

    /**
     * 调试模式下读取调试开关，并按需替换 metro 调试地址
     */
    private void setUpDebugMode() {
        // Outside debug mode nothing is read, so offlineDebug and staticDebug stay false and the
        // cached bundle is used.
        if (debug) {
            boolean ipSwitchOpen = SharePreferenceManager.getInstance(getApplication()).getBoolean(SP_RN_DEBUG_IP_SWITCH, false);
            String host = SharePreferenceManager.getInstance(getApplication()).getString(SP_RN_DEBUG_IP_HOST);
            // The local-file flag defaults to true, so a fresh debug install loads the cached
            // bundle rather than the dev server until the switch is turned off.
            offlineDebug = SharePreferenceManager.getInstance(getApplication()).getBoolean(SP_RN_LOCAL_FILE, true);
            staticDebug = SharePreferenceManager.getInstance(getApplication()).getBoolean(SP_RN_STATIC_MODE, false);

            // The stored host is applied only when the switch is on and the host is not blank; a
            // null host must not reach this check.
            if (ipSwitchOpen && !host.isBlank()) {
                // If a field is missing or access fails, the exception is swallowed and React
                // Native keeps its default dev server host.
                try {
                    // Writes the stored host into the metroHostPropValue field of React Native's
                    // AndroidInfoHelpers by reflection, after first rewriting the field's access
                    // flags, so the dev server address comes from the stored host.
                    Field f = AndroidInfoHelpers.class.getDeclaredField("metroHostPropValue");
                    f.setAccessible(true);
                    Field accessFlagsField = Field.class.getDeclaredField("accessFlags");
                    accessFlagsField.setAccessible(true);
                    int modifiers = f.getModifiers();
                    accessFlagsField.setInt(f, modifiers & ~Modifier.PRIVATE);
                    accessFlagsField.setInt(f, modifiers | Modifier.PUBLIC);

                    f.set(AndroidInfoHelpers.class, host);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                }
            }
        }
    }

    @Override
    public String getBundleAssetName() {
        // Asset name React Native uses when getJSBundleFile returns null.
        return DEFAULT_BUNDLE_NAME;
    }

    @Nullable
    @Override
    protected String getJSBundleFile() {
        //调试且未开启离线包或静态资源模式时，不返回本地 bundle
        if (debug && !offlineDebug && !staticDebug) {
            // null tells React Native not to load a file bundle; getUseDeveloperSupport returns
            // true under the same condition, so the dev server is used instead.
            return null;
        }
        // A null or blank path is returned unchanged; the block below only logs diagnostics about
        // it.
        String cachePath = WVCache.getInstance().getCachePath(DEFAULT_PROJECT_NAME);
        try {
            // 缓存路径为空时，打印调试日志
            if (cachePath == null || cachePath.isBlank()) {
                // Looks up the path registered for the project to log whether the bundle file
                // exists, or logs "init" when no path is registered yet.
                String filePath = (String) PackageManager.getPackagePaths().get(DEFAULT_PROJECT_NAME);
                String fileCheckResult;
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    fileCheckResult = file.exists() ? "file-exists" : "file-not-exists";
                } else {
                    fileCheckResult = "init";
                }
                Log.e(TAG, "getJSBundleFile-start");
                Log.e(TAG, "cachePath" + cachePath);
                Log.e(TAG, "fileStatus" + fileCheckResult);
            }
            Log.e(TAG, "cachePath:" + cachePath);
            // currentVersion and latestVersion come from the same lookup here, marking the loaded
            // bundle as the latest; only the download listener later moves latestVersion on its
            // own.
            OfflineConstants.currentVersion = PackageManager.getVersion(DEFAULT_PROJECT_NAME);
            OfflineConstants.latestVersion = PackageManager.getVersion(DEFAULT_PROJECT_NAME);
            OfflineConstants.latestRnPackage = PackageManager.getLatestPackage(DEFAULT_PROJECT_NAME);
            Log.e(TAG, "OfflineConstants.currentVersion:" + OfflineConstants.currentVersion);
            Log.e(TAG, "OfflineConstants.latestRnPackage:" + OfflineConstants.latestRnPackage);
            LogHelper.tag("GRNOffline").d("getJSBundleFile currentVersion:%s, latestVersion:%s, latestPackage:%s", OfflineConstants.currentVersion, OfflineConstants.latestVersion, OfflineConstants.latestRnPackage);
        } catch (Exception e) {
            // Failures in the logging or version lookup are only logged; they do not stop the
            // cached path from being returned.
            Log.e(TAG, "getJSBundleFile error:" + Log.getStackTraceString(e));
            LogHelper.tag("GRNOffline").error("getJSBundleFile error:" + Log.getStackTraceString(e));
        }
        Log.e(TAG, "getJSBundleFile-end");
        return cachePath;
    }

    private String getHostTag() {
        return this.TAG;
    }

    @Override
    public String getJSMainModuleName() {
        return "index";
    }

    @Override
    public List<ReactPackage> getPackages() {
        // Autolinked packages come first, followed by the app's own package and the explicitly
        // listed ones; chdReactPackage is recreated on each call and the field keeps the newest
        // instance.
        List<ReactPackage> packages = new PackageList(this).getPackages();
        chdReactPackage = new CHDReactPackage();
        packages.add(chdReactPackage);
        packages.add(new RNScreensPackage());
        packages.add(new SafeAreaContextPackage());
        packages.add(new ReactNativeFlashListPackage());
        packages.add(new ReactVideoPackage());
        packages.add(new AsyncStoragePackage());
        packages.add(new ReanimatedPackage());
        packages.add(new RNGestureHandlerPackage());

        packages.add(new LinearGradientPackage());
        packages.add(new RNCPickerPackage());
        packages.add(new RNDeviceInfo());
        packages.add(new SvgPackage());
        packages.add(new PagerViewPackage());

        return packages;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // Matches the null branch of getJSBundleFile: developer support is on only in debug mode
        // with both offline and static modes off.
        return debug && !offlineDebug && !staticDebug;
    }

    /**
     * 向 JS 端发送事件，当前没有 ReactContext 时不发送
     */
    public void sendEvent(String eventName, WritableMap map) {
        // getReactInstanceManager creates the manager lazily if needed; the event is also dropped
        // when CHDNativeEventModule is not registered in the current context.
        ReactContext rc = getReactInstanceManager().getCurrentReactContext();
        if (rc != null) {
            CHDNativeEventModule module = rc.getNativeModule(CHDNativeEventModule.class);
            if (module != null) {
                module.sendEvent(eventName, map);
            }
        }
    }
}
