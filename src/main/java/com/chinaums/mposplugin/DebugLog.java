/*
 * Writes the plugin's debug output to Android logcat under one fixed tag, passing the message
 * through String.valueOf so a null message is logged as "null". info and logWithArg run the
 * message through format, which fills "{}" placeholders with the non-Throwable arguments. They
 * hand the first Throwable argument, found by error, to Log as the attached exception.
 */
package com.chinaums.mposplugin;

import android.util.Log;

/**
 * Debug log of the payment plugin, to logcat under "UmsMpos". "{}" in a message is replaced by the
 * arguments in order; a Throwable argument is logged with its stack trace.
 */
public final class DebugLog {

    private static final String TAG = "UmsMpos";

    private DebugLog() {
    }

    /**
     * Each non-Throwable argument fills the next "{}" after the previous one; extra arguments are
     * dropped and unfilled placeholders stay as text. Example: "a {} b {}" with 1, an exception, 2
     * gives "a 1 b 2".
     */
    static String format(String msg, Object... args) {
        if (msg == null || args == null) {
            return String.valueOf(msg);
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                continue;
            }
            int at = msg.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(msg, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(msg.substring(from)).toString();
    }

    /**
     * Returns the first Throwable among the arguments, or null when there is none or args is null.
     */
    private static Throwable error(Object... args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Throwable) {
                    return (Throwable) arg;
                }
            }
        }
        return null;
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void trace(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg, Object... args) {
        Log.i(TAG, format(msg, args), error(args));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printError(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void logWithArg(String msg, Object arg) {
        Log.d(TAG, format(msg, arg), error(arg));
    }

    /**
     * No Throwable is extracted here, so an exception in args is neither placed in the text nor
     * logged with its stack trace.
     */
    public static void debugFormat(String msg, Object[] args) {
        Log.d(TAG, format(msg, args));
    }
}
