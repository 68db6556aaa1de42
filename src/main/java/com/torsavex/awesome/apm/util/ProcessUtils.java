/*
 * Finds the current process name from /proc/self/cmdline and caches it in a static field.
 */
package com.torsavex.awesome.apm.util;

import android.text.TextUtils;

import java.io.FileInputStream;

/**
 * 工具类 - 用来获取进程的一些信息
 */
public class ProcessUtils {
    private static String processName;

    /**
     * 进程名称
     */
    public static String getProcessName() {
        // A failed read leaves the cache null, and isEmpty treats null as empty, so the next call
        // reads the file again.
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessName();
        }
        return processName;
    }

    private static String readProcessName() {
        FileInputStream in = null;
        try {
            String fn = "/proc/self/cmdline";
            in = new FileInputStream(fn);
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // cmdline separates arguments with NUL bytes, so reading stops at the first 0 byte, at
            // end of stream (-1), or once 256 bytes are stored; the stored bytes are decoded as
            // UTF-8.
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                return new String(buffer, 0, len, "UTF-8");
            }
        } catch (Throwable e) {
            // ignored
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                    // ignored
                }
            }
        }
        return null;
    }
}
