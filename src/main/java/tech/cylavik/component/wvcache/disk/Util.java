package tech.cylavik.component.wvcache.disk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StatFs;

import java.io.File;

/**
 * Where PackageManager keeps its DiskLruCache of web resources, how large it may grow, and the
 * cache version (the app's version code).
 */
public final class Util {

    private static final String CACHE_DIR = "wvcache_http";
    private static final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private Util() {
    }

    /** The cache folder under the app's cache directory. */
    public static String getDiskCacheDir(Context context) {
        return new File(context.getCacheDir(), CACHE_DIR).getAbsolutePath();
    }

    /**
     * 2% of the space of the file system that holds dir, kept between 5 MB and 50 MB (5 MB when
     * the space cannot be read).
     */
    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            File existing = dir;
            while (existing != null && !existing.exists()) {
                existing = existing.getParentFile();
            }
            if (existing != null) {
                StatFs statFs = new StatFs(existing.getAbsolutePath());
                size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
            }
        } catch (IllegalArgumentException ignored) {
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /** The app's version code, 1 when it cannot be read. */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
