/*
 * Provides the app's React Native service: it sets up the GRN SDK once, opens React Native pages
 * and half-sheets, preloads bundle instances and passes events between native code and React
 * Native. Most public entry points call ensureInitialized first, which runs init lazily under a
 * lock. init builds a GRNConfig from the global config, the device id, the native package list and
 * this object's bundle-name, interceptor and view-manager lists. Those lists, and the broadcast
 * listeners, are shared state filled by the setter and register methods. Pages are reached through
 * ARouter routes whose argument keys match those written by createNormalFragment.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.BV.LinearGradient.LinearGradientPackage;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brentvatne.react.ReactVideoPackage;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.grn.GRNConfig;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.widget.GRNNormalReactFragment;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.clipboard.ClipboardPackage;
import com.reactnativecommunity.picker.RNCPickerPackage;
import com.reactnativepagerview.PagerViewPackage;
import com.shopify.reactnative.flash_list.ReactNativeFlashListPackage;
import com.swmansion.gesturehandler.RNGestureHandlerPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;

import org.linusu.RNGetRandomValuesPackage;

/**
 * Registered as a service implementation. Callers get it through the service lookup, and
 * initialize returns this same object.
 */
@AutoRegister
@Target
public class ReactServiceImpl implements IRNService {
    /**
     * Name under which this service is registered.
     */
    public static final String NAME = "IRNService";

    /**
     * Fallback bundle name that init uses when the global config's getOsVersion value is empty.
     */
    public static final String DEFAULT_BUNDLE_NAME = "ucenter_taro";
    public static final String DEFAULT_COMPONENT_NAME = "main";

    /**
     * Lazily creates one shared instance the first time it is requested.
     */
    private static final Singleton<ReactServiceImpl> instance = new Singleton<ReactServiceImpl>() {
        @Override
        protected ReactServiceImpl create() {
            return new ReactServiceImpl();
        }
    };

    /**
     * Synchronized, so interceptor lists can be swapped from any thread. getInterceptors hands
     * this same list object to GRNConfig.
     */
    private List<Interceptor> interceptors = Collections.synchronizedList(new ArrayList<>());
    /**
     * Filled by setRnPackages. It is cleared and refilled in place, so the object given to the
     * config builder in init stays the one that holds the names.
     */
    private final List<String> bundleNames = new ArrayList<>();
    /**
     * Filled by registerViewManager, with no de-duplication. It is passed to the config in init.
     */
    private final List<ViewManager> viewManagers = new ArrayList<>();
    /**
     * Copy-on-write, so broadcastToRn can iterate while listeners are added or removed on other
     * threads.
     */
    private final CopyOnWriteArrayList<GRnBroadcastAllContainerListener> broadcastListeners = new CopyOnWriteArrayList<>();

    /**
     * Volatile so the unlocked check in ensureInitialized sees a write made by init on another
     * thread.
     */
    private volatile boolean initialized = false;

    /**
     * Runs on the main thread's idle queue. It creates and starts an instance only when none
     * exists for the name, so repeated preloads of one bundle create at most one. Any exception is
     * dropped and leaves no instance behind.
     */
    private static boolean preloadBundleInstance(String bundleName, GRNBundleInfo bundleInfo) {
        try {
            if (GRNInstanceManager.getInstance(bundleName) == null) {
                GRNLogger.logDebug("ReactServiceImpl preloadBundle create instance: " + bundleName);
                GRNInstanceManager.startInstance(bundleName, GRNInstanceManager.createInstance(bundleInfo));
            } else {
                GRNLogger.logDebug("ReactServiceImpl preloadBundle already exists: " + bundleName);
            }
        } catch (Exception ignored) {
        }
        // false removes the idle handler after a single run
        return false;
    }

    private static void schedulePreload(String bundleName, GRNBundleInfo bundleInfo) {
        try {
            // Looper.myQueue needs a thread with a looper. isRnPageOpen therefore posts this to
            // the UI thread, and the preload runs only once that queue is idle.
            Looper.myQueue().addIdleHandler(() -> preloadBundleInstance(bundleName, bundleInfo));
        } catch (Exception ignored) {
        }
    }

