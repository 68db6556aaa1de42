/*
 * Holds the process-wide offline package cache settings as static state and acts as the entry
 * point. init chooses the package API URL, the loop interval and the local root directory,
 * prepares the patch service and the package version data, and sets initFlag. start then runs a
 * ParseWork on the shared executor, but only while initFlag is true. Other methods drain the
 * downloader's wait lists and ask the debug monitor whether a URL is served offline, and the
 * getters expose the state that ParseWork reads. init is synchronized, but the other static fields
 * are read and written without locks.
 */
package tech.cylavik.component.wvcache;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import tech.cylavik.component.wvcache.download.PackageDownloadListener;
import tech.cylavik.component.wvcache.download.PatchDownloadListener;
import tech.cylavik.component.wvcache.download.WVCacheDownloader;
import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;
import tech.cylavik.component.wvcache.model.Package;
import tech.cylavik.component.wvcache.monitor.DebugMonitor;
import tech.cylavik.component.wvcache.monitor.WVMonitorUtil;
import tech.cylavik.component.wvcache.monitor.WVTracker;
import tech.cylavik.component.wvcache.patch.PatchServiceHelper;
import tech.cylavik.component.wvcache.poll.WVCacheLoopService;
import tech.cylavik.component.wvcache.utils.FileUtil;
import tech.cylavik.component.wvcache.utils.ZipUtil;

public class WVCache {

    /**
     * Name of the file under the local root that holds installed package versions as a JSON
     * object; ParseWork reads it.
     */
    public static final String VERSION_FILE_NAME = "wvcache_package_versions";

    private static final String GET_PACKAGE_API_ALL_DEBUG = "http://packages-test.example/api/packages/all?app=c2c";
    private static final String GET_PACKAGE_API_ALL_RELEASE = "https://packages.example/api/packages/all?app=c2c";
    public static final String TAG = "wvcache";

    /**
     * True only after an init run has completed every setup step; start and
     * checkReceiverAndService do nothing while it is false.
     */
    private static AtomicBoolean initFlag = new AtomicBoolean(false);

    /**
     * 请求获取所有的package和对应版本信息.
     */
    private static String getPackageApiAll = "";

    /**
     * Private app directory named wvcache, assigned by init and null until then.
     */
    private static File localRootPath;

    /**
     * 轮训时间.
     */
    private static int loopIntervalSecs = 1800;
    /**
     * Assigned only by init and null before it, which isDebuggable and checkReceiverAndService
     * check.
     */
    private static Application applicationContext;

    /**
     * Most of the API is static; the singleton serves only isDebuggable, isOnline and
     * checkReceiverAndService.
     */
    private static final WVCache INSTANCE = new WVCache();

    public static WVCache getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the app is a debuggable build (WvCacheLog prints debug lines only then); false before
     * init.
     */
    public boolean isDebuggable() {
        return applicationContext != null && isDebug(applicationContext);
    }

    /** Whether init chose the online (release) package API. */
    public boolean isOnline() {
        // Compares the current URL with the release constant, so it is false before init, after a
        // debug init, or once setGetPackageApiAll has replaced the URL.
        return GET_PACKAGE_API_ALL_RELEASE.equals(getPackageApiAll);
    }

    /**
     * Makes sure the polling service (WVCacheLoopService, which schedules WVCacheLoopPackageReciver)
     * runs again, e.g. once the network is back; nothing happens before init succeeded.
     */
    public void checkReceiverAndService() {
        if (!initFlag.get() || applicationContext == null) {
            return;
        }
        try {
            // The platform may refuse to start a service, for example with IllegalStateException
            // under background limits; the failure is only logged.
            applicationContext.startService(new Intent(applicationContext, WVCacheLoopService.class));
        } catch (Exception e) {
            Log.e(TAG, "start WVCacheLoopService failed", e);
        }
    }

