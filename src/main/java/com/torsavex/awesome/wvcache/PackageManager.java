/*
 * Serves WebView resource requests from downloaded offline packages and holds the shared package
 * state the poller uses. A request URL, stripped of query and fragment, is looked up across the
 * per-package resource maps. A hit becomes a WebResourceResponse streamed from the cache
 * directory, with its MIME type and any stored per-host headers. Lookups run under the read lock
 * and are skipped entirely while any thread holds the write lock. The class also keeps the package
 * version list, the poll interval and the preload maps in static fields, and lazily creates the
 * PackageHandler that receives poll and download messages.
 */
package com.torsavex.awesome.wvcache;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.wvcache.monitor.H5ResourceEntity;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.remote.model.PreloadListEntity;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.UrlUtil;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * download files infos.
 * Thread-safe
 */
public final class PackageManager {

    // volatile keyword in DCL can avoid partially initialized
    private volatile static PackageManager _INSTANCE;
    /**
     * Created at most once by initHandler; access goes through the synchronized initHandler and
     * getHandler.
     */
    private PackageHandler packageHandler;
    /**
     * Readers take the read lock while looking up and serving a resource. A load that finds the
     * write lock held returns null at once rather than waiting.
     */
    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    // 资源包的映射缓存
    // resourceCache  key: packageName, value: HashMap<映射文件名,H5ResourceEntity对象>
    private static final ConcurrentHashMap<String, HashMap<String, H5ResourceEntity>> resourceCache = new ConcurrentHashMap<>();
    // 资源包的响应头, key: packageName, value: HashMap<host, 响应头JSON>
    private static final ConcurrentHashMap<String, HashMap<String, String>> responseHeaderCache = new ConcurrentHashMap<>();
    /**
     * Preload templates by package name, then by page URL without its query.
     */
    private static final ConcurrentHashMap<String, HashMap<String, PreloadListEntity>> preloadMaps = new ConcurrentHashMap<>();
    /**
     * Preload APIs by package name, then by API URL without its query.
     */
    private static final ConcurrentHashMap<String, HashMap<String, PreloadListEntity.PreloadEntity>> preloadApiMap = new ConcurrentHashMap<>();
    // h5页面资源所属包包名列表(及版本), 主要用于api请求,返回列表, 用于下载更新
    private static List<PackageAndVersionEntity.PackageAndVersion> packageVersions = new ArrayList<>();

    // 默认刷新时间1800s
    private static long pullInterval = 1800L;

    private PackageManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check skip the monitor
     * once the instance exists.
     */
    public static PackageManager getInstance() {
        if (_INSTANCE == null) {
            synchronized (PackageManager.class) {
                if (_INSTANCE == null) {
                    _INSTANCE = new PackageManager();
                }
            }
        }
        return _INSTANCE;
    }

