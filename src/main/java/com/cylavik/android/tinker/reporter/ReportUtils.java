/*
 * Helpers for patch reporting: checkPreconditions turns a patch size and host version into an
 * error code, hasFreeSpace measures the data partition, and getStackTraceString turns a
 * throwable's root cause into ASCII-only text.
 */
package com.cylavik.android.tinker.reporter;

import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

class ReportUtils {
    public static boolean isReportDisabled() {
        return false;
    }

    /**
     * 检测前置条件
     *
     * @param fileSize
     * @param apkVersion 宿主apk的版本号
     * @return 一个小于0的错误码表明错误. 0时表示无错误。
     */
    @SuppressWarnings("deprecation")
    public static int checkPreconditions(long fileSize, int apkVersion) {
        // Checks run in order and the first failure wins: for apkVersion 40 the result is -22 even
        // when space is also short; for apkVersion 50 with too little space it is -21.
        if (isReportDisabled()) {
            return -20;
        }

        if (apkVersion < 45) {
            return -22;
        }

        if (!hasFreeSpace(fileSize)) {
            return -21;
        }

        return 0;
    }

    /**
     * 是否存在可用空间
     *
     * @param size
     * @return
     */
    @Deprecated
    public static boolean hasFreeSpace(long size) {
        long availBlocks = 0;
        long blockSize = 0;
        long totalBlocks = 0;
        try {
            File directory = Environment.getDataDirectory();
            String path = directory.getPath();
            StatFs stat = new StatFs(path);
            availBlocks = stat.getAvailableBlocks();
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
        } catch (Exception e) {
            totalBlocks = 0;
        }
        // A failed StatFs leaves totalBlocks at 0, so the method answers false rather than
        // guessing.
        if (totalBlocks * blockSize == 0) {
            return false;
        }
        // Strictly greater: 1000 free blocks of 4096 bytes give 4096000 bytes, which is not enough
        // for a size of exactly 4096000.
        return availBlocks * blockSize > size;
    }

    /**
     * 获取异常错误信息，剔除非法字符
     *
     * @param thr
     * @return
     */
    public static String getStackTraceString(Throwable thr) {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(arrayOutputStream);
        try {
            // Only the innermost cause is printed; outer wrappers and their traces are dropped.
            while (thr.getCause() != null) {
                thr = thr.getCause();
            }
            thr.printStackTrace(printStream);
            return stripNonAscii(arrayOutputStream.toString());
        } finally {
            try {
                arrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 剔除非ACSII码字符
     *
     * @param src
     * @return
     */
    private static String stripNonAscii(String src) {
        if (src == null) {
            return null;
        }

        char[] chars = src.toCharArray();
        if (chars == null) {
            return null;
        }

        boolean isChanged = false;
        int i = 0;
        // Stops at the first char above 127 and the result ends just before it, so everything
        // after that char is dropped too, not only the char itself.
        for (; i < chars.length; i++) {
            int ch = chars[i];
            if ((ch > 127)) {
                chars[i] = 0;
                isChanged = true;
                break;
            }
        }
        return isChanged ? new String(chars, 0, i) : src;
    }
}
