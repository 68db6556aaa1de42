/*
 * Each public method picks a log priority and passes the message to write, or a throwable to
 * exception; several names share each priority, so the name does not always show the level. The
 * switch is checked before any formatting, so a disabled log costs no formatting work.
 */
package com.oblalor.android.utils;

import android.util.Log;

/**
 * Debug log of the old app package. Messages go to logcat only while DEBUG is on; the other
 * flags are the names older callers read for the same switch.
 */
public class DLog {

    /**
     * A compile-time constant; every flag below copies it when compiled, so changing it needs a
     * rebuild.
     */
    public static final boolean DEBUG = false;
    public static final boolean isDebug = DEBUG;
    public static final boolean debug = DEBUG;
    public static final boolean debugEnabled = DEBUG;
    public static final boolean ENABLED = DEBUG;

    private static final String DEFAULT_TAG = "DLog";

    /**
     * With arguments the message goes through String.format; a bad pattern such as "id %d" given
     * "x" throws, and the fallback then gives "id %d x", so a log call never fails on its format.
     * A null message becomes "null".
     */
    private static String text(Object msg, Object... args) {
        String s = String.valueOf(msg);
        // Without arguments the text is kept verbatim, so a lone % in it is not read as a format.
        if (args != null && args.length > 0) {
            try {
                s = String.format(s, args);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder(s);
                for (Object arg : args) {
                    sb.append(' ').append(arg);
                }
                s = sb.toString();
            }
        }
        return s;
    }

    /**
     * A null tag falls back to DEFAULT_TAG.
     */
    private static void write(int priority, String tag, Object msg, Object... args) {
        if (!DEBUG) {
            return;
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text(msg, args));
    }

    public static void v(String tag, Object msg, Object... args) {
        write(Log.VERBOSE, tag, msg, args);
    }

    public static void verbose(String tag, Object msg, Object... args) {
        write(Log.VERBOSE, tag, msg, args);
    }

    /**
     * Single-string overloads like this one log under DEFAULT_TAG with no format arguments.
     */
    public static void d(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg, Object... args) {
        write(Log.DEBUG, tag, msg, args);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object msg, Object... args) {
        write(Log.DEBUG, tag, msg, args);
    }

    public static void log(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object msg, Object... args) {
        write(Log.DEBUG, tag, msg, args);
    }

    public static void print(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void print(String tag, Object msg, Object... args) {
        write(Log.DEBUG, tag, msg, args);
    }

    /**
     * Logs at DEBUG, same as d.
     */
    public static void a(String tag, Object msg, Object... args) {
        write(Log.DEBUG, tag, msg, args);
    }

    public static void i(String tag, Object msg, Object... args) {
        write(Log.INFO, tag, msg, args);
    }

    public static void info(String tag, Object msg, Object... args) {
        write(Log.INFO, tag, msg, args);
    }

    /**
     * Logs at INFO, same as i.
     */
    public static void b(String tag, Object msg, Object... args) {
        write(Log.INFO, tag, msg, args);
    }

    public static void warn(String tag, Object msg, Object... args) {
        write(Log.WARN, tag, msg, args);
    }

    public static void e(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg, Object... args) {
        write(Log.ERROR, tag, msg, args);
    }

    public static void error(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, Object msg, Object... args) {
        write(Log.ERROR, tag, msg, args);
    }

    /**
     * Unlike log(String), this logs at ERROR.
     */
    public static void logMessage(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void logError(String tag, Throwable e) {
        exception(tag, e);
    }

    public static void logException(String tag, Throwable e) {
        exception(tag, e);
    }

    public static void printException(String tag, Throwable e) {
        exception(tag, e);
    }

    /**
     * The throwable's text is the message and the throwable is passed too, so its stack trace is
     * printed.
     */
    public static void exception(String tag, Throwable e) {
        if (DEBUG) {
            Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(e), e);
        }
    }
}
