/*
 * Resolves app files under a folder named by Common's tag on external storage when both storage
 * permissions are granted and media is mounted. When storage is unavailable, getExternalFile falls
 * back to the app's internal files folder. Paths that resolve while storage is available are
 * created as directories, including their last segment.
 */
package common.utils;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import common.base.Common;

import java.io.File;

public class DirUtils {

    /**
     * Every base folder is fixed when the class loads, so Common must already hold its context and
     * tag.
     */
    @NonNull
    private static final Context context = Common.getInstance().getContext();
    private static final File cacheDir = context.getCacheDir();
    private static final File filesDir = context.getFilesDir();
    private static final File externalStorageDir = Environment.getExternalStorageDirectory();
    private static final File appDir = new File(externalStorageDir, Common.getInstance().getTag());

    @NonNull
    public static File getCacheFile(String path) {
        // For example, "img" becomes .cache/img under the app folder.
        return resolveFile(false, ".cache/" + path);
    }

    @NonNull
    public static File getAppFile(String path) {
        return resolveFile(false, path);
    }

    /**
     * The directory name under the app's storage folder, created when missing.
     */
    @NonNull
    public static File getDir(String name) {
        return getAppFile(name);
    }

    @NonNull
    public static File getDirectory(String name) {
        return getDir(name);
    }

    @NonNull
    public static File getExternalFile(String path) {
        return resolveFile(true, path);
    }

    @NonNull
    public static File getInternalCacheFile(String path) {
        // An empty or null path returns the cache folder itself; unlike getInternalFile, nothing
        // is created here.
        if (TextUtils.isEmpty(path))
            return cacheDir;
        File file = new File(cacheDir, path);
        return file;
    }

    @NonNull
    public static File getInternalFile(String path) {
        if (TextUtils.isEmpty(path))
            return filesDir;
        File file = new File(filesDir, path);
        ensureDirectory(file);
        return file;
    }

    @NonNull
    private static File resolveFile(boolean external, String path) {
        if (isStorageAvailable()) {
            File file = new File(appDir, path);
            ensureDirectory(file);
            return file;
        }
        if (external) {
            File file = getInternalFile(path);
            ensureDirectory(file);
            return file;
        }
        // When storage is unavailable and the call is not external, the path under the app folder
        // is returned without being created.
        return new File(appDir, path);
    }

    public static boolean isStorageAvailable() {
        boolean granted = PermissionUtils.getDeniedPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).isEmpty();
        boolean available = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && externalStorageDir != null && appDir != null;
        return granted && available;
    }

    @NonNull
    public static File ensureDirectory(@NonNull File dir) {
        // A plain file in the way is deleted so that mkdirs can make a directory there; the
        // results of delete and mkdirs are not checked.
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }
}
