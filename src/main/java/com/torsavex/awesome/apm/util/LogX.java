/*
 * Thin wrappers over android.util.Log. The labelled methods prefix the text with the current
 * process name: label "net" and data "ok" in process "main" log "❖ main/net  ❖  ok".
 */
package com.torsavex.awesome.apm.util;

import android.util.Log;

/**
 * LogX主要提供所有Android相关日志输出
 */
public class LogX {
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebugWithProcess(String tag, String label, String data) {
        Log.d(tag, String.format("❖ %s/%s  ❖  %s", ProcessUtils.getProcessName(), label, data));
    }

    public static void logError(String tag, String label, String data) {
        Log.e(tag, String.format("❖ %s/%s  ❖  %s", ProcessUtils.getProcessName(), label, data));
    }

    public static void logDebugFormatted(String tag, String label, String data) {
        Log.d(tag, String.format("❖ %s/%s  ❖  %s", ProcessUtils.getProcessName(), label, data));
    }
}
