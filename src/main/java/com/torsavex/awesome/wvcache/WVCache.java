/*
 * Hooks the offline H5 cache into the webview bridge and drives its lifecycle. init runs only in
 * the main process: it registers this object as the bridge's cache proxy and creates the cache
 * directories. Under PackageManager's write lock it then loads the package record, schedules a
 * map.json reload and installs built-in packages. start and startByJsBridge switch the state to
 * ENABLE and bring up the network receiver, patch service and loop service; stopByJsBridge and
 * onAppPause take them down. Lookups go to PackageManager, and package name, version and local
 * path queries return empty unless isEnabled holds.
 */
package com.torsavex.awesome.wvcache;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.torsavex.awesome.wvcache.monitor.H5ResourceEntity;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.patch.PatchServiceHelper;
import com.torsavex.awesome.wvcache.poll.NetworkStateReceiver;
import com.torsavex.awesome.wvcache.poll.WVCacheLoopService;
import com.torsavex.awesome.wvcache.proxy.IWebCacheCallback;
import com.torsavex.awesome.wvcache.retry.ResultState;
import com.torsavex.awesome.wvcache.retry.RetryWorkMonitor;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.ProcessUtils;
import com.torsavex.awesome.wvcache.utils.UrlUtil;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import tech.cylavik.component.webviewbridge.IWVCacheProxy;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public final class WVCache implements IWVCacheProxy {
    //单例
    private static volatile WVCache instance = null;
    //全局Application对象
    private Application application = null;

    //wvcache缓存目录
    private static File cacheDir;

    /**
     * Both this and cacheDir are static and set only by initDirs, so they stay null until init has
     * run in the main process.
     */
    private static File tmpDir;

    private String appId;

    private String appVersion;

    private String channel;

    /**
     * Cleared at the start of init and set at its end, so start and the bridge calls refuse while
     * a re-init is under way or if init never ran.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Set only by start; startByJsBridge and stopByJsBridge do nothing until it is true.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    //开关性能日志
    private boolean performanceEnabled = false;

    //表示调试模式
    private boolean debugMode = false;

    /**
     * When set, its isDebugEnabled decides isDebugAllowed, which start, startByJsBridge,
     * onAppResume and isEnabled all require.
     */
    private IDebugResultListener debugResultListener;

    private IApiPreload apiPreload;

    private Config config;

    /**
     * ENABLE after startWvCache and DISABLE after stopByJsBridge; isEnabled and onAppResume read
     * it.
     */
    private ResultState state = ResultState.DEFAULT;

    private NetworkStateReceiver networkReceiver;

    /**
     * -1 means the app has not resumed yet; the first onAppResume only records the time.
     */
    private long firstResumeTime = -1;
    /**
     * -1 until the first startByJsBridge call that passes the checks; it drives the five-minute
     * throttle.
     */
    private long lastJsStartTime = -1;
    private boolean foreground = true;

    /**
     * Timing strings already handled by callbackPerformanceTiming, so each distinct string is
     * processed once per instance.
     */
    private final Set<String> reportedTimings = new HashSet<>();

    /**
     * 单例模式
     *
     * @return WVCache的实例
     */
    public static synchronized WVCache getInstance() {
        if (WVCache.instance == null) {
            WVCache.instance = new WVCache();
        }
        return WVCache.instance;
    }

    /**
     * 初始化
     */
    public synchronized void init(Application application, String applicationId, boolean debugMode, boolean performanceEnabled
            , String applicationVersion, String channel) {
        //非主进程不初始化
        if (!ProcessUtils.isMainProcess(application)) {
            // In other processes init returns before touching any state, so start stays refused
            // there.
            return;
        }
        initialized.set(false);
        //拿到全局的Application对象
        this.application = application;
        //debug模式标志位
        this.debugMode = debugMode;
        //性能日志标志位
        this.performanceEnabled = performanceEnabled;
        this.appId = applicationId;
        // A null version or channel is stored as an empty string, so after init these getters do
        // not return null.
        this.appVersion = applicationVersion == null ? "" : applicationVersion;
        this.channel = channel == null ? "" : channel;

        WebViewBridgeHelper.getsInstance().setWxCacheProxy(this);
        //初始化目录
        initDirs();

        state = ResultState.DEFAULT;

        //PackageManager单例初始化
        PackageManager.getInstance().init();
        // Must follow initDirs, since every PackageUtil step resolves its paths from getCacheDir.
        // The record is loaded before the built-in copy because copyBuiltInPackages compares each
        // bundled version with the one PackageManager has recorded; the map.json reload only
        // schedules work on the executor.
        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            //从配置文件读取packages及轮询间隔
            PackageUtil.initFromConfigFile();
            //遍历所有包目录，重新加载map.json
            PackageUtil.reloadAllMapJsons();
            //拷贝build-in离线包
            PackageUtil.copyBuiltInPackages(application);
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
        }
        initialized.set(true);
        WvCacheLog.info("WvCache.init finished, initFlag: %s", initialized.get());
    }

    /**
     * 启动
     */
    public void start() {
        // Refused before init completes or when the debug listener vetoes.
        if (!initialized.get() || !isDebugAllowed()) {
            WvCacheLog.error("start: wvcache is not init or closed by debugTool");
            return;
        }
        //开启标志位
        started.set(true);
        //1.注册监听网络变化
        //2.绑定补丁service
        //3.开启心跳service
        startWvCache();
        //全量拉取更新包
        PackageManager.getInstance().getHandler().sendEmptyMessageDelayed(1001002, 3500);
    }

    /**
     * 由JSBridge调用
     */
    @Override
    public void startByJsBridge(boolean needRefresh) {
        if (!initialized.get() || !started.get() || !isDebugAllowed()) {
            WvCacheLog.info("startByJsBridge: wvcache not init OR not hint ab");
            return;
        } else {
            // The throttle is 5 * 60 * 1000 = 300000 ms. lastJsStartTime is updated on every call
            // that gets here, throttled or not, so calls at 0 s, 240 s and 480 s start the cache
            // only at 0 s, since each gap from the previous call is under five minutes.
            boolean hasStartedWithinTime = lastJsStartTime != -1 && System.currentTimeMillis() - lastJsStartTime < 5 * 60 * 1000;
            lastJsStartTime = System.currentTimeMillis();
            //5分钟内未启动过才会调用
            if (!hasStartedWithinTime) {
                //同上
                startWvCache();
                // The full refresh is sent at once here, unlike start's 3500 ms delay, and only
                // when the caller asks for it.
                if (needRefresh) {
                    //全量更新
                    PackageManager.getInstance().getHandler().sendEmptyMessage(1001002);
                }
            }
            return;
        }
    }

    /**
     * Reports the status only on a change to ENABLE, registers a receiver only while none is held,
     * and starts the loop service only if it is not running; the patch service bind is requested
     * on every call. Exceptions from registration or service start are swallowed, and state stays
     * ENABLE.
     */
    public void startWvCache() {
        //未开启状态
        if (state != ResultState.ENABLE) {
            //设置状态开启
            state = ResultState.ENABLE;
            WVCacheMonitorUtils.reportCode(state.getStatusCode());
        }
        try {
            //生成NetworkStateReceiver对象，注册监听连接状态变化
            if (networkReceiver == null) {
                networkReceiver = new NetworkStateReceiver();
                this.application.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            //绑定补丁服务
            PatchServiceHelper.getInstance().bindService(this.application);
            //启动心跳服务
            if (!WVCacheLoopService.isRunning()) {
                application.startService(new Intent(application, WVCacheLoopService.class));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Needs only init and start, not the debug check; reports DISABLE only on a change and
     * swallows any exception from the teardown.
     */
    @Override
    public void stopByJsBridge() {
        if (!initialized.get() || !started.get()) {
            WvCacheLog.info("stopByJsBridge: wvcache is not init or not hint ab");
            return;
        }
        if (state != ResultState.DISABLE) {
            state = ResultState.DISABLE;
            WVCacheMonitorUtils.reportCode(state.getStatusCode());
        }

        try {
            //注销网络监听
            if (networkReceiver != null) {
                // Nulling the field lets a later startWvCache register a new receiver.
                this.application.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
            //解绑补丁服务
            PatchServiceHelper.getInstance().unbindService(this.application);
            if (WVCacheLoopService.isRunning()) {
                application.stopService(new Intent(application, WVCacheLoopService.class));
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The first resume of the process only records the time. Each later one restarts through
     * startWvCache if init finished, the state is ENABLE and debugging allows it, which
     * re-registers the receiver that onAppPause removed.
     */
    public void onAppResume() {
        foreground = true;
        if (firstResumeTime == -1) {
            //主页面第一次resume返回
            firstResumeTime = System.currentTimeMillis();
        } else {
            if (!initialized.get() || state != ResultState.ENABLE || !isDebugAllowed()) {
                return;
            }
            //非首次resume时重新启动
            startWvCache();
        }
    }

    /**
     * 停止监听
     */
    public void onAppPause() {
        // Only the network receiver is removed; the patch binding, the loop service and the ENABLE
        // state stay.
        foreground = false;

        if (!initialized.get()) {
            return;
        }

        if (networkReceiver != null) {
            application.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    public static File getCacheDir() {
        return WVCache.cacheDir;
    }

    public static File getTmpDir() {
        return WVCache.tmpDir;
    }

    /**
     * 根据url获取当前包名
     *
     * @param path path
     * @return 当前包名
     */
    @Override
    public String getCurrentPackageName(String path) {
        //检查当前的缓存是否可用
        return isEnabled() ? PackageManager.getCurrentPackageName(path) : "";
    }

    /**
     * 根据包名获取当前包的版本号
     *
     * @param packageName packageName
     * @return 当前包版本号
     */
    @Override
    public String getCurrentVersion(String packageName) {
        return isEnabled() ? PackageManager.getCurrentVersion(packageName) : "";
    }

    /**
     * 加载离线资源
     */
    @Override
    public WebResourceResponse loadResource(String url, WVJBWebViewClient client) {
        // Delegated without an isEnabled check here; any gating is left to
        // PackageManager.loadResource.
        return PackageManager.getInstance().loadResource(url, client);
    }

    /**
     * 加载离线资源
     */
    @Override
    public WebResourceResponse loadResource(WebResourceRequest request, WVJBWebViewClient client) {
        return PackageManager.getInstance().loadResource(request, client);
    }

    /**
     * 统计的Timing信息回调
     */
    @Override
    public void callbackPerformanceTiming(String url, String timing) {
        if (!isPerformanceEnabled()) {
            return;
        }
        // Repeated timing strings return here, before any lookup or listener callback.
        if (reportedTimings.contains(timing)) {
            return;
        }
        reportedTimings.add(timing);
        String packageName = getCurrentPackageName(url);
        // A page counts as offline when its url maps to a package and that package has a non-empty
        // version; both lookups return empty while the cache is disabled, so such pages are
        // reported as not offline.
        boolean isOffline = false;
        if (!TextUtils.isEmpty(packageName)) {
            String packageVersion = getCurrentVersion(packageName);
            isOffline = !TextUtils.isEmpty(packageVersion);
        }
        WvCacheLog.debug("[performance] url:%s, isOffline:%s, timing:%s", url, isOffline, timing);
        if (debugResultListener != null) {
            debugResultListener.onPerformanceTiming(url, isOffline, timing);
        }
    }

    public boolean isPerformanceEnabled() {
        return performanceEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 获取Context上下文对象
     *
     * @return Context
     */
    public Context getContext() {
        return application;
    }

    public boolean isEnabled() {
        // All three must hold: the state set by startWvCache, the debug listener's consent and
        // RetryWorkMonitor's API switch.
        return state == ResultState.ENABLE && isDebugAllowed() && RetryWorkMonitor.getInstance().isApiEnabled();
    }

    /**
     * 初始化缓存目录
     */
    private synchronized void initDirs() {
        cacheDir = application.getDir("wvcache", Context.MODE_PRIVATE);

        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        tmpDir = application.getDir("wvcache_tmp", Context.MODE_PRIVATE);

        if (tmpDir != null && !tmpDir.exists()) {
            tmpDir.mkdirs();
        }
    }

    public IDebugResultListener getDebugResultListener() {
        return debugResultListener;
    }

    /**
     * The cache settings; null until one is set, and then requests keep their own user agent.
     */
    public Config getConfig() {
        return config;
    }

    public void setApiPreload(IApiPreload apiPreload) {
        this.apiPreload = apiPreload;
    }

    /**
     * API preload runs only while the cache is enabled and an IApiPreload is registered.
     */
    public boolean isPreloadEnabled() {
        return apiPreload != null && isEnabled();
    }

    public void setDebugResultListener(IDebugResultListener listener) {
        debugResultListener = listener;
    }

    /**
     * 未设置调试监听时返回true，否则由监听决定是否开启
     */
    public boolean isDebugAllowed() {
        return debugResultListener == null || debugResultListener.isDebugEnabled();
    }

    //region 请求本地化，供IWebCacheProxy的实现使用

    /**
     * The local file of a cached url as a file:// url, or the url itself when no package holds it.
     */
    public String getProxyUrl(String originUrl) {
        String localPath = getLocalPath(originUrl);
        return TextUtils.isEmpty(localPath) ? originUrl : "file://" + localPath;
    }

    /**
     * The local file path of a cached url, or "" when the cache is off or no package holds it.
     */
    public String getLocalPath(String originUrl) {
        if (TextUtils.isEmpty(originUrl) || !isEnabled()) {
            return "";
        }
        // Resource maps are keyed by the url as returned by UrlUtil.stripQueryAndFragment, so the
        // same form is used for the lookup.
        String resourceKey = UrlUtil.stripQueryAndFragment(originUrl);
        for (HashMap<String, H5ResourceEntity> resources
                : PackageManager.getResourceCache().values()) {
            H5ResourceEntity entity = resources == null ? null : resources.get(resourceKey);
            // Packages are searched in the map's iteration order, and the first entry whose file
            // still exists wins; an entry whose file is gone is passed over, so another package
            // can serve the same key.
            if (entity != null && !TextUtils.isEmpty(entity.localPath) && new File(entity.localPath).exists()) {
                return entity.localPath;
            }
        }
        return "";
    }

    /**
     * Serves the url from the offline packages; on a hit the callback gets the local file.
     */
    public WebResourceResponse interceptUrl(String url, IWebCacheCallback resultCallback) {
        // loadResource gets a null client; the callback runs only on a hit and receives
        // getLocalPath's result, which is empty when the cache is off or no entry with an existing
        // file is found.
        WebResourceResponse response = loadResource(url, null);
        if (response != null && resultCallback != null) {
            resultCallback.onResult(getLocalPath(url));
        }
        return response;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request, IWebCacheCallback resultCallback) {
        WebResourceResponse response = loadResource(request, null);
        if (response != null && resultCallback != null && request.getUrl() != null) {
            resultCallback.onResult(getLocalPath(request.getUrl().toString()));
        }
        return response;
    }

    /**
     * Forgets every loaded package and deletes the downloaded files.
     */
    public void clearCache() {
        // Both in-memory maps are emptied first, then each entry of the cache dir is deleted,
        // including the wvcache_package_versions record that getPackageConfigFile points at; the
        // directory itself stays.
        PackageManager.getResourceCache().clear();
        PackageManager.getResponseHeaderCache().clear();
        File dir = cacheDir;
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    FileUtil.deleteRecursively(file);
                }
            }
        }
    }

    /**
     * Turns the offline cache on (as startWvCache does) or off (as stopByJsBridge does).
     */
    public void setEnabled(boolean enable) {
        // Enabling calls startWvCache directly, skipping the init and debug checks that start
        // applies and leaving started unchanged.
        if (enable) {
            startWvCache();
        } else {
            stopByJsBridge();
        }
    }
    //endregion

    //region 以Config初始化与生命周期

    /**
     * Initialises from a Config: the app id is the package name, performance logging stays off.
     */
    public void init(Config config) {
        // Without a config or an Application nothing happens and the previous config stays.
        if (config == null || config.getApplication() == null) {
            return;
        }
        this.config = config;
        Application app = config.getApplication();
        // The main-process check still applies, so in other processes the config is stored but
        // nothing is initialised.
        init(app, app.getPackageName(), config.isDebug(), false, config.getAppVersion(), config.getChannel());
    }

    /**
     * Same as onAppPause.
     */
    public void pause() {
        onAppPause();
    }

    /**
     * Same as onAppResume.
     */
    public void resume() {
        onAppResume();
    }

    /**
     * Called on low-memory signals. The resource and header maps are what serves offline pages,
     * so they are kept; nothing is freed.
     */
    public void trim() {
        WvCacheLog.info("trim: resource maps kept");
    }

    /**
     * Stops the cache (as stopByJsBridge does).
     */
    public void release() {
        stopByJsBridge();
    }
    //endregion
}
