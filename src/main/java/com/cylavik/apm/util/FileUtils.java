/*
 * Returns the absolute path of primary external storage when it is mounted read-write, and an
 * empty string otherwise, including when it is mounted read-only.
 */
package com.cylavik.apm.util;

import android.os.Environment;

import java.io.File;

/**
 * APM文件路径
 */
public class FileUtils {

    /**
     * 外部存储根目录；未挂载时为空串
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStorageDirectory();
            return dir == null ? "" : dir.getAbsolutePath();
        }
        return "";
    }
}
