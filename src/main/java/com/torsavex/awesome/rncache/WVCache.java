/*
 * Singleton that runs the React Native bundle cache in the main process. start stores the config,
 * creates three private app directories, prepares handlers and runs init on an executor; init
 * loads stored package data under the PackageManager write lock. When init ends it sets
 * initialized and posts schedulePackageUpdate, which calls startWork to register a connectivity
 * receiver and schedule the PackageManager handler. After startWork has run, onSwitchBack and
 * onSwitchFront stop and resume that receiver and loop. Per-package ReentrantLocks from
 * getBundleLock serialize bundle loading (markLoadBundleStart/End) with package installation by
 * download listeners.
 */
package com.torsavex.awesome.rncache;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.rncache.download.WVCacheDownloader;
import com.torsavex.awesome.rncache.executor.WVCacheExecutorService;
import com.torsavex.awesome.rncache.monitor.MonitorCallback;
import com.torsavex.awesome.rncache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.rncache.poll.NetworkStateReceiver;
import com.torsavex.awesome.rncache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.rncache.retry.ResultState;
import com.torsavex.awesome.rncache.utils.FileUtil;
import com.torsavex.awesome.rncache.utils.ProcessUtils;
import com.torsavex.awesome.rncache.utils.WvCacheLog;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class WVCache {
    /**
     * Concurrent map; getBundleLock creates entries under the map's monitor, so threads calling
     * it at once share one lock for one name.
     */
    private static final Map<String, ReentrantLock> bundleLocks = new ConcurrentHashMap<>();

    /**
     * getInstance is synchronized, so at most one instance is ever created.
     */
    private static volatile WVCache instance = null;

    /**
     * These three directories are set by initDirs and stay null until start has run in the main
     * process.
     */
    private static File baseCacheDir;
    private static File wvCacheDir;
    private static File tmpDir;

    /**
     * Set to false by each start and set to true only in init's finally block; startWork refuses
     * to run while it is false.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set only by startWork; onSwitchBack and onSwitchFront do nothing to the receiver or loop
     * until it is true.
     */
    private final AtomicBoolean startedByNative = new AtomicBoolean(false);
    private Config config;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Reset to DEFAULT by the constructor and by each start; registerNetworkReceiver sets it to
     * ENABLE. onSwitchFront resumes work only in the ENABLE state.
     */
    private ResultState resultState = null;
    public MonitorCallback monitorCallback;
    /**
     * A value of -1 marks that onSwitchFront has not yet been called; the first call only records
     * the time and does not resume anything.
     */
    private long lastSwitchTime = -1;
    private boolean inForeground = true;
    public static final String TAG = "GRNWVCacheLog";

    private WVCache() {
        resultState = ResultState.DEFAULT;
    }

    public static File getBaseCacheDir() {
        return baseCacheDir;
    }

    public static File getWvCacheDir() {
        return wvCacheDir;
    }

    public static File getTmpDir() {
        return tmpDir;
    }

    public static synchronized WVCache getInstance() {
        if (null == instance) {
            instance = new WVCache();
        }

        return instance;
    }

    /**
     * Runs on an executor thread. The write lock makes other users of PackageManager's lock wait
     * until all four reads and the optional built-in copy have finished.
     */
    private void init(Config config) {
        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            PackageUtil.readAndInitFromPackageConfigFile();
            PackageUtil.readAllPackageProjectJsons();
            PackageUtil.readAndUpdateRnBundlePath();
            PackageUtil.readAllPackageStaticImages();

            if (!config.isOfflineEnabled()) {
                PackageUtil.copyBuiltInPackages(config.getApplication());
            }
            if (config.getOfflineCallback() != null) {
                config.getOfflineCallback().onBundleDataLoaded(PackageManager.getBundleModels());
            }
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
            // This runs in finally, so initialized becomes true and the update is posted even if a
            // read throws; the exception still propagates afterwards.
            initialized.set(true);
            WvCacheLog.info("WvCache.init finished, initFlag: %s", this.initialized.get());
            // Posted for later, so schedulePackageUpdate sees initialized as true and startWork
            // passes.
            ThreadManager.post(this::schedulePackageUpdate);
        }
    }

    public void registerNetworkReceiver() {
        if (config == null) {
            return;
        }
        // The scene event is reported only on the change to ENABLE, so repeated calls report it
        // once.
        if (resultState != ResultState.ENABLE) {
            resultState = ResultState.ENABLE;
            WVCacheMonitorUtils.reportSceneEvent(resultState.getStatusCode(), null);
        }
        try {
            if (networkStateReceiver == null) {
                networkStateReceiver = new NetworkStateReceiver();
                config.getApplication().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes the bundle model and dt entries keyed by packageName, then the first version entry
     * whose packageName equals packageUrl. The break right after the remove stops the loop, so the
     * list is not iterated again after it has been changed.
     */
    public void removePackage(String packageUrl, String packageName) {
        // 同时删除配置DBModel
        PackageManager.getBundleModels().remove(packageName);

        // 同时删除配置dt
        PackageManager.getPackageDtMap().remove(packageName);

        // 同时删除本地缓存version
        List<PackageAndVersionEntity.PackageAndVersion> packageAndVerions =
                PackageManager.getPackageVersions();
        for (PackageAndVersionEntity.PackageAndVersion packageAndVersion : packageAndVerions) {
            if (packageAndVersion.packageName.equals(packageUrl)) {
                packageAndVerions.remove(packageAndVersion);
                break;
            }
        }
    }

    /**
     * Deletes both cache directories under the write lock, then clears the in-memory versions,
     * models, images and pending handler messages, and finally tells the offline callback with
     * null. Any exception is swallowed.
     */
    public void clearCache() {
        try {
            PackageManager.getInstance().getLock().writeLock().lock();
            FileUtil.deleteDir(WVCache.getWvCacheDir());
            FileUtil.deleteDir(WVCache.getTmpDir());
            PackageManager.getInstance().getLock().writeLock().unlock();

            PackageManager.setPackageVersions(null);
            PackageManager.getBundleModels().clear();
            PackageManager.getStaticImages().clear();
            PackageManager.getInstance().getHandler().removeCallbacksAndMessages(null);

            // 通知离线管理层清除缓存
            if (config.getOfflineCallback() != null) {
                config.getOfflineCallback().onBundleDataLoaded(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 创建缓存所需的3个目录
     */
    public synchronized void initDirs() {
        // getDir already creates the directory if needed; the exists checks make sure it exists
        // whenever getDir returns a path that is missing.
        wvCacheDir = config.getApplication().getDir("rn_wvcache", Context.MODE_PRIVATE);
        if (wvCacheDir != null && !wvCacheDir.exists()) {
            wvCacheDir.mkdirs();
        }

        tmpDir = config.getApplication().getDir("rn_wvcache_tmp", Context.MODE_PRIVATE);
        if (tmpDir != null && !tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        baseCacheDir = config.getApplication().getDir("rn_base_cache", Context.MODE_PRIVATE);
        if (baseCacheDir != null && !baseCacheDir.exists()) {
            baseCacheDir.mkdirs();
        }
    }

    public String getAppKey() {
        // Returns an empty string rather than null before start has stored a config.
        return config != null ? config.getAppKey() : "";
    }

    public Context getContext() {
        return config != null ? config.getApplication() : null;
    }

    public Config getConfig() {
        return config;
    }

    public String getAccessKey() {
        return config != null ? config.getCacheRootDir() : "";
    }

    /**
     * Returns one lock per package name and never removes it, so the map grows with each distinct
     * name. A null name makes ConcurrentHashMap throw NullPointerException.
     */
    @NonNull
    public Lock getBundleLock(String packageName) {
        synchronized (bundleLocks) {
            ReentrantLock lock = bundleLocks.get(packageName);
            if (lock == null) {
                lock = new ReentrantLock();  // 非公平可重入锁（同步阻塞）
                bundleLocks.put(packageName, lock);
            }
            return lock;
        }
    }

    public String getPackagePath(String bundleName) {
        String localFilePath = PackageManager.getInstance().getLocalFilePath(bundleName);
        // A cache hit is counted when the returned path is non-empty; the path is returned as-is
        // even when it is empty or null.
        WVCacheMonitorUtils.reportCacheHit("", !TextUtils.isEmpty(localFilePath), bundleName, "js", null);
        return localFilePath;
    }

    public String getHost() {
        return config != null ? config.getEnvironment() : "";
    }

    /**
     * Outside the main process it returns without storing the config, so every getter returns its
     * default and startWork returns false. Calling it again resets initialized, so startWork fails
     * until the new init finishes.
     */
    public synchronized void start(Config config) {
        if (config == null) {
            throw new RuntimeException("config cannot be null");
        }

        if (!ProcessUtils.isMainProcess(config.getApplication())) {
            // 只在主进程初始化
            return;
        }

        this.config = config;
        this.initialized.set(false);
        this.initDirs();
        resultState = ResultState.DEFAULT;

        PackageManager.getInstance().initHandler();
        WVCacheDownloader.getInstance().prepareHandler();

        // init runs asynchronously, so start returns before any package data is loaded.
        WVCacheExecutorService.getInstance().execute(() -> init(config));
    }

    public boolean isDebug() {
        return config != null && config.isDebug();
    }

    public void markLoadBundleEnd(String packageName) {
        WvCacheLog.info("markLoadBundleEnd packageName:%s, lock:%s", packageName, bundleLocks.toString());
        try {
            // get is used rather than getBundleLock, so no lock is created for an unknown name.
            ReentrantLock lock = bundleLocks.get(packageName);
            // The unlock happens only on the thread that holds the lock; a call from another
            // thread, or one with no matching start, does nothing.
            if (lock != null && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        } catch (Exception e) {
            WvCacheLog.error("markLoadBundleEnd e:%s", Log.getStackTraceString(e));
        }
    }

    /**
     * Does not block. It returns false whenever the lock is held by any thread, including the
     * caller, because isLocked ignores ownership. Example: thread A gets true, a second call on A
     * gets false, and thread B gets false until A calls markLoadBundleEnd. It also returns false
     * while a download listener holds the lock.
     */
    public boolean markLoadBundleStart(String packageName) {
        WvCacheLog.info("markLoadBundleStart packageName:%s, lock:%s", packageName, bundleLocks.toString());
        try {
            ReentrantLock lock = (ReentrantLock) getBundleLock(packageName);
            if (lock.isLocked()) {
                return false;
            } else {
                return lock.tryLock();
            }
        } catch (Exception e) {
            WvCacheLog.error("markLoadBundleStart e:%s", Log.getStackTraceString(e));
            return false;
        }
    }

    public void onSwitchBack() {
        inForeground = false;
        WvCacheLog.debug("onSwitchBack initFlag:%s, startByNativeFlag:%s, configIsNull:%s", initialized.get(), startedByNative.get(), config == null);
        // Does nothing until startWork has run; the receiver is unregistered at most once because
        // the field is cleared.
        if (initialized.get()&& config != null && startedByNative.get()) {
            if (networkStateReceiver != null) {
                config.getApplication().unregisterReceiver(networkStateReceiver);
                networkStateReceiver = null;
            }
            PackageManager.getInstance().getHandler().cancelLoop();
        }
    }

    public void onSwitchFront() {
        inForeground = true;
        if (lastSwitchTime == -1) {
            lastSwitchTime = System.currentTimeMillis();
        } else {
            WvCacheLog.debug("onSwitchFront initFlag:%s, startByNativeFlag:%s, configIsNull:%s, totalResultState:%s", initialized.get(), startedByNative.get(), config == null, resultState);
            // Resumes only after an earlier registerNetworkReceiver set the state to ENABLE.
            if (initialized.get() && startedByNative.get()
                    && config != null && resultState == ResultState.ENABLE) {
                registerNetworkReceiver();
                // Converts seconds to milliseconds; for example, an interval of 300 gives a delay
                // of 300000 ms.
                PackageManager.getInstance().getHandler().schedule(PackageManager.getLoopIntervalSecs() * 1000L);
            }
        }
    }

    public boolean startWork() {
        if (!initialized.get() || config == null) {
            WvCacheLog.error("start: wvcache is not init or closed by debugTool");
            return false;
        }
        // Marking native start before registering is what later lets onSwitchBack and
        // onSwitchFront pause and resume the loop.
        this.startedByNative.set(true);
        this.registerNetworkReceiver();
        return true;
    }

    public void setMonitorCallback(MonitorCallback monitorCallback) {
        this.monitorCallback = monitorCallback;
    }

    public void schedulePackageUpdate() {
        // startWork is evaluated first, so it always runs and registers the receiver; scheduling
        // is skipped only when offline mode is enabled.
        if (startWork() && !config.isOfflineEnabled()) {
            PackageManager.getInstance().getHandler().schedule(config.getTimeoutMillis());
        }
    }
}
