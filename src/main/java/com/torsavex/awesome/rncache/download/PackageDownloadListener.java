/*
 * Handles a full, non-patch package after download. verifyDownload compares the file's MD5 with
 * the package's url_hash. onDownloadFinish holds the package's bundle lock and the PackageManager
 * write lock while it unzips into the tmp directory, moves the zip and the unzipped directory into
 * place, and reports timings. Failures report a monitor scene, notify UpdateUtils and call
 * handleFail; onDownloadFinish also tells resultCallback.
 */
package com.torsavex.awesome.rncache.download;

import android.text.TextUtils;

import com.torsavex.awesome.rncache.PackageManager;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.rncache.monitor.MonitorSceneType;
import com.torsavex.awesome.rncache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.torsavex.awesome.rncache.utils.FileUtil;
import com.torsavex.awesome.rncache.utils.WvCacheLog;

import java.util.HashMap;
import java.util.Map;

public class PackageDownloadListener extends WVDownloadListener {
    public PackageDownloadListener(final Package packageInfo) {
        super(packageInfo);
        // Marks every monitor event from this listener as a full package rather than a patch.
        isPatch = false;
    }

    @Override
    public boolean verifyDownload(final Package pkg, final String downloadPath) {
        String actualMd5 = FileUtil.getFileMd5(downloadPath);
        // Compares against this.pkg, the package given to the constructor, not the pkg parameter.
        // TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(this.pkg.url_hash, actualMd5)) {
            WvCacheLog.error("[download] download md5 doesn't match, url:%s, expected:%s, actual:%s", this.pkg.url, this.pkg.url_hash, actualMd5);
            WVCacheMonitorUtils.reportPackageEvent(this.pkg.name, this.pkg.version, isPatch, MonitorSceneType.PACKAGE_MD5_FAIL.code(), "[package] md5 not match", null);
            UpdateUtils.Companion.notifyError(MonitorSceneType.PACKAGE_MD5_FAIL.code(), "[patch] md5 not match", this.pkg);
            // false is passed for failures before anything is moved; the move failures below pass
            // true.
            handleFail(downloadPath, false, MonitorSceneType.PACKAGE_MD5_FAIL.code());
            return false;
        }
        return true;
    }

    @Override
    public void onDownloadFinish(final Package pkg, final String downloadPath) {
        WvCacheLog.debug("[download] package download finish: url:%s, packageName:%s, version:%s, zipFilePath:%s",
                pkg.url, pkg.name, pkg.version, downloadPath);
        long startTime;
        try {
            Map<String, String> alarmData = new HashMap<>();
            startTime = System.currentTimeMillis();
            alarmData.put("startTime", String.valueOf(startTime));
            alarmData.put("startAcquireLockTime", String.valueOf(System.currentTimeMillis()));
            // The bundle lock is taken before the write lock and released in reverse order in
            // finally. While this runs, markLoadBundleStart for the same package returns false,
            // and a bundle load that holds the lock delays the install.
            WVCache.getInstance().getBundleLock(pkg.name).lock();
            PackageManager.getInstance().getLock().writeLock().lock();
            WVCacheMonitorUtils.reportPackageEvent(pkg.name, pkg.version, isPatch, MonitorSceneType.OFFLINE_PAGEAGE_UNZIP_BEGIN.code(), "[package] unzip begin", alarmData);

            // Unzips into the shared tmp directory; the later moves take the result from there.
            if (!unzipAndVerify(pkg.name, downloadPath, WVCache.getTmpDir().getAbsolutePath())) {
                WvCacheLog.error("[download] unzip fail, url:%s, zipFilePath:%s", pkg.url, downloadPath);
                WVCacheMonitorUtils.reportPackageEvent(pkg.name, pkg.version, isPatch, MonitorSceneType.PACKAGE_UNZIP_FAIL.code(), "[package] unzip fail", null);
                handleFail(downloadPath, false, MonitorSceneType.PACKAGE_UNZIP_FAIL.code());
                if (resultCallback != null) {
                    resultCallback.onError("unzip fail");
                }
                UpdateUtils.Companion.notifyError(MonitorSceneType.PACKAGE_UNZIP_FAIL.code(), "[package] unzip fail", pkg);
                // Returning inside try still runs finally, so both locks are released.
                return;
            }

            long endTime = System.currentTimeMillis();
            alarmData.put("endTime", String.valueOf(endTime));
            alarmData.put("spaceTime", String.valueOf(endTime - startTime));
            WVCacheMonitorUtils.reportPackageEvent(pkg.name, pkg.version, isPatch, MonitorSceneType.OFFLINE_PAGEAGE_UNZIP_FINISH.code(), "[package] unzip finish", alarmData);

            alarmData.put("endAcquireLockTime", String.valueOf(System.currentTimeMillis()));
            // 1. 移动zip文件
            boolean moveZipResult = moveZip(downloadPath, pkg.name);
            alarmData.put("moveZipTime", String.valueOf(System.currentTimeMillis()));
            // 2. 移动解压后的目录
            boolean moveDirResult = moveDir(pkg.name);
            alarmData.put("moveDirTime", String.valueOf(System.currentTimeMillis()));

            if (moveZipResult && moveDirResult) {
                endTime = System.currentTimeMillis();
                alarmData.put("endTime", String.valueOf(endTime));
                alarmData.put("spaceTime", String.valueOf(endTime - startTime));
                WVCacheMonitorUtils.reportPackageEvent(pkg.name, pkg.version, isPatch, MonitorSceneType.OFFLINE_PACKAGE_FLOW_SPAND.code(), "[package] all flow finish", alarmData);
                handleSuccess("packageSuccess");
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            } else {
                WvCacheLog.info("[download] package fail, package:%s", pkg.toString());
                WVCacheMonitorUtils.reportPackageEvent(pkg.name, pkg.version, isPatch, MonitorSceneType.PACKAGE_MOVE_FAIL.code(), "[package] move fail", null);
                UpdateUtils.Companion.notifyError(MonitorSceneType.PACKAGE_MOVE_FAIL.code(), "[package] move fail", pkg);
                handleFail(downloadPath, true, MonitorSceneType.PACKAGE_MOVE_FAIL.code());
                if (resultCallback != null) {
                    resultCallback.onError("package fail");
                }
            }

        } catch (Exception ex) {
            WVCacheMonitorUtils.reportPackageEvent(pkg.name, pkg.version, isPatch, MonitorSceneType.PACKAGE_MOVE_FAIL.code(), "[package] " + ex.getMessage(), null);
            UpdateUtils.Companion.notifyError(MonitorSceneType.PACKAGE_MOVE_FAIL.code(), "[package] move fail", pkg);
            handleFail(downloadPath, true, MonitorSceneType.PACKAGE_MOVE_FAIL.code());
            if (resultCallback != null) {
                resultCallback.onError("package fail");
            }
        } finally {
            // Exceptions from unlocking are ignored so finally never throws; for example,
            // ReentrantLock.unlock throws IllegalMonitorStateException when the thread does not
            // hold the lock.
            try {
                PackageManager.getInstance().getLock().writeLock().unlock();
                WVCache.getInstance().getBundleLock(pkg.name).unlock();
            } catch (Exception ignored) {
            }

        }
    }
}
