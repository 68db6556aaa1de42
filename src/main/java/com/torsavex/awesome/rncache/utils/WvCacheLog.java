/*
 * Logging helpers that format a message with String.format and send it to a LogHelper printer
 * tagged "GRNOffline". When no printer is returned, they fall back to android.util.Log under the
 * tag "GRNWVCacheLog". Debug messages are dropped unless WVCache.getInstance().isDebug() is true,
 * while info and error messages always log. The short-named methods forward to these.
 */
package com.torsavex.awesome.rncache.utils;

import android.util.Log;

import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.utils.log.LogHelper;

public class WvCacheLog {

    public static void logDebug(String format, Object... args) {
        if (WVCache.getInstance().isDebug()) {
            // Formatting happens only when arguments are given, so a message containing a literal
            // '%' and no arguments passes through untouched. For example, logDebug("size %d", 3)
            // logs "size 3".
            if (args != null && args.length != 0) {
                format = String.format(format, args);
            }

            LogHelper.Printer printer = LogHelper.withTag("GRNOffline");
            if (printer != null) {
                printer.debug(format);
            } else {
                Log.d("GRNWVCacheLog", format);
            }
        }
    }

    /**
     * Unlike logDebug, errors are logged regardless of the debug flag.
     */
    public static void logError(String format, Object... args) {
        if (args != null && args.length != 0) {
            format = String.format(format, args);
        }

        LogHelper.Printer printer = LogHelper.withTag("GRNOffline");
        if (printer != null) {
            printer.error(format);
        } else {
            Log.e("GRNWVCacheLog", format);
        }
    }

    public static void logInfo(String format, Object... args) {
        if (args != null && args.length != 0) {
            format = String.format(format, args);
        }

        LogHelper.Printer printer = LogHelper.withTag("GRNOffline");
        if (printer != null) {
            printer.info(format);
        } else {
            Log.i("GRNWVCacheLog", format);
        }
    }

    /**
     * Same as logDebug.
     */
    public static void debug(String format, Object... args) {
        logDebug(format, args);
    }

    /**
     * Same as logInfo.
     */
    public static void info(String format, Object... args) {
        logInfo(format, args);
    }

    /**
     * Same as logError.
     */
    public static void error(String format, Object... args) {
        logError(format, args);
    }
}
