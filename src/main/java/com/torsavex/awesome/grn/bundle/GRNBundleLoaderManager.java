/*
 * Configures a ReactInstanceManagerBuilder to load a bundle from one of three sources: built-in
 * assets, a cached local file, or a dev server. The local path falls back to assets when WVCache
 * gives no path or the file is missing. If another thread holds the package's WVCache lock, it
 * waits up to 5 seconds; otherwise it marks the load start, and GRNFileBundleLoader later marks
 * the end. Dev mode writes the metro host into React's AndroidInfoHelpers by reflection and
 * records the dev port.
 */
package com.torsavex.awesome.grn.bundle;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsavex.awesome.grn.GRNConfig;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.rncache.WVCache;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.modules.systeminfo.AndroidInfoHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class GRNBundleLoaderManager {

    /**
     * 使用assets内置的Bundle
     */
    public static ReactInstanceManagerBuilder useAssetsBundle(ReactInstanceManagerBuilder builder, GRNBundleInfo bundleInfo) {
        String assetsPath = null;
        GRNConfig.GRNCustomAssetsPathGetter  assetsPathGetter = GRNSdk.getInstance().getConfig().getAssetsPathGetter();
        if(assetsPathGetter != null){
            assetsPath = assetsPathGetter.resolveAssetsPath(bundleInfo.lunaPackageName, "index.bundle.js");
        }

        if (TextUtils.isEmpty(assetsPath)) {
            assetsPath = "assets://" + bundleInfo.lunaPackageName + "/index.bundle.js";
        }

        GRNLogger.logDebug("the assets path is:" + assetsPath);

        // Developer support is off, so React uses only the given loader rather than a dev server.
        return builder.setUseDeveloperSupport(false).
                setJSBundleLoader(new GRNAssetsBundleLoader(bundleInfo, assetsPath));
    }



    /**
     * 使用本地离线Bundle, 本地没有则使用assets内置的Bundle
     */
    public static ReactInstanceManagerBuilder useLocalBundle(ReactInstanceManagerBuilder builder, GRNBundleInfo bundleInfo) {
        // This is null when the bundle name is null or empty; otherwise WVCache maps the name to
        // its cached file path.
        String bundlePath = getLocalBundlePath(bundleInfo.bundleName);

        if (bundlePath == null || bundlePath.isEmpty()) {
            return useAssetsBundle(builder, bundleInfo);
        }

        File file = new File(bundlePath);
        if (!file.exists()) {
            return useAssetsBundle(builder, bundleInfo);
        }

        // 其他线程持有该包的锁时先等待
        ReentrantLock lock = (ReentrantLock) WVCache.getInstance().getBundleLock(bundleInfo.lunaPackageName);
        // It waits only when another thread holds the lock. If nobody holds it, or the current
        // thread already does (the lock is reentrant), loading proceeds at once through the else
        // branch.
        if (lock.isLocked() && !lock.isHeldByCurrentThread()) {
            //5秒超时
            try {
                // After a timeout or an interrupt the file loader is still used; a lock taken
                // here only marks the end of the wait and is released at once.
                if (lock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                    lock.unlock();
                }
            } catch (Exception e) {
                return builder.setUseDeveloperSupport(false).
                        setJSBundleLoader(new GRNFileBundleLoader(bundleInfo, bundlePath, true));
            } catch (Throwable e) {
                return builder.setUseDeveloperSupport(false).
                        setJSBundleLoader(new GRNFileBundleLoader(bundleInfo, bundlePath, true));
            }
            return builder.setUseDeveloperSupport(false).
                    setJSBundleLoader(new GRNFileBundleLoader(bundleInfo, bundlePath, true));
        } else {
            // This marks the start only in this branch. The loader is built with preloadCache
            // true, so it calls markLoadBundleEnd after its load attempt.
            WVCache.getInstance().markLoadBundleStart(bundleInfo.lunaPackageName);
            return builder.setUseDeveloperSupport(false).
                    setJSBundleLoader(new GRNFileBundleLoader(bundleInfo, bundlePath, true));
        }
    }

    /**
     * 调整开发模式中的 bundle 信息
     */
    public static ReactInstanceManagerBuilder useDevBundle(ReactInstanceManagerBuilder builder, GRNBundleInfo bundleInfo) {
        // This is a no-op for a null or empty devIP.
        setMetroHost(bundleInfo.devIP);
        GRNBundleHookProvider.setDevPort(bundleInfo.devPort);

        GRNBundleLoaderMarker loaderMarker = GRNBundleManager.getInstance().getLoaderMarker();
        loaderMarker.setBundleName(bundleInfo.bundleName != null ? bundleInfo.bundleName : "");

        // With developer support on, React fetches module "index" from the dev server instead of
        // using a JSBundleLoader.
        return builder.setUseDeveloperSupport(true).
                setJSMainModulePath("index").
                setCurrentActivity(bundleInfo.currentActivity);
    }

    private static String getLocalBundlePath(String bundleName) {
        return bundleName != null && !TextUtils.isEmpty(bundleName) ? WVCache.getInstance().getPackagePath(bundleName) : null;
    }

    // 通过反射去掉字段的 private、加上 public，再写入 metro host
    @SuppressLint("DiscouragedPrivateApi")
    private static void setMetroHost(String metroHost) {
        if (metroHost == null || metroHost.isEmpty()) {
            return;
        }

        try {
            // The field is static, so set(null, ...) writes it for the whole process. accessFlags
            // is the modifier field in Android's runtime Field class.
            Field field = AndroidInfoHelpers.class.getDeclaredField("metroHostPropValue");
            Field modifiersField = Field.class.getDeclaredField("accessFlags");
            modifiersField.setAccessible(true);
            modifiersField.setInt(field, field.getModifiers() & ~Modifier.PRIVATE);
            modifiersField.setInt(field, field.getModifiers() | Modifier.PUBLIC);
            field.setAccessible(true);
            field.set(null, metroHost);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