    private static String buildUnzipBundleUrl(String bundleName, String bundleIdentifier) {
        return String.format("assets://unzip_bundle/%s/%s", bundleName, bundleIdentifier);
    }

    private static void reportGrnError(String key, String message, Map extra) {
        // The SDK reporter: each report becomes one error line in Logcat under tag grn_dev, and
        // extra is printed through its toString.
        Log.e("grn_dev", "grn-report-key=" + key + ";message=" + message + ";extra=" + extra);
    }

    /**
     * Builds a NormalReactFragment with the same argument keys that createReactFragment passes
     * through ARouter. Fabric is always off, and launch options are added only when bundle is
     * non-null.
     */
    public static GRNNormalReactFragment createNormalFragment(String bundleName, String componentName, String viewName, String paramsStr, Bundle bundle) {
        GRNNormalReactFragment fragment = new NormalReactFragment();
        Bundle arguments = new Bundle();
        arguments.putString("arg_component_name", componentName);
        if (bundle != null) {
            arguments.putBundle("arg_launch_options", bundle);
        }
        arguments.putBoolean("arg_fabric_enabled", false);
        arguments.putString("arg_view_name", viewName);
        arguments.putString("arg_params_str", paramsStr);
        arguments.putString("arg_bundle_name", bundleName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    private FragmentActivity resolveFragmentActivity(Context context) {
        // Prefers the given context. If that is not a FragmentActivity, it falls back to the top
        // activity, and returns null when neither qualifies.
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        Activity top = ActivityHelper.getInstance().getTopActivity();
        if (top instanceof FragmentActivity) {
            return (FragmentActivity) top;
        }
        return null;
    }

    /**
     * Double-checked locking over the volatile flag. init sets the flag only after GRNSdk.init
     * returns, so if init throws the flag stays false and the next call tries again. The Throwable
     * is dropped, so callers go on even when setup failed.
     */
    private void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (initialized) {
                return;
            }
            try {
                init();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Called by the SDK through the provider set in init, so it reads the current user at each
     * call rather than at init time.
     */
    private static GRNConfig.GRnUserInfo buildUserInfo() {
        String userId = Common.getService(IUserService.class).getUserInfo().userId;
        String token = Common.getService(IUserService.class).getUserInfo().token;
        return new GRNConfig.GRnUserInfo(userId, token);
    }

    @Override
    public Fragment createReactFragment(String schema, String url) {
        ensureInitialized();
        try {
            url = url.replace("#", "");
            Uri uri = Uri.parse(url);
            String componentName = uri.getQueryParameter("componentName");
            String viewName = uri.getQueryParameter("viewName");
            String paramsStr = uri.getQueryParameter("paramsStr");
            String pmti = uri.getQueryParameter("pmti");
            String bundleName = uri.getQueryParameter("bundleName");
            String containerId = uri.getQueryParameter("containerId");
            // An empty bundleName falls back to the global config's getOsVersion value. Unlike
            // init, this path does not fall back to DEFAULT_BUNDLE_NAME.
            if (TextUtils.isEmpty(bundleName)) {
                bundleName = Common.getService(IGlobalService.class).getGlobalConfig().getOsVersion();
            }
            // All three of bundle, component and view names must be non-empty, or the method
            // returns null.
            if (!TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(componentName) && !TextUtils.isEmpty(viewName)) {
                Bundle bundle = new Bundle();
                bundle.putString("viewName", viewName);
                bundle.putString("paramsStr", paramsStr);
                bundle.putString("pmti", pmti);
                // The launch options carry viewName, paramsStr and pmti for the page, and always
                // mark it as not a tab. containerId is added only when present.
                bundle.putBoolean("isTab", false);
                if (!TextUtils.isEmpty(containerId)) {
                    bundle.putString("containerId", containerId);
                }
                Bundle arguments = new Bundle();
                arguments.putString("arg_component_name", componentName);
                arguments.putBundle("arg_launch_options", bundle);
                arguments.putBoolean("arg_fabric_enabled", false);
                arguments.putString("arg_view_name", viewName);
                arguments.putString("arg_params_str", paramsStr);
                arguments.putString("arg_bundle_name", bundleName);
                // schema is the ARouter path. A null url, a parse error or a navigation result
                // that is not a Fragment throws an exception, which is caught below, and the
                // method then returns null.
                return (Fragment) ARouter.getInstance().build(schema).with(arguments).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the normal RN page with moduleName as both bundle and component; empty names are
     * ignored.
     */
    @Override
    public void open(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        // Initialization happens only after the empty check, so an empty name never starts the
        // SDK.
        ensureInitialized();
        ARouter.getInstance().build("/reactNative/normalPage")
                .withString("bundleName", moduleName)
                .withString("componentName", moduleName)
                .navigation();
    }

    @Override
    public void openReactNative(Context context, Bundle bundle) {
        // Initializes before the null check, so even a null bundle starts the SDK.
        ensureInitialized();
        if (bundle == null) {
            return;
        }
        FragmentActivity activity = resolveFragmentActivity(context);
        if (activity == null) {
            return;
        }
        // Only the context's own activity or the current top activity can host the sheet. The
        // presenter still shows nothing unless show_type is "1".
        RnHalfSheetPresenter.showHalfSheet(activity, bundle);
    }

    @Override
    public void addBroadcastListener(GRnBroadcastAllContainerListener listener) {
        if (listener == null) {
            return;
        }
        // addIfAbsent keeps each listener at most once, so a second add with the same listener
        // changes nothing.
        broadcastListeners.addIfAbsent(listener);
    }

    @Override
    public void setRnPackages(List<String> list) {
        // Replaces the previous names instead of appending to them.
        bundleNames.clear();
        bundleNames.addAll(list);
    }

    @Override
    public boolean isRnPageOpen(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        // Despite returning a flag, this method queues a preload. It returns true when the bundle
        // manager knows the bundle and the preload has been scheduled, and false for an empty name
        // or an unknown bundle.
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        if (bundleInfo == null) {
            GRNLogger.logDebug("ReactServiceImpl preloadBundle ignored (bundleInfo null): " + bundleName);
            return false;
        }
        ThreadManager.runOnUiThread(() -> schedulePreload(bundleName, bundleInfo));
        return true;
    }

    @Override
    public void sendRnEvent(String bundleName, String eventName, WritableMap writableMap) {
        if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            // A null map becomes an empty one, so the event always carries a payload. The instance
            // lookup may return null, and any exception from sending is dropped.
            WritableMap payload = writableMap == null ? Arguments.createMap() : writableMap;
            GRNInstanceManager.sendCommonEvent(GRNInstanceManager.getInstance(bundleName), eventName, payload);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void sendRnEventData(String eventName, Map<String, Object> shareDataMap) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Posts on the app event bus, not to a specific React Native instance. shareDataMap is
        // passed on as given, even when null.
        EventBusService.getInstance().post(new CHDNativeEvent(eventName, shareDataMap));
    }

    public List<ViewManager> getViewManagers() {
        // Returns the live list, so registerViewManager calls after init still change the object
        // that was handed to the config.
        return viewManagers;
    }

    @Override
    public void reloadReactNative() {
        // Reloads against whatever activity is on top at the time of the call.
        GRNSdk.getInstance().reload(ActivityHelper.getInstance().getTopActivity());
    }

    @Override
    public void init() {
        // This check is not under the lock. ensureInitialized provides the locking, while a direct
        // call depends on the flag alone.
        if (initialized) {
            return;
        }
        // Forwards app foreground and background changes to the SDK.
        ActivityHelper.getInstance().setStatusListener(new ActivityHelper.OnAppStatusListener() {

            @Override
            public void onFront() {
                GRNSdk.getInstance().onAppForeground();
            }

            @Override
            public void onBack() {
                GRNSdk.getInstance().onAppBackground();
            }
        });
        List reactPackages = new ArrayList<>();
        reactPackages.add(new RNScreensPackage());
        reactPackages.add(new SafeAreaContextPackage());
        reactPackages.add(new ReactNativeFlashListPackage());
        reactPackages.add(new ReactVideoPackage());
        reactPackages.add(new AsyncStoragePackage());
        reactPackages.add(new RNGestureHandlerPackage());
        reactPackages.add(new LinearGradientPackage());
        reactPackages.add(new RNCPickerPackage());
        reactPackages.add(new RNDeviceInfo());
        reactPackages.add(new SvgPackage());
        reactPackages.add(new PagerViewPackage());
        reactPackages.add(new ClipboardPackage());
        reactPackages.add(new RNGetRandomValuesPackage());
        reactPackages.add(new FastImageViewPackage());

        IGlobalService.GlobalConfig globalConfig = Common.getService(IGlobalService.class).getGlobalConfig();
        String defaultBundleName = Common.getService(IGlobalService.class).getGlobalConfig().getOsVersion();
        // For example, an empty getOsVersion value gives "ucenter_taro", and "v2" stays "v2".
        defaultBundleName = TextUtils.isEmpty(defaultBundleName) ? DEFAULT_BUNDLE_NAME : defaultBundleName;
        // The user-info and assets-path lambdas run later, when the SDK calls them. The
        // interceptor, view-manager and bundle-name lists are passed as the live fields.
        GRNConfig config = new GRNConfig.Builder(
            globalConfig.getModel(), globalConfig.getAppType(),
            DeviceInfoManager.getInstance().getDeviceId(),
            Common.getInstance().getApplication())
            .setDefaultBundleName(defaultBundleName)
            .setMainComponentName(DEFAULT_COMPONENT_NAME)
            .setReactPackages(reactPackages)
            .setMainReactPackage(new MainReactPackage())
            .setInterceptors(getInterceptors())
            .setViewManagers(getViewManagers())
            .setDebugEnabled(false)
            .setUserInfoProvider(() -> buildUserInfo())
            .setAssetsPathGetter((bundleName, bundleIdentifier) -> buildUnzipBundleUrl(bundleName, bundleIdentifier))
            .setBundleNames(bundleNames)
            .setReporter((key, message, extra) -> reportGrnError(key, message, extra))
            .build();
        GRNSdk.getInstance().init(config);
        // Set last, so a throw anywhere above leaves the service marked as not initialized.
        initialized = true;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void removeBroadcastListener(GRnBroadcastAllContainerListener grnBroadcastContainerListener) {
        if (grnBroadcastContainerListener == null) {
            return;
        }
        // Removing a listener that is not registered is a no-op.
        if (broadcastListeners.contains(grnBroadcastContainerListener)) {
            broadcastListeners.remove(grnBroadcastContainerListener);
        }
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

    @Override
    public void addInterceptors(List<Interceptor> mInterceptors) {
        // Replaces the set of interceptors. A null or empty argument leaves the list empty.
        interceptors.clear();
        if (!CollectionUtil.isEmpty(mInterceptors)) {
            interceptors.addAll(mInterceptors);
        }
    }

    @Override
    public void broadcastToRn(String action, String result) {
        // Iterates a copy-on-write snapshot. Each listener's Throwable is caught, so one failing
        // listener does not stop the rest.
        if (broadcastListeners.isEmpty()) {
            return;
        }
        for (GRnBroadcastAllContainerListener listener : broadcastListeners) {
            if (listener == null) {
                continue;
            }
            try {
                listener.onBroadcast(action, result);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void registerViewManager(ViewManager viewManager) {
        if (viewManager != null) {
            // Null is ignored, but the same manager added twice appears twice.
            viewManagers.add(viewManager);
        }
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public Service initialize() {
        return this;
    }
}
