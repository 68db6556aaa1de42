/*
 * Packages are collected in two lists under one lock and handled on a dedicated HandlerThread that
 * is created once for a lazily built single instance. flushQueues takes and empties both lists,
 * then posts one task that first drops the queued removals from the package config and then
 * downloads each queued update whose version beats the local enabled copy. A download is written
 * to the temp dir, checked against url_hash when one is given, and unzipped there. The folder and
 * zip are then moved into the cache dir and the config is updated while the bundle lock for that
 * name and the PackageManager write lock are both held.
 */
package com.torsavex.awesome.rncache.download;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.torsavex.awesome.rncache.PackageManager;
import com.torsavex.awesome.rncache.PackageUtil;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.rncache.remote.PackageService;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.torsavex.awesome.rncache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.rncache.utils.FileUtil;
import com.torsavex.awesome.rncache.utils.VersionUtils;
import com.torsavex.awesome.rncache.utils.WvCacheLog;
import com.torsavex.awesome.rncache.utils.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * rn 包下载管理: packages to remove go to the package queue, packages to update to the patch queue;
 * flushQueues removes the first and downloads the second on the downloader's own thread. A
 * package is downloaded whole (its url), checked against url_hash, unzipped and moved into the
 * cache folder, then written to the package config.
 */
public class WVCacheDownloader {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile WVCacheDownloader instance;

    /**
     * Both queues are guarded by lock; packages added after a flush has copied them wait for the
     * next flush.
     */
    private final List<Package> packageQueue = new ArrayList<>();
    private final List<Package> patchQueue = new ArrayList<>();
    private final Object lock = new Object();
    /**
     * Set once by prepareHandler; its looper runs posted flush tasks one at a time, so two
     * downloads from this class never overlap.
     */
    private Handler handler;

    private WVCacheDownloader() {
    }

