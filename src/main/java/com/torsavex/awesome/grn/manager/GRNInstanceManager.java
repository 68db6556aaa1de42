/*
 * Keeps a registry of one ReactInstanceManager per bundle name, a map from each initialized
 * ReactContext back to its bundle info, and a loading counter for each bundle. createInstance
 * builds a manager from GRNProvider's delegate and the bundle's loader type. startInstance
 * registers that manager and starts creating its context, and a listener that removes itself then
 * records the context's bundle info and reports success. reloadInstance and destroyInstance
 * rebuild or tear down a registered manager and keep the context map in step. GRNProvider.install
 * must run before createInstance, because the delegate is read without a null check.
 */
package com.torsavex.awesome.grn.manager;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.bundle.GRNBundleLoaderManager;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.core.channel.CHDNativeEventModule;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * bundle 实例管理类
 *
 */
public class GRNInstanceManager {
    /**
     * 存放bundle的 实例
     */
    private static final Map<String, ReactInstanceManager> instanceManagers = new HashMap<>();

    /**
     * reactNativeHost创建instance时绑定的context与bundle的关系
     */
    private static final Map<ReactContext, GRNBundleInfo> contextBundleInfos = new HashMap<>();

    /** 正在加载的bundle的计数 */
    private static final Map<String, Integer> loadingCounts = new ConcurrentHashMap<>();

