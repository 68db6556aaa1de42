package com.torsavex.awesome.utils.android;

import android.content.Context;
import android.os.Environment;

import com.torsavex.awesome.utils.GlobalConfiguration;

import java.io.File;

/**
 * Where the app keeps its files. Names are folders under the app's own external files folder
 * (no storage permission needed), or under its internal files folder when external storage is
 * not mounted. The get methods only build paths; the ensure and create methods make the folders.
 */
public final class SDCardUtil {

    private SDCardUtil() {
    }

    private static Context context() {
        return GlobalConfiguration.getInstance().getContext();
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isAvailable() {
        return isSdCardAvailable();
    }

    public static String getSdCardState() {
        return Environment.getExternalStorageState();
    }

    /**
     * The app's external files folder, or "" when there is none.
     */
    public static String getExternalStoragePath() {
        File dir = context().getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }

    private static File base() {
        File dir = isSdCardAvailable() ? context().getExternalFilesDir(null) : null;
        return dir != null ? dir : context().getFilesDir();
    }

    public static File getStorageFile(String name) {
        return new File(base(), name);
    }

    public static File getStorageDir(String name) {
        return getStorageFile(name);
    }

    public static File getDirectory(String name) {
        return getStorageFile(name);
    }

    public static File getDir(String name) {
        return getStorageFile(name);
    }

    /**
     * Under the external files folder only; null when external storage is not available.
     */
    public static File getExternalDir(String name) {
        File dir = context().getExternalFilesDir(null);
        return dir == null ? null : new File(dir, name);
    }

    /**
     * Like getStorageFile, and the folder is created; when that fails the internal folder of the
     * same name is used.
     */
    public static File getStorageFileWithFallback(String name) {
        File file = getStorageFile(name);
        if (ensureDirectory(file)) {
            return file;
        }
        File internal = getInternalFile(name);
        ensureDirectory(internal);
        return internal;
    }

    public static File getInternalFile(String name) {
        return new File(context().getFilesDir(), name);
    }

    /**
     * A folder of the app's cache, external when available.
     */
    public static File getCacheFile(String name) {
        File cache = isSdCardAvailable() ? context().getExternalCacheDir() : null;
        if (cache == null) {
            cache = context().getCacheDir();
        }
        return new File(cache, name);
    }

    /**
     * Makes the folder if needed; true when it exists afterwards.
     */
    public static boolean ensureDirectory(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean ensureDirectory(String path) {
        return path != null && ensureDirectory(new File(path));
    }

    public static boolean ensureDir(File dir) {
        return ensureDirectory(dir);
    }

    public static boolean createDirectory(File dir) {
        return ensureDirectory(dir);
    }

    public static boolean createDir(File dir) {
        return ensureDirectory(dir);
    }

    public static boolean createDir(String path) {
        return ensureDirectory(path);
    }

    public static boolean ensureDir(String path) {
        return ensureDirectory(path);
    }

    /**
     * Makes the parent folder of the path and returns it; null when the path has no parent.
     */
    public static File ensureParentDir(String path) {
        if (path == null) {
            return null;
        }
        File parent = new File(path).getParentFile();
        if (parent != null) {
            ensureDirectory(parent);
        }
        return parent;
    }
}
