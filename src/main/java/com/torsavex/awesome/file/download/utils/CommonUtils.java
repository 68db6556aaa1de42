/*
 * Provides shared string and storage-path helpers through one lazily created instance.
 * getDownloadDir is the central path chooser, and getDefaultDownloadDir, getInternalDownloadDir
 * and getExternalCacheDownloadDir either delegate to it or are reached from it. When external
 * storage cannot be queried, getSdcardPath falls back to a fixed "/sdcard" path. The remaining
 * helpers handle blank-string checks, timestamped file names and matching of visit-type strings.
 */
package com.torsavex.awesome.file.download.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class CommonUtils {

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once, even when several threads call it together.
     */
    private static class CommonUtilsHolder {
        public static final CommonUtils INSTANCE = new CommonUtils();
    }

    private CommonUtils() {

    }

    public static CommonUtils getInstance() {
        return CommonUtilsHolder.INSTANCE;
    }

    public boolean isEmpty(String str) {
        // Treats null, "", whitespace-only text and the literal word "null" in any case as empty.
        return (TextUtils.isEmpty(str) || "".equals(str.trim()) || "null".equalsIgnoreCase(str));
    }

    /**
     * Inserts "_" plus the current milliseconds before the first dot, so "a.tar.gz" becomes
     * "a_<millis>.tar.gz".
     */
    public String appendTimestamp(String file) {
        if (TextUtils.isEmpty(file)) {
            return file;
        }
        String result;
        try {
            int index = file.indexOf(".");
            String name = file.substring(0, index);
            // With no dot, indexOf gives -1 and substring(0, -1) throws, which sends control to
            // the catch branch.
            String ext = file.substring(index);
            result = name + "_" + System.currentTimeMillis() + ext;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback puts the timestamp in front instead, so "readme" becomes
            // "<millis>_readme".
            result = System.currentTimeMillis() + "_" + file;
        }
        return result;
    }

    public String getFileName(String url) {
        if (isEmpty(url)) {
            return "";
        }
        // Takes the text after the last "/". With no slash, lastIndexOf gives -1, so the whole
        // string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public String getSdcardPath() {
        // This default is kept when external storage is not mounted or the state query throws.
        String path = File.separator + "sdcard";
        try {
            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Mode 2 gives the public Downloads folder followed by the package name.
     */
    public String getDefaultDownloadDir(Context context) {
        return getDownloadDir(context, 2);
    }

    public String getInternalDownloadDir(Context context) {
        return getDownloadDir(context, 0);
    }

    /**
     * 获取外部app Cache目录拼接/download
     */
    public String getExternalCacheDownloadDir(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context is null, please ensure the context instance.");
        }
        return context.getExternalCacheDir() + File.separator + "download";
    }

    // fileDir: 2 公共下载目录, 1 外部app Cache目录, 其他为app内部files目录
    public String getDownloadDir(Context context, int fileDir) {
        if (context == null) {
            throw new IllegalArgumentException("The context is null, please ensure the context instance.");
        }
        String path = "";
        // Any value other than 1 or 2, including 0 and negative values, falls through to the
        // internal files directory.
        if (fileDir == 2) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Builds the same Downloads subfolder under the sdcard path when the platform returns
            // no public directory.
            if (dir == null) {
                dir = new File(getSdcardPath() + File.separator + Environment.DIRECTORY_DOWNLOADS);
            }
            // For example, a package "com.x.app" gives ".../Download/com.x.app".
            path = dir.getPath() + File.separator + context.getPackageName();
        } else if (fileDir == 1) {
            path = getExternalCacheDownloadDir(context);
        } else {
            path = context.getFilesDir() + File.separator + "download";
        }
        return path;
    }


    /**
     * 是否为ks私有空间
     */
    public boolean isKsPrivate(String visitType) {
        if (isEmpty(visitType)) {
            return false;
        }
        // The match is exact and case-sensitive, so "KS-PRIVATE" returns false.
        return "ks-private".equals(visitType);
    }

    /**
     * 是否为spectre私有空间
     */
    public boolean isSpectrePrivate(String visitType) {
        if (isEmpty(visitType)) {
            return false;
        }
        return "spectre-private".equals(visitType);
    }

}
