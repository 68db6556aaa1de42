/*
 * Shared base for the download callbacks, holding the package being processed and the file steps
 * both subclasses use. Paths follow one layout: files are extracted under tmp/<name>, and
 * moveToCache renames them to cache/<name>.zip and cache/<name>. markSuccess records the package
 * and reads its map.json from the cache folder, and rollbackPackage deletes the temporary files
 * and calls PackageUtil.removePackages.
 */
package com.torsavex.awesome.wvcache.download;

import android.text.TextUtils;

import com.torsavex.awesome.wvcache.PackageUtil;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.retry.ResultState;
import com.torsavex.awesome.wvcache.retry.RetryWorkMonitor;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;
import com.torsavex.awesome.rncache.utils.ZipUtil;

import java.io.File;

/**
 * 通用下载回调
 */
public abstract class WVDownloadListener implements DownloadListener {

    protected final Package packageBean;

    public WVDownloadListener(Package packageBean) {
        this.packageBean = packageBean;
    }

    public void reportDownloadFail(final Package packages, String url, int statusCode, String errorMsg) {
        // 上报网络接口错误、重试逻辑准备
        WVCacheMonitorUtils.reportEvent(packages.name,
                                        packages.version,
                                        MonitorSceneType.PACKAGE_DOWNLOAD_FAIL.code(),
                                        errorMsg);
        // Each download failure also queues the package for another attempt through
        // RetryWorkMonitor.
        RetryWorkMonitor.getInstance().addPackageRetryWork(packages);
    }

    protected boolean unzipPackage(String packageName, String zipFilePath, String unzipPath) {
        // Callers pass the temp root as unzipPath; the result also depends on
        // FileUtil.isDirectory2 for tmp/<name>, the folder the later steps read.
        return ZipUtil.unzipFile(zipFilePath, unzipPath) && FileUtil.isDirectory2(getPackageDir(packageName));
    }

    protected void deletePackageFiles(Package packages, String... filePath) {
        // 删掉临时目录下的包文件夹
        FileUtil.deleteRecursively(new File(WVCache.getTmpDir(), packages.name));
        for (String filePath1 : filePath) {
            FileUtil.deleteFile(filePath1);
        }
    }

    protected String getPackageDir(String packageName) {
        return String.format("%s%s%s", WVCache.getTmpDir(), File.separator, packageName);
    }

    protected boolean moveToCache(final String zipFilePath, final String packageName) {
        final String cacheDirPath = WVCache.getCacheDir().getAbsolutePath();
        // Because of &&, the folder rename runs only after the zip rename succeeds.
        return FileUtil.renameFile(zipFilePath, String.format("%s%s%s.zip", cacheDirPath, File.separator, packageName), true)
                && FileUtil.renameFile(getPackageDir(packageName), String.format("%s%s%s", cacheDirPath, File.separator, packageName), true);
    }

    protected boolean checkMapJson(String packageDir) {
        File mapJsonFile = new File(packageDir, "map.json");
        // A missing map.json, or one read as empty, fails the check.
        return mapJsonFile.exists() && !TextUtils.isEmpty(FileUtil.readFileToString(mapJsonFile.getAbsolutePath()));
    }

    protected void rollbackPackage(String zipFilePath) {
        // Removes the temp folder tmp/<name> and the given zip before updating the package
        // records.
        deletePackageFiles(packageBean, zipFilePath);
        PackageUtil.removePackages(false, new Package[]{Package.deepCopy(packageBean, -100002)});
    }

    protected void markSuccess(String msg) {
        WvCacheLog.info("[download] %s, package:%s", msg, packageBean.toString());
        // Runs only after moveToCache, so the map.json merge below reads the folder already moved
        // into the cache.
        PackageUtil.updatePackages(new Package[]{packageBean});
        PackageUtil.readAndMergeMapJson(packageBean.name,
                                        String.format("%s%s%s", WVCache.getCacheDir().getAbsolutePath(), File.separator, packageBean.name));
        // A successful install ends any retry work queued for this package.
        RetryWorkMonitor.getInstance().clearPackageRetry(packageBean, ResultState.ENABLE);
        WVCacheMonitorUtils.reportEvent(packageBean.name,
                                        packageBean.version,
                                        MonitorSceneType.PACKAGE_FINAL_SUCCESS.code(),
                                        msg);
    }

}
