/*
 * Updates an installed package by patch rather than by full zip. The fetched patch is checked,
 * combined with the installed name.zip into a separate patched zip, and that result goes through
 * the same installZip path as a full download. The patch file is removed on every path.
 */
package tech.cylavik.component.wvcache.download;

import android.util.Log;

import java.io.File;

import tech.cylavik.component.wvcache.WVCache;
import tech.cylavik.component.wvcache.model.Package;
import tech.cylavik.component.wvcache.patch.PatchServiceHelper;
import tech.cylavik.component.wvcache.utils.FileUtil;

/**
 * Downloads a package's patch (patchUrl, md5 patchHash), applies it to the installed "name.zip"
 * and installs the result, which must match the full zip's md5 (urlHash).
 */
public class PatchDownloadListener extends DownloadListener {

    private final String patchUrl;
    private final String patchHash;

    public PatchDownloadListener(String packageName, String urlHash, int retryTimes, String patchUrl,
                                 String version, String patchHash) {
        super(packageName, urlHash, retryTimes, version);
        this.patchUrl = patchUrl;
        this.patchHash = patchHash;
    }

    @Override
    public String getDownloadUrl() {
        return patchUrl;
    }

    @Override
    public boolean onDownloadFinish(File patch) {
        try {
            // This check runs before any other file is touched, so a wrong or corrupt patch leaves
            // the installed package as it is; returning false lets WVCacheDownloader retry.
            if (!md5Matches(patch, patchHash)) {
                Log.e(WVCache.TAG, "patch md5 doesn't match: " + packageName + ", expected " + patchHash);
                return false;
            }
            File root = WVCache.getLocalRootPath();
            File oldZip = new File(root, packageName + ".zip");
            // The patch can only be applied to the zip that an earlier installZip kept as
            // name.zip; without that zip the download fails.
            if (!oldZip.exists()) {
                Log.e(WVCache.TAG, "no installed zip to patch: " + packageName);
                return false;
            }
            // The name includes the package and version, so it cannot clash with name.zip, which
            // stays the patch input; installZip later moves it onto name.zip.
            File newZip = new File(root, "patched_" + packageName + "_" + version + ".zip");
            // This clears anything left over from an earlier failed attempt before the patcher
            // writes.
            FileUtil.delete(newZip);
            if (!PatchServiceHelper.getInstance().patch(oldZip.getAbsolutePath(), newZip.getAbsolutePath(),
                    patch.getAbsolutePath())) {
                Log.e(WVCache.TAG, "patch failed: " + packageName);
                FileUtil.delete(newZip);
                return false;
            }
            // installZip compares the patched result with urlHash, the full zip's md5, so a patch
            // that applies but yields other bytes is rejected and its zip deleted.
            return installZip(newZip);
        } finally {
            FileUtil.delete(patch);
        }
    }

    @Override
    public DownloadListener retry() {
        return new PatchDownloadListener(packageName, urlHash, retryTimes + 1, patchUrl, version, patchHash);
    }

    @Override
    public Package toPackage() {
        Package p = new Package();
        p.name = packageName;
        p.version = version;
        p.url_hash = urlHash;
        p.patch_url = patchUrl;
        // Both patch fields are kept so that a later start from the wait list takes the patch
        // route again; url stays unset.
        p.patch_url_hash = patchHash;
        p.status = "1";
        return p;
    }
}
