/*
 * Converts backslashes to forward slashes, then collapses each non-overlapping "//" to "/", so
 * a\\b becomes a/b. A null or empty path is returned unchanged.
 */
package com.torsavex.awesome.utils.io;

import android.text.TextUtils;

public final class FileUtil {

    private static final String tag = FileUtil.class.getSimpleName();

    private FileUtil() {
        throw new AssertionError();
    }

    /**
     * 将文件路径修改为linux 格式
     *
     * @param path
     */
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        return path.replaceAll("\\\\", "/")
                .replace("//", "/");
    }
}
