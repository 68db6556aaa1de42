/*
 * Filters Tinker's log calls by one static threshold shared by every instance. Each method passes
 * its message on only when the level is at or below its own, so raising the level silences the
 * lower ones. Arguments go through String.format only when some are given.
 */
package com.cylavik.android.tinker.log;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker's log output through android.util.Log; messages below the set level are dropped
 * (0 verbose, 1 debug, 2 info, 3 warning, 4 error, 5 none).
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 5;

    /**
     * Starts at verbose, so everything is logged until setLevel is called. setLevel takes any int
     * without a range check, and any value above 4 drops all output.
     */
    private static int level = LEVEL_VERBOSE;

    public static int getLogLevel() {
        return level;
    }

    public static void setLevel(int level) {
        MyLogImp.level = level;
    }

    private static String format(String format, Object... params) {
        // Without arguments the text is used as is, so a message holding a literal percent sign is
        // not parsed as a format.
        return (params == null || params.length == 0) ? format : String.format(format, params);
    }

    @Override
    public void v(String tag, String msg, Object... obj) {
        if (level <= LEVEL_VERBOSE) {
            Log.v(tag, format(msg, obj));
        }
    }

    @Override
    public void d(String tag, String msg, Object... obj) {
        if (level <= LEVEL_DEBUG) {
            Log.d(tag, format(msg, obj));
        }
    }

    @Override
    public void i(String tag, String msg, Object... obj) {
        if (level <= LEVEL_INFO) {
            Log.i(tag, format(msg, obj));
        }
    }

    @Override
    public void w(String tag, String msg, Object... obj) {
        if (level <= LEVEL_WARNING) {
            Log.w(tag, format(msg, obj));
        }
    }

    @Override
    public void e(String tag, String msg, Object... obj) {
        if (level <= LEVEL_ERROR) {
            Log.e(tag, format(msg, obj));
        }
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        if (level <= LEVEL_ERROR) {
            Log.e(tag, format(format, obj) + "  " + Log.getStackTraceString(tr));
        }
    }
}
