/*
 * Keeps the process-wide state of the offline package cache in static fields. This covers the list
 * of local package versions; maps of bundle models, preloaded bundles, static images, extra info
 * and per-package update times; and the polling interval. The singleton instance adds the lazily
 * created PackageHandler that runs the polling loop, and a read-write lock it hands out.
 * getLocalFilePath reads the two bundle maps. updateLoopInterval takes each poll's interval and
 * can write it back to the config file through PackageUtil.
 */
package com.torsavex.awesome.rncache;

import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.rncache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.rncache.remote.model.ProjectJsonModel;
import com.torsavex.awesome.rncache.remote.model.StaticImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 记录包的版本号
 */
public final class PackageManager {

    private volatile static PackageManager instance;

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 本地包版本信息
     */
    private static List<PackageAndVersionEntity.PackageAndVersion> packageVersions = new ArrayList<>();

    /**
     * 本地所有包信息
     */
    private static final ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> bundleModels = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> preloadBundles = new ConcurrentHashMap<>();


    private static final ConcurrentHashMap<String, StaticImageEntity> staticImages = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<String, Map<String, String>> extraInfo = new ConcurrentHashMap<>();

    /**
     * Config dt (update time) of each package, by package name.
     */
    private static final ConcurrentHashMap<String, String> packageDtMap = new ConcurrentHashMap<>();

    private static long loopIntervalSecs = Constants.LOOP_INTERVAL_SECS;

    private PackageHandler handler;

    public static ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> getPreloadBundles() {

        return preloadBundles;
    }

    private PackageManager() {
    }

    /**
     * Plain synchronized lazy creation, so every call takes the class lock, even after the
     * instance exists.
     */
    public synchronized static PackageManager getInstance() {

        if (instance == null) {
            instance = new PackageManager();
        }
        return instance;
    }

    /**
     * @return 获取 下一次轮询时间，单位 秒
     */
    public static long getLoopIntervalSecs() {
        return loopIntervalSecs;
    }

    /**
     * @return 获取本地所有rn包的包信息
     */
    public static List<PackageAndVersionEntity.PackageAndVersion> getPackageVersions() {
        // Returns the stored list itself, so callers share it; setPackageVersions swaps in a new
        // list rather than editing this one.
        return packageVersions;
    }


    /**
     * Linear scan that returns the first entry whose packageName equals bundleId. It returns null
     * for an empty id, a null or empty list, or no match.
     */
    public static PackageAndVersionEntity.PackageAndVersion findPackageVersion(String bundleId) {
        if (TextUtils.isEmpty(bundleId)) return null;
        List<PackageAndVersionEntity.PackageAndVersion> pkgs = PackageManager.getPackageVersions();
        if (pkgs == null || pkgs.isEmpty()) {

            return null;
        }
        for (PackageAndVersionEntity.PackageAndVersion pkg : pkgs) {
            if (pkg != null && bundleId.equals(pkg.packageName)) {

                return pkg;
            }
        }
        return null;
    }

    public static ConcurrentHashMap<String, String> getPackageDtMap() {
        return packageDtMap;
    }

    public static ConcurrentHashMap<String, Map<String, String>> getExtraInfo() {
        return extraInfo;
    }

    public static @NonNull ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> getBundleModels() {
        return bundleModels;
    }

    public static ConcurrentHashMap<String, StaticImageEntity> getStaticImages() {
        return staticImages;
    }

    public static void updateLoopInterval(long pullInterval, boolean config) {

        // Examples with a current value of 1800: pullInterval 1800 returns at once, 30 falls below
        // the 60 s minimum and is dropped, and 600 is stored. Only a stored change with config
        // false is written through PackageUtil.updatePackageToConfigFile.
        if (PackageManager.loopIntervalSecs == pullInterval) {
            return;
        }
        // 不能设置过小的值
        if (pullInterval < Constants.LOOP_INTERVAL_SECS_MIN) {
            return;
        }
        PackageManager.loopIntervalSecs = pullInterval;
        if (!config) {
            PackageUtil.updatePackageToConfigFile();
        }
    }

    public static void setPackageVersions(List<PackageAndVersionEntity.PackageAndVersion> packageVersions){
        PackageManager.packageVersions = packageVersions;
    }

    /**
     * 获取轮询线程任务句柄
     *
     * @return 轮询线程任务句柄
     */
    public synchronized PackageHandler getHandler() {

        // 初始化handler
        if (handler == null) {
            // The handler is created on the first call, so the first caller's thread decides which
            // Looper it uses.
            initHandler();
        }
        return handler;
    }

    /**
     * 根据 bundleId 获取对应的包所在的sd卡的路径
     * 优先检查缓存，兜底使用预下载数据
     * @param bundleId bundleId
     * @return 包所在的sd卡的路径
     */
    public String getLocalFilePath(String bundleId) {

        if (TextUtils.isEmpty(bundleId)) {
            return null;
        }

        // Example: if bundleModels holds the id with a non-empty path whose file is gone,
        // preloadBundles is not consulted and null is returned. The fallback runs only when the
        // entry is missing or its path is empty.
        ProjectJsonModel.BundleDataModel bundle = getBundleModels().get(bundleId);

        if (bundle == null || TextUtils.isEmpty(bundle.localFilePath)) {

            bundle = getPreloadBundles().get(bundleId);
        }

        if (bundle != null && !TextUtils.isEmpty(bundle.localFilePath)) {

            File packageFile = new File(bundle.localFilePath);
            if (packageFile.exists()) {
                return bundle.localFilePath;
            }
        }
        return null;
    }

    public ReentrantReadWriteLock getLock() {
        return lock;
    }

    /**
     * Off the main thread this starts a dedicated looper thread for the handler, so the calling
     * thread is not blocked and getHandler returns normally.
     */
    public synchronized void initHandler() {

        // 初始化一个轮询时间的handler
        if (handler == null) {
            // On the main thread, the handler uses the main Looper, so handleMessage runs there,
            // including queue flushes for posted packages; ApiLoopRunnable itself still goes to
            // the executor.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handler = new PackageHandler(Looper.getMainLooper());
            } else {
                HandlerThread handlerThread = new HandlerThread("PackageHandler");
                // getLooper waits until the started thread has prepared its Looper, so the handler
                // is usable as soon as this returns.
                handlerThread.start();
                handler = new PackageHandler(handlerThread.getLooper());
            }
        }
    }
}