    public static WVCacheDownloader getInstance() {
        // The outer check skips the monitor once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (WVCacheDownloader.class) {
                if (instance == null) {
                    instance = new WVCacheDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the download thread; later calls keep the first one.
     */
    public synchronized void prepareHandler() {
        // Together with synchronized, this keeps it to at most one download thread per instance.
        if (handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("rncache-download");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Queues a package whose local copy is to be removed (disabled or force-replaced).
     */
    public void addToPackageQueue(Package pkg) {
        if (pkg == null) {
            return;
        }
        synchronized (lock) {
            packageQueue.add(pkg);
        }
    }

    /**
     * Queues a package to download when its remote version is newer than the local one.
     */
    public void addToPatchQueue(Package pkg) {
        // Packages that fail checkPackageValid are dropped here and never reach the download step.
        if (pkg == null || !pkg.checkPackageValid()) {
            return;
        }
        synchronized (lock) {
            patchQueue.add(pkg);
        }
    }

    public void clearQueues() {
        synchronized (lock) {
            packageQueue.clear();
            patchQueue.clear();
        }
    }

    /**
     * Removes the queued packages, then downloads the queued updates one after another.
     */
    public void flushQueues() {
        final List<Package> removals;
        final List<Package> downloads;
        // Copy and clear happen in one locked block, so no package is lost or processed twice
        // between the copy and the clear.
        synchronized (lock) {
            removals = new ArrayList<>(packageQueue);
            downloads = new ArrayList<>(patchQueue);
            packageQueue.clear();
            patchQueue.clear();
        }
        // With nothing queued, no task is posted and no thread is started.
        if (removals.isEmpty() && downloads.isEmpty()) {
            return;
        }
        Runnable work = new Runnable() {
            @Override
            public void run() {
                // Removals run before downloads in the same task, so a package queued for both is
                // first removed from the config and then written back if its download succeeds.
                if (!removals.isEmpty()) {
                    PackageUtil.removePackagesFromConfigFile(true, removals.toArray(new Package[0]));
                }
                for (Package pkg : downloads) {
                    // The version is checked again on the download thread, against the config as
                    // it stands after the removals above.
                    if (isNewerThanLocal(pkg)) {
                        download(pkg);
                    }
                }
            }
        };
        // flushQueues may be called before prepareHandler; the thread is then started here.
        if (handler == null) {
            prepareHandler();
        }
        handler.post(work);
    }

    private boolean isNewerThanLocal(Package pkg) {
        PackageAndVersionEntity.PackageAndVersion local = PackageManager.findPackageVersion(pkg.name);
        // A missing, disabled or versionless local entry counts as outdated, so the remote package
        // is always downloaded in that case.
        if (local == null || local.status != Package.STATUS_ENABLE || TextUtils.isEmpty(local.version)) {
            return true;
        }
        return VersionUtils.isVersionNewer(pkg.version, local.version);
    }

    private void download(Package pkg) {
        File tmpDir = WVCache.getTmpDir();
        File cacheDir = WVCache.getWvCacheDir();
        // Names that are empty or contain "/" or ".." are refused, so the zip and folder names
        // below are each a single path segment under their dir.
        if (tmpDir == null || cacheDir == null || !isSafeName(pkg.name)) {
            WvCacheLog.error("[download] cannot download package %s", pkg.name);
            return;
        }
        File zipFile = new File(tmpDir, pkg.name + ".zip");
        File unzipDir = new File(tmpDir, pkg.name);
        try {
            // execute() is synchronous and blocks the download thread until the response arrives.
            Response<ResponseBody> response = PackageService.api().downloadPackage(pkg.url).execute();
            if (!response.isSuccessful() || response.body() == null) {
                WvCacheLog.error("[download] download fail, url:%s, code:%d", pkg.url, response.code());
                return;
            }
            if (!writeToFile(response.body().byteStream(), zipFile)) {
                WvCacheLog.error("[download] write fail, url:%s", pkg.url);
                return;
            }
            // An empty url_hash skips the check; otherwise the zip's MD5 is compared ignoring
            // case, and a mismatch deletes the zip.
            if (!TextUtils.isEmpty(pkg.url_hash)
                    && !pkg.url_hash.equalsIgnoreCase(FileUtil.getFileMD5(zipFile.getAbsolutePath()))) {
                WvCacheLog.error("[download] md5 doesn't match, url:%s", pkg.url);
                FileUtil.delete(zipFile);
                return;
            }
            // Clears a folder left by an earlier failed attempt so the unzip starts empty.
            FileUtil.deleteDir(unzipDir);
            if (!ZipUtil.unzip(zipFile.getAbsolutePath(), unzipDir.getAbsolutePath())) {
                WvCacheLog.error("[download] unzip fail, url:%s", pkg.url);
                FileUtil.delete(zipFile);
                FileUtil.deleteDir(unzipDir);
                return;
            }
            // Locks are taken bundle first, then the PackageManager write lock, and released in
            // reverse order in the finally block.
            WVCache.getInstance().getBundleLock(pkg.name).lock();
            PackageManager.getInstance().getLock().writeLock().lock();
            try {
                File targetDir = new File(cacheDir, pkg.name);
                File targetZip = new File(cacheDir, pkg.name + ".zip");
                // The folder moves before the zip; if it fails, && skips the zip move, and the
                // config is updated only when both moves succeed.
                boolean moved = FileUtil.moveFile(unzipDir.getAbsolutePath(), targetDir.getAbsolutePath(), true)
                        && FileUtil.moveFile(zipFile.getAbsolutePath(), targetZip.getAbsolutePath(), true);
                if (moved) {
                    PackageUtil.updatePackageToConfigFile(pkg);
                    PackageUtil.readAndMergeOneProjectJson(pkg.name, targetDir.getAbsolutePath());
                    WvCacheLog.info("[download] package updated, package:%s", pkg.toString());
                } else {
                    WvCacheLog.error("[download] move fail, package:%s", pkg.toString());
                }
            } finally {
                PackageManager.getInstance().getLock().writeLock().unlock();
                WVCache.getInstance().getBundleLock(pkg.name).unlock();
            }
        } catch (IOException | RuntimeException e) {
            WvCacheLog.error("[download] package %s fail: %s", pkg.name, e.getMessage());
        }
    }

    private static boolean isSafeName(String name) {
        return !TextUtils.isEmpty(name) && !name.contains("/") && !name.contains("..");
    }

    private static boolean writeToFile(InputStream input, File file) {
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // Returns FileUtil.copy's result; both the file and the response stream are closed in
            // finally, on success or failure.
            return FileUtil.copy(input, output);
        } catch (IOException e) {
            return false;
        } finally {
            FileUtil.closeQuietly(output);
            FileUtil.closeQuietly(input);
        }
    }
}
