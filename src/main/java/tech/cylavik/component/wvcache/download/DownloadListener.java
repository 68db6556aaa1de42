package tech.cylavik.component.wvcache.download;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import tech.cylavik.component.wvcache.PackageUtil;
import tech.cylavik.component.wvcache.WVCache;
import tech.cylavik.component.wvcache.model.Package;
import tech.cylavik.component.wvcache.utils.FileUtil;
import tech.cylavik.component.wvcache.utils.ZipUtil;

/**
 * One download WVCacheDownloader runs: which package (name, version), the md5 of its full zip,
 * what to fetch (getDownloadUrl) and what to do with the fetched file. retryTimes counts the
 * attempts already made. Installing a full zip is shared here: check its md5, unzip it into
 * "tmp_name_version" under the cache root, check map.json, move it to "name/" and "name.zip",
 * then record the version and merge the map.json (PackageUtil).
 */
public abstract class DownloadListener {

    protected final String packageName;
    protected final String urlHash;
    protected final int retryTimes;
    protected final String version;

    protected DownloadListener(String packageName, String urlHash, int retryTimes, String version) {
        this.packageName = packageName;
        this.urlHash = urlHash;
        this.retryTimes = retryTimes;
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    /** The URL to fetch. */
    public abstract String getDownloadUrl();

    /** The fetched file (under the cache root); false when it could not be installed. */
    public abstract boolean onDownloadFinish(File file);

    /** The same download again, one attempt later. */
    public abstract DownloadListener retry();

    /** The package to keep in WVCacheDownloader's wait list when the download failed for good. */
    public abstract Package toPackage();

    protected static boolean md5Matches(File file, String expected) {
        String md5 = FileUtil.getFileMD5(file.getAbsolutePath());
        return !TextUtils.isEmpty(expected) && expected.equalsIgnoreCase(md5);
    }

    protected boolean installZip(File zip) {
        File root = WVCache.getLocalRootPath();
        if (!md5Matches(zip, urlHash)) {
            Log.e(WVCache.TAG, "package md5 doesn't match: " + packageName + ", expected " + urlHash);
            FileUtil.delete(zip);
            return false;
        }
        File tmpDir = new File(root, "tmp_" + packageName + "_" + version);
        FileUtil.delete(tmpDir);
        try {
            if (!ZipUtil.unzip(zip.getAbsolutePath(), tmpDir.getAbsolutePath())) {
                Log.e(WVCache.TAG, "package unzip failed: " + packageName);
                FileUtil.delete(zip);
                return false;
            }
            File unzipped = new File(tmpDir, packageName);
            if (!new File(unzipped, "map.json").exists()) {
                Log.e(WVCache.TAG, "package has no map.json: " + packageName);
                FileUtil.delete(zip);
                return false;
            }
            File packageDir = new File(root, packageName);
            File packageZip = new File(root, packageName + ".zip");
            if (!FileUtil.move(unzipped.getAbsolutePath(), packageDir.getAbsolutePath(), true)) {
                Log.e(WVCache.TAG, "package move failed: " + packageName);
                FileUtil.delete(zip);
                return false;
            }
            if (!zip.equals(packageZip)) {
                FileUtil.move(zip.getAbsolutePath(), packageZip.getAbsolutePath(), true);
            }
            PackageUtil.mergePackageAndVersion(packageName, version);
            PackageUtil.mergeCacheMapJson(packageName, packageDir.getAbsolutePath(), version);
            Log.d(WVCache.TAG, "package installed: " + packageName + " " + version);
            return true;
        } finally {
            FileUtil.delete(tmpDir);
        }
    }
}
