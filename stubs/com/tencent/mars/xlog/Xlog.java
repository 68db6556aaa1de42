// Stand-in for the Tencent Mars xlog SDK: the native file appender is not available, so Xlog
// writes to logcat when the console is open and keeps nothing on disk.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    private static volatile boolean consoleOpen = true;
    private static volatile int level = Log.LEVEL_VERBOSE;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String nameprefix, String pubkey) {
        Xlog.level = level;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    private static boolean show(int l) {
        return consoleOpen && l >= level;
    }

    public void logV(String tag, String log) { if (show(Log.LEVEL_VERBOSE)) android.util.Log.v(tag, log); }

    public void logD(String tag, String log) { if (show(Log.LEVEL_DEBUG)) android.util.Log.d(tag, log); }

    public void logI(String tag, String log) { if (show(Log.LEVEL_INFO)) android.util.Log.i(tag, log); }

    public void logW(String tag, String log) { if (show(Log.LEVEL_WARNING)) android.util.Log.w(tag, log); }

    public void logE(String tag, String log) { if (show(Log.LEVEL_ERROR)) android.util.Log.e(tag, log); }

    public void logF(String tag, String log) { if (show(Log.LEVEL_FATAL)) android.util.Log.wtf(tag, log); }

    public void appenderClose() { }

    public void appenderFlush(boolean isSync) { }

    public int getLogLevel() { return level; }

    public void setLogLevel(int l) { level = l; }
}
