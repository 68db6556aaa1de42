/*
 * Handles a finished patch download by rebuilding the new full package from the cached old zip and
 * the patch. It checks the patch's MD5 against patch_url_hash, then asks PatchServiceHelper to
 * merge cache/<name>.zip with the patch into a result zip in the temp directory. The result is
 * checked against url_hash, the full package's hash. From there it follows the same extract,
 * map.json and move steps as a full download, ending in markSuccess or rollbackPackage.
 */
package com.torsavex.awesome.wvcache.download;

import android.text.TextUtils;

import com.torsavex.awesome.wvcache.PackageUtil;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.patch.PatchServiceHelper;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.io.File;

/**
 * 差分包下载回调
 */
public class PatchDownloadListener extends WVDownloadListener {

    public PatchDownloadListener(Package packageBean) {
        super(packageBean);
    }

    @Override
    public void onDownloadFinish(Package packageBean, String patchFilePath) {
        WvCacheLog.info("[download] patch download finish, url:%s, patchFilePath:%s",
                packageBean.patch_url, patchFilePath);
        // 1. check md5
        String patchFileMd5 = FileUtil.getFileMd5(patchFilePath);
        // A bad patch file deletes only itself; unlike the later failures, nothing is rolled back
        // for the package.
        if (!TextUtils.equals(patchFileMd5, packageBean.patch_url_hash)) {
            WvCacheLog.error("[download] patch fail, patchFile's md5 doesn't match, url:%s, expected:%s, actual:%s",
                    packageBean.patch_url, packageBean.patch_url_hash, patchFileMd5);
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                    packageBean.version,
                    MonitorSceneType.PATCH_MD5_FAIL.code(),
                    "[patch] patch file md5 not match");
            FileUtil.deleteFile(patchFilePath);
            return;
        }
        // 2. patch
        final File oldZipFile = new File(WVCache.getCacheDir(), String.format("%s.zip", packageBean.name));
        // Example: name "home" and version "1.2" give tmp/home_patch_1.2_result.zip, which differs
        // from the downloaded patch file tmp/home_patch_1.2 or tmp/home_patch_1.2.zip.
        final File newZipFile = new File(WVCache.getTmpDir(), String.format("%s_patch_%s_result.zip", packageBean.name, packageBean.version));
        boolean result = PatchServiceHelper.getInstance().patch(oldZipFile.getAbsolutePath(),
                newZipFile.getAbsolutePath(),
                patchFilePath);
        if (!result) {
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                                            packageBean.version,
                                            MonitorSceneType.PATCH_FAIL.code(),
                                            "[patch] patch fail");
            // 删除差分包、删除已经发生改变的新zip包
            FileUtil.deleteFile(patchFilePath);
            FileUtil.deleteFile(newZipFile.getAbsolutePath());
            // 合并失败，回滚该包
            PackageUtil.removePackages(false, new Package[]{Package.deepCopy(packageBean, -100002)});
            return;
        }
        // The patch is no longer needed after the merge, so it is deleted before the result is
        // verified; later failures clean up only the result zip and the extracted folder.
        FileUtil.deleteFile(patchFilePath);
        // 3. check hash code
        String newZipMd5 = FileUtil.getFileMd5(newZipFile.getAbsolutePath());
        // Compared with url_hash, not patch_url_hash: the merged zip must hash the same as the
        // full package, which confirms the merge.
        if (!TextUtils.equals(packageBean.url_hash, newZipMd5)) {
            WvCacheLog.error("[download] patch result md5 doesn't match, url: %s, expected:%s, actual:%s",
                    packageBean.patch_url, packageBean.url_hash, newZipMd5);
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                    packageBean.version,
                    MonitorSceneType.PATCH_MD5_FAIL2.code(),
                    "[patch] package zip md5 not match");
            rollbackPackage(newZipFile.getAbsolutePath());
            return;
        }
        // 4. unzip, check map.json
        if (!unzipPackage(packageBean.name, newZipFile.getAbsolutePath(), WVCache.getTmpDir().getAbsolutePath())) {
            WvCacheLog.error("[download] unzip fail, package:%s", packageBean.toString());
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                    packageBean.version,
                    MonitorSceneType.PATCH_PATCH_UNZIP_FAIL.code(),
                    "[patch] package zip unzip fail");
            rollbackPackage(newZipFile.getAbsolutePath());
            return;
        }
        if (!checkMapJson(getPackageDir(packageBean.name))) {
            WvCacheLog.error("[download] mapJson fail, package:%s", packageBean.toString());
            WVCacheMonitorUtils.reportEvent(packageBean.name,
                    packageBean.version,
                    MonitorSceneType.MAP_JSON_FAIL.code(),
                    "[patch] check map.json fail");
            rollbackPackage(newZipFile.getAbsolutePath());
            return;
        }
        // 5. move to cache
        if (moveToCache(newZipFile.getAbsolutePath(), packageBean.name)) {
            markSuccess("[patch] success");
        } else {
            WvCacheLog.error("[download] patch fail, package:%s", packageBean.toString());
            rollbackPackage(newZipFile.getAbsolutePath());
        }
    }
}