    /**
     * 初始化packageHandler
     */
    public synchronized void initHandler() {
        // Called on the main thread, the handler shares the main looper. From any other thread it
        // gets a newly started HandlerThread, created only on the first call because of the null
        // check.
        if (packageHandler == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                packageHandler = new PackageHandler(Looper.getMainLooper());
            } else {
                HandlerThread handlerThread = new HandlerThread("PackageHandler");
                handlerThread.start();
                packageHandler = new PackageHandler(handlerThread.getLooper());
            }
        }
    }

    /**
     * Creates the handler on first use, so callers need not call init first.
     */
    public synchronized PackageHandler getHandler() {
        if (packageHandler == null) {
            initHandler();
        }
        return packageHandler;
    }

    public WebResourceResponse loadResource(String url, WVJBWebViewClient wvjbWebViewClient) {
        return loadResourceInternal(url, wvjbWebViewClient);
    }

    /**
     * A null request or URL returns null, which leaves the WebView to load from the network.
     */
    public WebResourceResponse loadResource(WebResourceRequest request, WVJBWebViewClient wvjbWebViewClient) {
        if (request != null && request.getUrl() != null) {
            return loadResourceInternal(request.getUrl().toString(), wvjbWebViewClient);
        }
        return null;
    }

    private WebResourceResponse loadResourceInternal(String url, WVJBWebViewClient wvjbWebViewClient) {
        // Null means "not served here" for every early exit: an empty URL, a disabled cache, or
        // the write lock being held.
        if (TextUtils.isEmpty(url) || !WVCache.getInstance().isEnabled()) {
            return null;
        }

        long interceptStartTimestamp = System.currentTimeMillis();

        if (readWriteLock.isWriteLocked()) {
            WvCacheLog.debug("[loadResource] isWriteLocked url:%s, thread:%s", url, Thread.currentThread().getName());
            return null;
        }

        String fileExtension = FileUtil.getFileExtension(url);
        // URLs with no extension and image URLs are reported as misses and are never looked up.
        if (TextUtils.isEmpty(fileExtension)) {
            WVCacheMonitorUtils.reportPackageResult(url, false, "", FileUtil.getMimeType(fileExtension));
            return null;
        }

        // 考虑到图片很多,针对图片直接过滤掉
        if (FileUtil.isImageExtension(fileExtension)) {
            WVCacheMonitorUtils.reportPackageResult(url, false, "", FileUtil.getMimeType(fileExtension));
            return null;
        }

        // html文件名包含查询参数/fragment？需要特殊处理
        String resourceKey = UrlUtil.stripQueryAndFragment(url);

        // The lock is taken only after the cheap checks. The finally block releases it on every
        // return below, including the early nulls.
        readWriteLock.readLock().lock();
        try {
            H5ResourceEntity h5ResourceEntity = findResourceEntity(resourceKey);
            // An unknown URL returns null without any miss report.
            if (h5ResourceEntity == null || TextUtils.isEmpty(h5ResourceEntity.localPath)) {
                return null;
            }

            // 如果url的fileExtension不是html, 而本地文件是html, 则按html处理(防止html?fileExtension=a.png的情况产生)
            String localMimeType = fileExtension;
            // A URL whose extension is, say, png but whose local file ends in html is served with
            // the html MIME type.
            if (!"html".equals(fileExtension) && "html".equals(FileUtil.getFileExtension(h5ResourceEntity.localPath))) {
                localMimeType = "html";
            }

            // 是否强制显示线上
            if (isForceOnline(url)) {
                // A cached resource is still bypassed when the URL asks for forceonline=1; see
                // isForceOnline.
                WVCacheMonitorUtils.reportPackageResult(url, false, "", FileUtil.getMimeType(localMimeType));
                return null;
            }

            // buildResponse does its own hit or miss reporting, and a null result here means the
            // file was missing or unreadable.
            WebResourceResponse webResourceResponse = buildResponse(h5ResourceEntity, FileUtil.getMimeType(localMimeType), interceptStartTimestamp);

            if (webResourceResponse != null) {
                WVCacheMonitorUtils.reportPackageResult(h5ResourceEntity.h5Url, true, h5ResourceEntity.pkgName, FileUtil.getMimeType(localMimeType));

                long interceptEndTimestamp = System.currentTimeMillis();
                // debug模式下做hint统计
                if (WVCache.getInstance().isDebugAllowed()) {
                    // Hit counters change only when debugging is allowed.
                    h5ResourceEntity.hintCount.incrementAndGet();
                    h5ResourceEntity.lastHintTimestamp = interceptEndTimestamp;
                }

                // Each hit sets CYLAVIK_OFFLINE to 1 and records start, end and duration in
                // milliseconds under the escaped URL. For example, start 1000 and end 1012 give a
                // duration of 12.
                if (wvjbWebViewClient != null) {
                    // 注册离线标记全局变量，值为1
                    wvjbWebViewClient.executeJavascript("javascript:window.CYLAVIK_OFFLINE=1");
                    // The map is created only if the page doesn't already have it, so entries from
                    // earlier hits survive.
                    wvjbWebViewClient.executeJavascript("javascript:window.CYLAVIK_OFFLINE_FILES_MAP=window.CYLAVIK_OFFLINE_FILES_MAP || {};");
                    // 打印离线包拦截资源的时间
                    final String resourceMapInfo = String.format("javascript:window.CYLAVIK_OFFLINE_FILES_MAP[\"%s\"]={\"startIntercept\":%s, \"endIntercept\":%s, \"duration\":%s};",
                            escapeJsString(url), interceptStartTimestamp, interceptEndTimestamp,
                            interceptEndTimestamp - interceptStartTimestamp);
                    // The URL is escaped before it goes inside the quoted script, so quotes or
                    // line breaks in it can't end the string.
                    wvjbWebViewClient.executeJavascript(resourceMapInfo);
                }
            }
            return webResourceResponse;
        } finally {
            getReadWriteLock().readLock().unlock();
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\' || c == '\'' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private Map<String, String> getResponseHeaders(H5ResourceEntity h5ResourceEntity) {
        Map<String, String> responseHeaders = null;
        // 取响应头
        if (h5ResourceEntity != null && responseHeaderCache.containsKey(h5ResourceEntity.pkgName)) {
            // Headers are stored per package and per host as a JSON string, and looked up by the
            // host of the entity's h5Url.
            HashMap<String, String> respHeaders = responseHeaderCache.get(h5ResourceEntity.pkgName);
            String host = UrlUtil.getUrlHost(h5ResourceEntity.h5Url);
            if (respHeaders != null && !respHeaders.isEmpty() && !TextUtils.isEmpty(host) && respHeaders.containsKey(host)) {
                // Values are turned into strings, so {"X-N":5} becomes X-N mapped to "5". Entries
                // with a null value or an empty key are dropped.
                Set<Map.Entry<String, Object>> entries = JSON.parseObject(respHeaders.get(host)).entrySet();
                // Below Lollipop the result is always null, since WebResourceResponse headers
                // can't be set there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return responseHeaders;
                }
                responseHeaders = new HashMap<>();
                for (Map.Entry<String, Object> entry : entries) {
                    if (entry != null && entry.getValue() != null && !TextUtils.isEmpty(entry.getKey())) {
                        responseHeaders.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        }
        return responseHeaders;
    }

    private WebResourceResponse buildResponse(H5ResourceEntity h5ResourceEntity, String mimeType, long interceptStartTimestamp) {
        try {
            // localPath is resolved relative to the cache directory.
            File file = new File(WVCache.getCacheDir(), h5ResourceEntity.localPath);
            if (file.exists()) {
                Map<String, String> responseHeaders = getResponseHeaders(h5ResourceEntity);
                // The open stream is handed to the WebView response, which reads the file after
                // this method returns.
                WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, "utf-8", new FileInputStream(file));
                if (responseHeaders != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webResourceResponse.setResponseHeaders(responseHeaders);
                }
                WvCacheLog.debug("[PackageManager] resource hint, url:%s, path:%s, mimeType:%s, cost:%sms",
                        h5ResourceEntity.h5Url, h5ResourceEntity.localPath, mimeType, System.currentTimeMillis() - interceptStartTimestamp);
                WVCacheMonitorUtils.reportPackageResult(h5ResourceEntity.h5Url, true, h5ResourceEntity.pkgName, mimeType);
                return webResourceResponse;
            } else {
                WvCacheLog.debug("[PackageManager] resource not hint: url:%s, path:%s, mimeType:%s", h5ResourceEntity.h5Url, h5ResourceEntity.localPath, mimeType);
                // A mapped entry whose file is gone is reported as a lost disk cache event, with
                // the package's stored version, as well as a miss.
                WVCacheMonitorUtils.reportEvent(h5ResourceEntity.pkgName, getVersion(h5ResourceEntity.pkgName), MonitorSceneType.LOST_DISK_CACHE_FAIL.code(), "");
                WVCacheMonitorUtils.reportPackageResult(h5ResourceEntity.h5Url, false, h5ResourceEntity.pkgName, mimeType);
            }
        } catch (Exception e) {
            // Any exception, such as the file failing to open, becomes a reported miss and a null
            // response.
            WVCacheMonitorUtils.reportPackageResult(h5ResourceEntity.h5Url, false, h5ResourceEntity.pkgName, mimeType);
        }
        return null;
    }

    private boolean isForceOnline(String url) {
        int parameterSplitIndex = url.lastIndexOf("?");
        // The last '?' must not be at index 0 or directly after another '?', and forceonline=1
        // must appear after it. "a.html?forceonline=1" gives true; "a.html??forceonline=1" gives
        // false.
        return parameterSplitIndex > 0 && url.charAt(parameterSplitIndex - 1) != '?'
                && url.substring(parameterSplitIndex).indexOf("forceonline=1") > 0;
    }

    /**
     * Uses the same lookup as findResourceEntity but returns the owning package name, or "" for an
     * empty URL or no match.
     */
    protected static String findPackageName(String url) {
        url = UrlUtil.stripQueryAndFragment(url);
        if (resourceCache == null || TextUtils.isEmpty(url)) {
            return "";
        }
        for (String pkgName : resourceCache.keySet()) {
            HashMap<String, H5ResourceEntity> pkgResourceCache = resourceCache.get(pkgName);
            if (pkgResourceCache != null && pkgResourceCache.containsKey(url)) {
                return pkgName;
            }
        }
        return "";
    }

    private H5ResourceEntity findResourceEntity(String url) {
        if (resourceCache == null) {
            return null;
        }
        // The first package whose map holds the key wins. ConcurrentHashMap keySet order is not
        // fixed, so a key present in two packages may resolve to either one.
        for (String pkgName : resourceCache.keySet()) {
            HashMap<String, H5ResourceEntity> pkgResourceCache = resourceCache.get(pkgName);
            if (pkgResourceCache != null && pkgResourceCache.containsKey(url)) {
                return pkgResourceCache.get(url);
            }
        }
        return null;
    }

    /**
     * 获取当前包版本, 读取本地缓存的版本信息, 否则返回空串
     */
    public static String getVersion(String packageName) {
        // Returns the stored version whatever its status, or "" when the package or its version is
        // missing.
        PackageAndVersionEntity.PackageAndVersion packageAndVersion = PackageManager.getPackageAndVersion(packageName);
        if (packageAndVersion != null && !TextUtils.isEmpty(packageAndVersion.version)) {
            return packageAndVersion.version;
        }
        return "";
    }

    /**
     * 限制: 只有状态为1的包, 才返回版本号
     */
    public static String getOnlineVersion(String packageName) {
        PackageAndVersionEntity.PackageAndVersion packageAndVersion = PackageManager.getPackageAndVersion(packageName);
        // For example, a package stored with version 2.1 and status 0 gives "" here but "2.1" from
        // getVersion.
        if (packageAndVersion != null && !TextUtils.isEmpty(packageAndVersion.version) && packageAndVersion.status == 1) {
            return packageAndVersion.version;
        }
        return "";
    }

    public static PackageAndVersionEntity.PackageAndVersion getPackageAndVersion(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<PackageAndVersionEntity.PackageAndVersion> packageVersions = PackageManager.getPackageVersions();
        if (packageVersions == null || packageVersions.isEmpty()) {
            return null;
        }

        // Linear scan that returns the first entry with a matching name and skips nulls.
        for (PackageAndVersionEntity.PackageAndVersion packageAndVersion : packageVersions) {
            if (packageAndVersion == null) {
                continue;
            }
            if (packageName.equals(packageAndVersion.packageName)) {
                return packageAndVersion;
            }
        }
        return null;
    }

    /**
     * 获取本地包的(packageName, 映射数组)
     *
     * @return 本地缓存的(packageName, 映射数组)
     */
    public static ConcurrentHashMap<String, HashMap<String, H5ResourceEntity>> getResourceCache() {
        // Returns the live shared map itself, so changes made through it affect lookups
        // immediately.
        return PackageManager.resourceCache;
    }

    public static List<PackageAndVersionEntity.PackageAndVersion> getPackageVersions() {
        // Returns the live list, which buildPackageVersions and getPackageAndVersion read.
        return packageVersions;
    }

    public static void setPackageVersions(List<PackageAndVersionEntity.PackageAndVersion> packageVersions) {
        // Replaces the list reference, so readers that already fetched the old list keep iterating
        // it.
        PackageManager.packageVersions = packageVersions;
    }

    /**
     * Same as getReadWriteLock.
     */
    public ReentrantReadWriteLock getLock() {
        // Returns the same lock object as getReadWriteLock.
        return getReadWriteLock();
    }

    public ReentrantReadWriteLock getReadWriteLock() {
        return readWriteLock;
    }

    /**
     * Ignores values under 60 and values equal to the current one. With the current value at 1800,
     * 30 is ignored, while 600 is stored and, unless keepAlive is set, triggers updatePackages
     * with an empty array.
     */
    public static void setPullInterval(long pullInterval, boolean keepAlive) {
        // 最短轮询间隔60s
        if (PackageManager.pullInterval != pullInterval && pullInterval >= 60) {
            PackageManager.pullInterval = pullInterval;
            if (!keepAlive) {
                PackageUtil.updatePackages(new Package[0]);
            }
        }
    }

    public static long getPullInterval() {
        return PackageManager.pullInterval;
    }

    public static ConcurrentHashMap<String, HashMap<String, PreloadListEntity>> getPreloadMaps() {
        return preloadMaps;
    }

    public static ConcurrentHashMap<String, HashMap<String, PreloadListEntity.PreloadEntity>> getPreloadApiMap() {
        return preloadApiMap;
    }

    public static ConcurrentHashMap<String, HashMap<String, String>> getResponseHeaderCache() {
        return responseHeaderCache;
    }

    /*
     * Other names callers use for the members above.
     */

    public void init() {
        // Same as initHandler.
        initHandler();
    }

    public static long getLoopIntervalSecs() {
        // Seconds, matching the 1800 default and the 60 minimum in setPullInterval.
        return getPullInterval();
    }

    public static long getLoopIntervalSeconds() {
        return getPullInterval();
    }

    public static void updateLoopInterval(long pullInterval, boolean keepAlive) {
        // Same rules as setPullInterval.
        setPullInterval(pullInterval, keepAlive);
    }

    public static void changePackages(List<PackageAndVersionEntity.PackageAndVersion> packageVersions) {
        // Replaces the list reference, like setPackageVersions.
        setPackageVersions(packageVersions);
    }

    public static ConcurrentHashMap<String, HashMap<String, String>> getHeaderMap() {
        // The same live map as getResponseHeaderCache.
        return getResponseHeaderCache();
    }

    public static ConcurrentHashMap<String, HashMap<String, H5ResourceEntity>> getResourceMap() {
        // The same live map as getResourceCache.
        return getResourceCache();
    }

    /**
     * The offline package serving the url or path; "" when none does.
     */
    public static String getCurrentPackageName(String path) {
        // Returns the first package, in the cache's iteration order, whose map holds the stripped
        // path.
        return findPackageName(path);
    }

    /**
     * Returns a version regardless of status; getOnlineVersion is the variant limited to status 1.
     */
    public static String getCurrentVersion(String packageName) {
        return getVersion(packageName);
    }
}