    /**
     * 初始化某个bundle的实例
     *
     * @param bundleName      该实例对应的bundle名
     * @param instanceManager reactNativeInstance的管理类
     */
    public static void startInstance(final String bundleName, final ReactInstanceManager instanceManager) {
        // Registering before the context exists lets getInstance find the manager while it is
        // still loading. An earlier manager under the same name is replaced.
        instanceManagers.put(bundleName, instanceManager);
        instanceManager.addReactInstanceEventListener(new ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext reactContext) {
                // The listener removes itself first, so a later context re-creation does not run
                // this block again; reloadInstance adds its own listener instead.
                instanceManager.removeReactInstanceEventListener(this);
                // The context is mapped only when bundle info exists; otherwise
                // getBundleInfo(reactContext) later returns null for it.
                if (reactContext != null && GRNBundleManager.getInstance().getBundleInfo(bundleName) != null) {
                    contextBundleInfos.put(reactContext, GRNBundleManager.getInstance().getBundleInfo(bundleName));
                }
                if (GRNSdk.getInstance().getConfig() != null && GRNSdk.getInstance().getConfig().bundleLoadFinishListener != null) {
                    // The first argument is 0 here, while both the success and failure reports in
                    // reloadInstance pass 1.
                    GRNSdk.getInstance().getConfig().bundleLoadFinishListener.onBundleLoadFinish(0, 0, "success", bundleName);
                }
            }
        });
        // The listener is attached before background creation starts, so the initialization
        // callback is not missed.
        instanceManager.createReactContextInBackground();
    }

    /**
     * 发送事件
     */
    public static void sendCommonEvent(ReactInstanceManager reactInstanceManager, String name, WritableMap params) {
        GRNLogger.logDebug("---commonSendEvent- name: " + name + ", WritableMap: " + params);
        // Events are dropped silently when the manager is null or its context is not ready yet.
        if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null) {
            reactInstanceManager.getCurrentReactContext().getNativeModule(CHDNativeEventModule.class).sendEvent(name, params);
        }
    }

    @MainThread
    private static ReactInstanceManagerBuilder applyLoader(final ReactInstanceManagerBuilder builder, final GRNBundleInfo info) {
        // The loader type decides where the JS bundle is loaded from. Any other type returns the
        // builder unchanged.
        switch (info.getLoaderType()) {
            case ASSETS:
                return GRNBundleLoaderManager.useAssetsBundle(builder, info);
            case FILE:
                return GRNBundleLoaderManager.useLocalBundle(builder, info);
            case IP:
                return GRNBundleLoaderManager.useDevBundle(builder, info);
            default:
                return builder;
        }
    }

    @MainThread
    public static ReactInstanceManager createInstance(final GRNBundleInfo info) {
        final ReactInstanceManagerBuilder builder = ReactInstanceManager.builder();
        builder.setApplication(Common.getInstance().getApplication())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .addPackages(GRNProvider.getDelegate().createReactPackages(info.getBundleName()))
                .setJSExceptionHandler(JSExceptionHandlerManager.createExceptionHandler(info.getBundleName()));
        // The loader is applied last, after the packages and the exception handler are set, and
        // then the manager is built.
        final ReactInstanceManager reactInstanceManager = applyLoader(builder, info).build();
        // 保存加载版本号
        info.setLoadedLunaPackageVersion(info.getLunaPackageVersion());
        info.setLoadedBundleVersion(info.getBundleVersion());
        return reactInstanceManager;
    }

    public static void decrementLoading(String bundleName) {
        // The read-modify-write runs under a lock on the map. ConcurrentHashMap alone would not
        // make the get followed by put atomic.
        synchronized (loadingCounts) {
            // A missing entry counts as 0, and a decrement at 0 is ignored, so the count never
            // goes negative.
            int count = loadingCounts.get(bundleName) != null ? loadingCounts.get(bundleName) : 0;
            if (count > 0) {
                loadingCounts.put(bundleName, --count);
            }
        }
    }

    /**
     * 获取某个bundle的实例
     */
    public static ReactInstanceManager getInstance(String bundleName) {
        return instanceManagers.get(bundleName);
    }

    /** 获取ReactContext中bundle信息 */
    public static GRNBundleInfo getBundleInfo(ReactContext reactContext) {
        // A null context returns null without probing the map.
        return reactContext != null ? contextBundleInfos.get(reactContext) : null;
    }

    static Map getContextBundleInfos() {
        // Returns the live map itself, so callers see and can change the context registry
        // directly.
        return contextBundleInfos;
    }

    public static void incrementLoading(String bundleName) {
        synchronized (loadingCounts) {
            int count = loadingCounts.get(bundleName) != null ? loadingCounts.get(bundleName) : 0;
            // For example, two incrementLoading calls and one decrementLoading leave a count of 1,
            // so isLoading still returns true.
            loadingCounts.put(bundleName, ++count);
        }
    }

    public static boolean isLoading(String bundleName) {
        synchronized (loadingCounts) {
            int count = loadingCounts.get(bundleName) != null ? loadingCounts.get(bundleName) : 0;
            return count > 0;
        }
    }

    @MainThread
    public static boolean destroyInstance(String bundleName) {
        // An empty name fails with false. A missing manager or missing bundle info is reported as
        // true.
        if (TextUtils.isEmpty(bundleName)) {
            Log.e("GRNInstanceManager", "reload: bundleName 不能为空");
            return false;
        }
        ReactInstanceManager instanceManager = instanceManagers.get(bundleName);
        if (instanceManager == null) {
            Log.e("GRNInstanceManager", "reload: 未找到对应的ReactInstanceManager");
            return true; // 没有实例，视为销毁成功
        }
        // The registry entry is dropped before the bundle-info check. Even when that check returns
        // early, getInstance no longer finds the manager.
        instanceManagers.remove(bundleName);
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        if (bundleInfo == null) {
            Log.e("GRNInstanceManager", "reload: bundleName=" + bundleName + " 对应的配置信息不存在");
            return true; // 配置信息不存在，视为销毁成功
        }
        try {
            ReactContext oldContext = instanceManager.getCurrentReactContext();
            if (oldContext != null) {
                // The context mapping is removed before destroy, so getBundleInfo no longer
                // resolves the old context.
                contextBundleInfos.remove(oldContext);
            }
            instanceManager.destroy();
            return true;
        } catch (Exception e) {
            Log.e("GRNInstanceManager", "killRn 失败: " + e.getMessage(), e);
            return false;
        }
    }

    @MainThread
    public static void reloadInstance(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            Log.e("GRNInstanceManager", "reload: bundleName 不能为空");
            return;
        }
        ReactInstanceManager instanceManager = instanceManagers.get(bundleName);
        // Unlike the failure below, these early exits send no report to bundleLoadFinishListener.
        if (instanceManager == null) {
            Log.e("GRNInstanceManager", "reload: 未找到对应的ReactInstanceManager");
            return;
        }
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        if (bundleInfo == null) {
            Log.e("GRNInstanceManager", "reload: bundleName=" + bundleName + " 对应的配置信息不存在");
            return;
        }
        try {
            ReactContext oldContext = instanceManager.getCurrentReactContext();
            // The old context's mapping is removed up front. A null context is accepted, since
            // HashMap allows a null key.
            contextBundleInfos.remove(oldContext);
            // 保存加载版本号
            bundleInfo.setLoadedLunaPackageVersion(bundleInfo.getLunaPackageVersion());
            bundleInfo.setLoadedBundleVersion(bundleInfo.getBundleVersion());

            // Uses the same self-removing listener as startInstance, but reports 1 as the first
            // argument.
            instanceManager.addReactInstanceEventListener(new ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    instanceManager.removeReactInstanceEventListener(this);
                    if (reactContext != null) {
                        if (GRNBundleManager.getInstance().getBundleInfo(bundleName) != null) {
                            contextBundleInfos.put(reactContext, GRNBundleManager.getInstance().getBundleInfo(bundleName));
                        }
                    }
                    if (GRNSdk.getInstance().getConfig() != null && GRNSdk.getInstance().getConfig().bundleLoadFinishListener != null) {
                        GRNSdk.getInstance().getConfig().bundleLoadFinishListener.onBundleLoadFinish(1, 0, "success", bundleName);
                    }
                }
            });
            // Reuses the registered manager, so the registry entry stays the same while only the
            // context is rebuilt.
            instanceManager.recreateReactContextInBackground();
        } catch (Exception e) {
            Log.e("GRNInstanceManager", "reload 失败: " + e.getMessage(), e);
            if (GRNSdk.getInstance().getConfig() != null && GRNSdk.getInstance().getConfig().bundleLoadFinishListener != null) {
                // The failure report carries the exception message, or the text "null" when there
                // is none, because "" + null gives "null".
                GRNSdk.getInstance().getConfig().bundleLoadFinishListener.onBundleLoadFinish(1, 0, "" + e.getMessage(), bundleName);
            }
        }
    }

    /**
     * 移除某个bundle的实例
     */
    public static void removeInstance(String bundleName) {
        if (!TextUtils.isEmpty(bundleName)) {
            // Only the registry entry is removed; the manager is not destroyed and its context
            // mapping stays.
            instanceManagers.remove(bundleName);
        }
    }

    /**
     * 移除ReactContext对应的关系记录
     */
    public static void removeContext(ReactContext reactContext) {
        contextBundleInfos.remove(reactContext);
    }

    /**
     * 全局广播 事件
     */
    public static void broadcastEvent(String name, WritableMap params) {
        // A null params map broadcasts nothing.
        if (params != null) {
            for (Map.Entry<String, ReactInstanceManager> entry : instanceManagers.entrySet()) {
                ReactInstanceManager manager = entry.getValue();
                // Each manager gets its own copy, because a WritableMap sent across the bridge is
                // consumed and cannot be sent again.
                sendCommonEvent(manager, name, params.copy());
            }
        }
    }
}