    /**
     * 是否是debug模式.
     */
    private static boolean isDebug(Context pContext) {
        boolean debug = false;
        try {
            ApplicationInfo info = pContext.getApplicationInfo();
            // Reads the debuggable flag from the manifest-derived ApplicationInfo; any exception
            // leaves the result false.
            if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debug = true;
            }
        } catch (Exception e) {

        }
        return debug;
    }


    /**
     * 初始化wvcache
     *
     * @param config    线上config
     * @param isRelease 为true时按线上config初始化并使用线上接口
     */

    public static synchronized void init(Application pContext, String config, WVTracker wvTracker, boolean isRelease) {
        // Clearing the flag first means a failing re-init leaves the cache disabled even after an
        // earlier success, although the URL, root and context from that earlier run stay set.
        initFlag.set(false);
        if (isRelease) {
            if (TextUtils.isEmpty(config)) {
                initFlag.set(false);
            } else {
                try {
                    JSONObject object = JSON.parseObject(config);
                    if (object != null) {
                        // A missing isUse reads as false, and a missing loop_interval_secs reads
                        // as 0, which is then stored as the interval unchanged.
                        boolean isUse = object.getBooleanValue("isUse");
                        int loopTime = object.getIntValue("loop_interval_secs");
                        if (isUse) {
                            WVCache.setGetPackageApiAll(GET_PACKAGE_API_ALL_RELEASE);
                            WVCache.setLoopIntervalSecs(loopTime);
                            localRootPath = pContext.getDir("wvcache", Context.MODE_PRIVATE);
                            WVCache.applicationContext = pContext;
                            PatchServiceHelper.getInstance().init(pContext);
                            PackageUtil.initPacakgeAndVersion();
                            PackageUtil.mergeAllMapJson();
                            // The flag turns true only after every earlier step has returned; if
                            // setWvTracker then throws, the catch turns the flag false again.
                            initFlag.set(true);
                            WVMonitorUtil.getInstance().setWvTracker(wvTracker);
                        } else {
                            initFlag.set(false);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or setup exception leaves the cache disabled.
                    initFlag.set(false);
                }
            }

        } else {
            // Non-release builds ignore the config and always use the debug URL, writing the
            // current interval (1800 by default) back unchanged; exceptions on this path are not
            // caught and reach the caller.
            WVCache.setGetPackageApiAll(GET_PACKAGE_API_ALL_DEBUG);
            WVCache.setLoopIntervalSecs(loopIntervalSecs);
            localRootPath = pContext.getDir("wvcache", Context.MODE_PRIVATE);
            WVCache.applicationContext = pContext;
            PatchServiceHelper.getInstance().init(pContext);
            PackageUtil.initPacakgeAndVersion();
            PackageUtil.mergeAllMapJson();
            initFlag.set(true);
            WVMonitorUtil.getInstance().setWvTracker(wvTracker);
        }
    }


    public static File getLocalRootPath() {
        return localRootPath;
    }


    public static int getLoopIntervalSecs() {
        return loopIntervalSecs;
    }

    /**
     * ParseWork also calls this with a server-sent pull_interval above 60, which overwrites the
     * value set by init.
     */
    public static void setLoopIntervalSecs(int loopIntervalSecs) {
        WVCache.loopIntervalSecs = loopIntervalSecs;
    }

    public static String getGetPackageApiAll() {
        return getPackageApiAll;
    }

    public static void setGetPackageApiAll(String getPackageApiAll) {
        WVCache.getPackageApiAll = getPackageApiAll;
    }

    public static Application getApplicationContext() {
        return applicationContext;
    }


    /**
     * Returns the live AtomicBoolean, so callers see later changes and can also set it.
     */
    public static AtomicBoolean getInitFlag() {
        return initFlag;
    }


    /**
     * 启动.
     */
    public static void start(Context application) {
        // Before a successful init only an error is logged and nothing is scheduled.
        if (!initFlag.get()) {
            if (isDebug(application)) {
                Log.e(TAG, "wvcache is not init");
            } else {
                Log.e(TAG, "wvcache is not init");
            }
            return;
        }
        //去请求所有的离线包
        ParseWork parseWork = new ParseWork("");
        // The request and the downloads run off the calling thread; each call queues a new
        // ParseWork, so repeated calls can overlap.
        WVCacheExecutorService.getInstance().execute(parseWork);
    }

    /**
     * Re-issues downloads for packages the downloader held back, choosing a patch or full download
     * the same way ParseWork.run does; entries whose status is not "1" are ignored, and the list
     * is not cleared here.
     */
    public static void downloadWaitPackage() {
        List<Package> packages = WVCacheDownloader.getInstance().getWaitDownloadList();

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                Package pk = packages.get(i);
                if ("1".equals(pk.status)) {
                    if (!TextUtils.isEmpty(pk.patch_url) && !TextUtils.isEmpty(pk.patch_url_hash)) {
                        PatchDownloadListener listener = new PatchDownloadListener(pk.name,
                            pk.url_hash, 0,
                            pk.patch_url, pk.version, pk.patch_url_hash);
                        WVCacheDownloader.getInstance().download(listener);
                    } else {
                        PackageDownloadListener listener = new PackageDownloadListener(pk.name,
                            pk.url_hash, 0,
                            pk.url, pk.version);
                        WVCacheDownloader.getInstance().download(listener);
                    }
                }
            }
        }
    }

    /**
     * Deletes each status "2" entry that ParseWork put in the wait-remove list because it was in
     * use; the list is not cleared here.
     */
    public static void removeWaitPackage() {
        List<Package> packages = WVCacheDownloader.getInstance().getWaitRemoveList();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                Package pk = packages.get(i);
                if ("2".equals(pk.status)) {
                    PackageUtil.removePackage(pk.name);
                }
            }
        }
    }

    public static String getCurrentPackageName(String url) {
        return PackageManager.getPackageNameByName(url);
    }

    public static String getCurrentVersion(String packageName){
        return PackageManager.getPackageVersion(packageName);
    }

    /**
     * Installs packages shipped in assets/wvcache. Each file name is cut at its last dot and split
     * at '$' into a package name and a version, e.g. "home$1.2.zip" gives home and 1.2. The zip is
     * then copied to <root>/home.zip, unzipped into the root, and its version is merged in. It
     * needs localRootPath, so it only works after init.
     */
    private static void copyBuildInPackage(Application application) {
        try {
            if (!localRootPath.exists()) {
                localRootPath.mkdirs();
            }
            AssetManager assetManager = application.getAssets();

            String arrFiles[] = assetManager.list("wvcache");
            if (arrFiles != null) {
                for (String file : arrFiles) {
                    // A name without a dot makes substring throw, and a name without '$' fails at
                    // tmpArr[1]; either lands in the outer catch and stops all remaining files.
                    String tmp = file.substring(0, file.lastIndexOf("."));
                    String tmpArr[] = tmp.split("\\$");
                    //包名
                    String packageName = tmpArr[0];
                    //版本号
                    String version = tmpArr[1];

                    //从assets中读取出来的是zip文件的InputStream，然后使用FileUtil.copy复制到磁盘上的文件去。
                    InputStream is = assetManager.open("wvcache/" + file);
                    File dst = new File(localRootPath, String.format("%s.zip", packageName));
                    OutputStream os = new FileOutputStream(dst);
                    FileUtil.copy(is, os);
                    FileUtil.close(is);
                    // The tmp_ path is only printed; nothing is written there.
                    Log.d("copyBuiltInPackage", "dst: \n" + new File(localRootPath, "tmp_" + packageName + "_"
                        + version).getAbsolutePath());
                    // The version is merged only when unzipping reports success; on failure the
                    // copied zip stays in place and only an error is logged.
                    if (ZipUtil.unzip(dst.getAbsolutePath(), localRootPath.getAbsolutePath())) {
                        Log.i("copyBuiltInPackage", "unzip success：\n" + localRootPath.getAbsolutePath());

                        PackageUtil.mergePackageAndVersion(packageName, version);

                    } else {
                        Log.e("copyBuiltInPackage", "unzip error：\n" + file);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e("copyBuiltInPackage", e.getMessage(), e);
        }
    }

    /**
     * Only the URL currently recorded by DebugMonitor can report offline use; any other URL
     * returns false, and url must not be null.
     */
    public static boolean isUseOffline(String url) {
        if (url.equals(DebugMonitor.getInstance().getDebugMonitorModel().getUrl())) {
            return DebugMonitor.getInstance().getDebugMonitorModel().isOffline();
        } else {
            return false;
        }

    }
}
