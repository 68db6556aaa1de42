/*
 * Queues and runs package downloads. Callers fill two lists, packages to remove and packages to
 * download, and flushPending applies them. Removals go to PackageUtil in a single call. Each
 * waiting package goes to startDownload, which picks a patch or full listener and hands the work
 * to an executor thread. addDownload filters out duplicates and packages no newer than the local
 * copy, then starts an asynchronous Retrofit download; the response is written to the temp
 * directory and passed to the listener while PackageManager's write lock is held.
 */
package com.torsavex.awesome.wvcache.download;

import com.torsavex.awesome.wvcache.PackageManager;
import com.torsavex.awesome.wvcache.PackageUtil;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.remote.PackageService;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.UrlUtil;
import com.torsavex.awesome.wvcache.utils.VersionUtils;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * wvcache 下载管理器
 */
public class WVCacheDownloader {


    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile WVCacheDownloader instance;
    /**
     * 正在下载
     */
    private final List<Package> downloading = new ArrayList<>();
    /**
     * 本次待下载列表
     */
    private final List<Package> waitingDownloads = new ArrayList<>();
    /**
     * 本次待处理列表
     */
    private final List<Package> pendingSync = new ArrayList<>();

    private final Object waitingLock = new Object();
    private final Object pendingLock = new Object();

    private WVCacheDownloader() {
    }

