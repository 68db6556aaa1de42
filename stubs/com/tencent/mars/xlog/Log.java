// Stand-in for the Tencent Mars xlog SDK: the Log facade. Formats messages and hands them to the
// installed LogImp (Xlog); with none installed they go to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
        void logV(String tag, String log);

        void logD(String tag, String log);

        void logI(String tag, String log);

        void logW(String tag, String log);

        void logE(String tag, String log);

        void logF(String tag, String log);

        void appenderClose();

        void appenderFlush(boolean isSync);

        int getLogLevel();

        void setLogLevel(int level);
    }

    private static final LogImp DEFAULT = new LogImp() {
        private int level = LEVEL_VERBOSE;

        public void logV(String tag, String log) { android.util.Log.v(tag, log); }

        public void logD(String tag, String log) { android.util.Log.d(tag, log); }

        public void logI(String tag, String log) { android.util.Log.i(tag, log); }

        public void logW(String tag, String log) { android.util.Log.w(tag, log); }

        public void logE(String tag, String log) { android.util.Log.e(tag, log); }

        public void logF(String tag, String log) { android.util.Log.wtf(tag, log); }

        public void appenderClose() { }

        public void appenderFlush(boolean isSync) { }

        public int getLogLevel() { return level; }

        public void setLogLevel(int l) { level = l; }
    };

    private static volatile LogImp logImp = DEFAULT;
    private static int level = LEVEL_VERBOSE;

    public static void setLogImp(LogImp imp) {
        logImp = imp == null ? DEFAULT : imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
        if (jni) {
            logImp.setLogLevel(newLevel);
        }
    }

    public static int getLogLevel() {
        return level;
    }

    /**
     * Ignores every argument and opens nothing, while Mars's Log hands them to the installed
     * LogImp to open its file appender.
     */
    public static void appenderOpen(int lvl, int mode, String cacheDir, String logDir, String prefix, int cacheDays) {
    }

    public static void appenderClose() {
        logImp.appenderClose();
    }

    public static void appenderFlush(boolean isSync) {
        logImp.appenderFlush(isSync);
    }

    private static String format(String format, Object... obj) {
        if (format == null) {
            return "";
        }
        if (obj == null || obj.length == 0) {
            return format;
        }
        try {
            return String.format(format, obj);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void f(String tag, String format, Object... obj) {
        if (level <= LEVEL_FATAL) logImp.logF(tag, format(format, obj));
    }

    public static void e(String tag, String format, Object... obj) {
        if (level <= LEVEL_ERROR) logImp.logE(tag, format(format, obj));
    }

    public static void w(String tag, String format, Object... obj) {
        if (level <= LEVEL_WARNING) logImp.logW(tag, format(format, obj));
    }

    public static void i(String tag, String format, Object... obj) {
        if (level <= LEVEL_INFO) logImp.logI(tag, format(format, obj));
    }

    public static void d(String tag, String format, Object... obj) {
        if (level <= LEVEL_DEBUG) logImp.logD(tag, format(format, obj));
    }

    public static void v(String tag, String format, Object... obj) {
        if (level <= LEVEL_VERBOSE) logImp.logV(tag, format(format, obj));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String msg = format(format, obj) + "  " + android.util.Log.getStackTraceString(tr);
        if (level <= LEVEL_ERROR) logImp.logE(tag, msg);
    }
}
