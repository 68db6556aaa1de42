// Stand-in for the one-key login and verify SDK's log (the first commit holds part of the SDK; no registry serves it), written from its callers in the app; every package of the SDK logs through this one.
package auth.log;

import android.util.Log;

/**
 * Log of the one-key sign-in SDK: messages are format strings with arguments, written to logcat
 * under the tag "SecVerify".
 */
public class Logger2 {

    private static final String TAG = "SecVerify";
    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getLogger() {
        return INSTANCE;
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public static void init() {
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public void log(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public void log(Throwable t) {
        Log.w(TAG, t);
    }

    public void log(Throwable t, String format, Object... args) {
        Log.w(TAG, format(format, args), t);
    }

    public void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void debugWithError(Throwable t, String format, Object... args) {
        Log.d(TAG, format(format, args), t);
    }

    public void error(Throwable t, String format, Object... args) {
        Log.e(TAG, format(format, args), t);
    }
}
