/*
 * Thin wrappers over android.util.Log that prefix the message with the sub-tag in brackets; for
 * example, subTag "net" with msg "ok" logs "[net] ok".
 */
package com.cylavik.apm.util;

import android.util.Log;

/**
 * APM日志：tag加子标签输出
 */
public class LogX {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String subTag, String msg) {
        Log.d(tag, "[" + subTag + "] " + msg);
    }

    public static void e(String tag, String subTag, String msg) {
        Log.e(tag, "[" + subTag + "] " + msg);
    }
}