    public static WVCacheDownloader getInstance() {
        if (null == instance) {
            synchronized (WVCacheDownloader.class) {
                if (null == instance) {
                    instance = new WVCacheDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 根据包信息选择差分下载或全量下载
     */
    private void startDownload(Package packages) {
        if (null == packages) {
            return;
        }
        WVDownloadListener downloadListener = null;
        // Patch download is preferred when valid; a package valid for neither gets no listener and
        // is dropped.
        if ((packages.checkPatchValid())) {
            // 走差分下载，下载.patch 用patch对原有的缓存zip包进行增量更新，之后走解压文件流程
            downloadListener = new PatchDownloadListener(packages);
        } else if (packages.checkPackageValid()) {
            // 走全量下载
            downloadListener = new PackageDownloadListener(packages);
        }
        if (null != downloadListener) {
            final WVDownloadListener listener = downloadListener;
            // Moves the filtering and request start off the caller's thread.
            WVCacheExecutorService.getInstance().execute(() -> doDownload(listener));
        }
    }

    private void doDownload(WVDownloadListener downloadListener) {
        addDownload(downloadListener);
    }

    /**
     * 是否远端配置比本地版本高
     */
    public boolean isNewerThanLocal(Package remotePackage) {
        // 配置比本地包新
        PackageAndVersionEntity.PackageAndVersion localPackage;
        localPackage = PackageManager.getPackageAndVersion(remotePackage.name);
        // No local record, or a local record whose status is not 1, counts as needing the
        // download.
        if (null == localPackage
                || localPackage.status != 1) {
            return true;
        }
        return VersionUtils.isNewerVersion(remotePackage.version, localPackage.version);
    }

    private void addDownload(final WVDownloadListener downloadListener) {
        // 1. packageBean is not null
        // 2. avoid repeated download
        // 3. server version is newer than local
        if (null == downloadListener.packageBean
                || downloading.contains(downloadListener.packageBean)
                || !isNewerThanLocal(downloadListener.packageBean)) {
            WvCacheLog.info("[download] addDownload, packageBean null or remote version not newer, ignore");
            return;
        }
        final Package packageBean = downloadListener.packageBean;
        boolean isPatchUrl = downloadListener instanceof PatchDownloadListener;
        // Rejects names that would resolve outside the temp or cache directories, before any file
        // is created from them.
        if (!hasValidFileName(packageBean, isPatchUrl)) {
            WvCacheLog.error("[download] addDownload, package name or version is not a valid file name, ignore");
            return;
        }
        // Registered only after all checks pass, so a rejected package never blocks a later
        // attempt.
        downloading.add(downloadListener.packageBean);
        final String url = isPatchUrl ? packageBean.patch_url : packageBean.url;
        final boolean isPatch = isPatchUrl;
        PackageService.getInstance().download(url).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 等待写锁
                PackageManager.getInstance().getLock().writeLock().lock();
                WvCacheLog.debug("[download] start downloading package, " +
                        "require write Lock success; package:%s", packageBean.toString());
                try {
                    // Example: name "home", version "3" and a patch URL ending in .zip give
                    // tmp/home_patch_3.zip; a full package whose URL does not end in .zip gives
                    // tmp/home.
                    String subfix = isPatch ? "_patch_" + packageBean.version : "";
                    String suffix = !UrlUtil.stripQueryAndFragment(url).endsWith(".zip") ? "" : ".zip";
                    final File zipFile = new File(WVCache.getTmpDir(), String.format("%s%s%s", packageBean.name, subfix, suffix));
                    // Retrofit returns a null body for an unsuccessful HTTP response, so this
                    // throws and the catch reports a download failure, which also queues a retry.
                    boolean writeSuccess = FileUtil.writeStreamToFile(response.body().byteStream(), zipFile);
                    if (writeSuccess) {
                        WVCacheMonitorUtils.reportEvent(packageBean.name,
                                packageBean.version,
                                MonitorSceneType.PACKAGE_DOWNLOAD_SUCCESS.code(),
                                String.format("{\"package\":%s}", packageBean.toString()));
                        downloadListener.onDownloadFinish(packageBean, zipFile.getAbsolutePath());
                    } else {
                        downloadListener.reportDownloadFail(packageBean, url, -1, "write file error");
                    }
                } catch (Exception e) {
                    downloadListener.reportDownloadFail(packageBean, url, -1, e.getMessage());
                } finally {
                    // Cleared in finally so the package can be downloaded again after either
                    // success or failure.
                    downloading.remove(packageBean);
                    PackageManager.getInstance().getLock().writeLock().unlock();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure the error is reported and queued for retry without taking the
                // write lock.
                downloadListener.reportDownloadFail(downloadListener.packageBean, url, -1, t.getMessage());
                downloading.remove(packageBean);
            }
        });
    }

    private static boolean hasValidFileName(Package packageBean, boolean isPatch) {
        // A patch file name includes the version, so a patch also needs a non-null version.
        if (null == packageBean.name || (isPatch && null == packageBean.version)) {
            return false;
        }
        String subfix = isPatch ? "_patch_" + packageBean.version : "";
        // Checks the paths built from the name: the temp folder, the temp download file and the
        // cache folder.
        return isWithin(WVCache.getTmpDir(), new File(WVCache.getTmpDir(), packageBean.name))
                && isWithin(WVCache.getTmpDir(), new File(WVCache.getTmpDir(), packageBean.name + subfix))
                && isWithin(WVCache.getCacheDir(), new File(WVCache.getCacheDir(), packageBean.name));
    }

    private static boolean isWithin(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            // Appending the separator accepts only paths strictly inside the base. With base
            // /data/tmp, "home" passes, while "." (the base itself) and "../x" (/data/x) fail; an
            // IOException also counts as outside.
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void addToPendingSync(Package p) {
        synchronized (pendingLock) {
            pendingSync.add(p);
        }
    }

    public void addToWaitingDownloads(Package p) {
        // Queues only packages usable for a patch or full download; others are ignored.
        if (null != p && (p.checkPatchValid() || p.checkPackageValid())) {
            synchronized (waitingLock) {
                waitingDownloads.add(p);
            }
        }
    }

    /**
     * 将本次同步的文件, 当做待处理列表的标准
     */
    public synchronized void flushPending() {
        // Pending removals run before any download starts.
        if (!pendingSync.isEmpty()) {
            PackageUtil.removePackages(true, pendingSync.toArray(new Package[0]));
            pendingSync.clear();
        }
        if (!waitingDownloads.isEmpty()) {
            // 启动待下载任务
            for (Package p : waitingDownloads) {
                startDownload(p);
            }
            waitingDownloads.clear();
        }
    }

    public synchronized void clearQueues() {
        // Drops queued work without removing or downloading anything.
        waitingDownloads.clear();
        pendingSync.clear();
    }
}
