/*
 * Handles a finished full-package download in four guarded steps. It verifies the file's MD5
 * against url_hash, extracts it into the temp directory, and requires a non-empty map.json in the
 * extracted folder. It then moves both the zip and the folder into the cache. Each failure is
 * logged and reported with its own monitor scene, then rollbackPackage removes the temporary
 * files; only a completed move leads to markSuccess.
 */
package com.torsavex.awesome.wvcache.download;

import android.text.TextUtils;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

/**
 * 完整包下载回调
 */
public class PackageDownloadListener extends WVDownloadListener {

    public PackageDownloadListener(Package packageBean) {
        super(packageBean);
    }

    @Override
    public void onDownloadFinish(Package packageBean, String zipFilePath) {
        WvCacheLog.info("[download] package download finish: url:%s, packageName:%s, version:%s, zipFilePath:%s",
                packageBean.url, packageBean.name, packageBean.version, zipFilePath);
        // 1. check hash code
        String fileMd5 = FileUtil.getFileMd5(zipFilePath);
        // The hash is checked before extraction, so a corrupt or wrong file is never unpacked.
        if (!TextUtils.equals(packageBean.url_hash, fileMd5)) {
            WvCacheLog.error("[download] download md5 doesn't match, url:%s, expected:%s, actual:%s",
                    packageBean.url, packageBean.url_hash, fileMd5);
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                                            packageBean.version,
                                            MonitorSceneType.PACKAGE_MD5_FAIL.code(),
                                            "[package] md5 not match");
            rollbackPackage(zipFilePath);
            return;
        }
        // 2. unzip, check
        if (!unzipPackage(packageBean.name, zipFilePath, WVCache.getTmpDir().getAbsolutePath())) {
            WvCacheLog.error("[download] unzip fail, url:%s, zipFilePath:%s", packageBean.url, zipFilePath);
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                                            packageBean.version,
                                            MonitorSceneType.PACKAGE_UNZIP_FAIL.code(),
                                            "[package] unzip fail");
            rollbackPackage(zipFilePath);
            return;
        }
        // 3. check map.json
        if (!checkMapJson(getPackageDir(packageBean.name))) {
            WvCacheLog.error("[download] mapJson fail, url:%s, zipFilePath:%s", packageBean.url, zipFilePath);
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                                            packageBean.version,
                                            MonitorSceneType.MAP_JSON_FAIL.code(),
                                            "[package] check map.json fail");
            rollbackPackage(zipFilePath);
            return;
        }
        // 4. move to cache
        if (moveToCache(zipFilePath, packageBean.name)) {
            markSuccess("[package] success");
        } else {
            WvCacheLog.info("[download] package fail, package:%s", packageBean.toString());
            rollbackPackage(zipFilePath);
        }
    }
}
