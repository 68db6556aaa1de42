/*
 * Static logging front end over android.util.Log with one shared on/off switch. Verbose, debug,
 * info and warn calls write only after setLoggable(true), while every error overload writes
 * regardless of the switch. One-argument forms use a fixed tag per level, and the other forms take
 * the caller's tag.
 */
package tech.cylavik.component.common.utils;

import android.util.Log;

public final class XLog {
    /**
     * Starts false, so v, d, i and w print nothing until setLoggable(true) is called; the value
     * applies to every caller in the process.
     */
    private static boolean isLoggable = false;
    private static final String V_TAG = "v_tag";
    private static final String D_TAG = "d_tag";
    private static final String I_TAG = "i_tag";
    private static final String W_TAG = "w_tag";
    private static final String E_TAG = "e_tag";

    private XLog() {

    }

    public static void setLoggable(boolean isLoggable) {
        XLog.isLoggable = isLoggable;
    }

    public static void v(String msg) {
        if (isLoggable) {
            Log.v(V_TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isLoggable) {
            Log.d(D_TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isLoggable) {
            Log.i(I_TAG, msg);
        }
    }

    public static void w(String msg) {
        if (isLoggable) {
            Log.w(W_TAG, msg);
        }
    }

    /**
     * Not gated by isLoggable, so errors are written even when logging was never enabled.
     */
    public static void e(String msg) {
        Log.e(E_TAG, msg);
    }

    public static void e(Throwable t) {
        // The E_TAG text is used as both tag and message, so the line carries only that string
        // plus the stack trace.
        Log.e(E_TAG, E_TAG, t);
    }

    public static void v(String tag, String msg) {
        if (isLoggable) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isLoggable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isLoggable) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isLoggable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // The message is tr.getMessage(), which may be null; tr itself must be non-null, or the
        // call throws NullPointerException.
        Log.e(tag, tr.getMessage(), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

}
