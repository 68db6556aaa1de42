// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
package com.ss.avframework.utils;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Log of the live SDK. Lines go to logcat; the report ("Kibana") lines also go to the filter that
 * the app installs with setupLogKibanaDevice. There is no native log file here, so initLogFile and
 * disableLogFile only keep the setting.
 */
public class AVLog {

    public interface ILogFilter {
        void print(int level, String tag, String msg, Throwable tr);

        void print(int level, String tag, String event, String msg, Throwable tr);

        void printJson(int level, String tag, String event, String msg, Throwable tr);
    }

    /** A filter that also takes the SDK's API call records. */
    public interface ILogFilterInternal extends ILogFilter {
        void print(String api, String event, String value);
    }

    private static volatile ILogFilter sLogFilter;
    private static volatile boolean sLogFileEnabled;
    private static final Map<String, Long> sLastLogTime = new HashMap<>();

    public static void setupLogKibanaDevice(ILogFilter filter) {
        sLogFilter = filter;
    }

    public static boolean isLogKibanaDeviceSet() {
        return sLogFilter != null;
    }

    public static ILogFilter getLogKibanaDevice() {
        return sLogFilter;
    }

    public static void initLogFile(Context context, int maxSize) {
        sLogFileEnabled = context != null && maxSize > 0;
    }

    public static void disableLogFile(boolean disable) {
        if (disable) {
            sLogFileEnabled = false;
        }
    }

    public static void iod(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void ioi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void iow(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void ioe(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void ioe(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs the caller's stack position at debug level. */
    public static void debugTrace() {
        debugTrace(null);
    }

    public static void debugTrace(String msg) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String where = stack.length > 3 ? stack[3].toString() : "";
        Log.d("AVLog", msg == null ? where : where + " " + msg);
    }

    /** debugTrace with the message followed by the given values. */
    public static void debugTrace(String msg, Object... args) {
        StringBuilder sb = new StringBuilder(msg == null ? "" : msg);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        debugTrace(sb.toString());
    }

    public static void logKibana(int level, String tag, String msg, Throwable tr) {
        Log.println(level, String.valueOf(tag), tr == null ? String.valueOf(msg)
                : msg + "\n" + Log.getStackTraceString(tr));
        ILogFilter filter = sLogFilter;
        if (filter != null) {
            filter.print(level, tag, msg, tr);
        }
    }

    public static void logKibanaEvent(int level, String tag, String event, boolean json, String msg, Throwable tr) {
        ILogFilter filter = sLogFilter;
        if (filter == null) {
            return;
        }
        if (json) {
            filter.printJson(level, tag, event, msg, tr);
        } else {
            filter.print(level, tag, event, msg, tr);
        }
    }

    public static void onLiveCoreAPI(String api, String value) {
        ILogFilter filter = sLogFilter;
        if (filter instanceof ILogFilterInternal) {
            ((ILogFilterInternal) filter).print(api, null, value);
        }
    }

    /** Logs at most once per intervalMs for one key (tag plus key). */
    public static void logToIODevice2(int level, String tag, String msg, Throwable tr, String key, int intervalMs) {
        String k = tag + "#" + key;
        long now = System.currentTimeMillis();
        synchronized (sLastLogTime) {
            Long last = sLastLogTime.get(k);
            if (last != null && now - last < intervalMs) {
                return;
            }
            sLastLogTime.put(k, now);
        }
        Log.println(level, String.valueOf(tag), tr == null ? String.valueOf(msg)
                : msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void logToIODevice2(int level, String tag, String msg, Throwable tr, int key, int intervalMs) {
        logToIODevice2(level, tag, msg, tr, String.valueOf(key), intervalMs);
    }
}
