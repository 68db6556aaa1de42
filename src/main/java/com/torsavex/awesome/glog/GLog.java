package com.torsavex.awesome.glog;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.glog.upload.UploadManager;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

/**
 * 日志初始化工具类。
 */

public final class GLog {

    /**
     * Default implementation forwards every call to the Mars xlog Log facade; logImp is never
     * reassigned here, so the null checks below are always false.
     */
    private static LogImp logImp = new LogImp() {

        @Override
        public void fatal(String tag, String format, Object... obj) {
            Log.f(tag, format, obj);
        }

        @Override
        public void error(String tag, String format, Object... obj) {
            Log.e(tag, format, obj);
        }

        @Override
        public void warn(String tag, String format, Object... obj) {
            Log.w(tag, format, obj);
        }

        @Override
        public void info(String tag, String format, Object... obj) {
            Log.i(tag, format, obj);
        }

        @Override
        public void debug(String tag, String format, Object... obj) {
            Log.d(tag, format, obj);
        }

        @Override
        public void verbose(String tag, String format, Object... obj) {
            Log.v(tag, format, obj);
        }

        @Override
        public int getLogLevel() {
            return Log.getLogLevel();
        }

        @Override
        public void setLogLevel(int logLevel) {
            Log.setLevel(logLevel, true);
        }

        @Override
        public void setConsoleLogOpen(boolean isOpen) {
            Xlog.setConsoleLogOpen(isOpen);
        }
    };
    private static boolean initialized;
    private static boolean consoleEnabled;

    /**
     * Log日志初始化
     */
    public static void init(LogConfig config) {
        // Only the first call takes effect; later configs are ignored entirely, including their
        // console setting. The flag is not synchronized.
        if (!initialized) {
            initialized = true;
            consoleEnabled = config.isConsoleEnabled();
            PhoneInfoHelper.init(config.getApplication(), config.isCollectPhoneInfo());
            // 日志等级 All < Verbose < Debug < Info < Warn < Error < Fatal < None
            int logLevel = consoleEnabled ? 1 : 6;
            // Without a path nothing is opened and the upload module stays uninitialised, so
            // output goes only to the xlog facade's default sink.
            if (!TextUtils.isEmpty(config.getPath())) {
                // 若配置了日志落盘，则打开Xlog，并且初始化日志上传模块
                openXlog(logLevel, config);
                UploadManager.getInstance().init(config);
            }
        }
    }

    private static void openXlog(int logLevel, final LogConfig config) {
        // With encryption off an empty key is passed.
        String pubKey = config.isEncrypted() ? "ad5285caaf0ac48d31d5a17ca76498f2a29742f6c4f735de34aca365b2154476ac3f00674d5467fda539f54363b1bab98dbb1d63473f8aeab83a4ca0fd7c9305" : "";

        // The cache directory lives under the app's files dir, while the log directory is
        // config.getPath().
        Xlog.open(true, logLevel, 0, getLogDir(config.getApplication()), config.getPath(), config.getNamePrefix(), pubKey);
        // Console output is applied after open and before Log is switched to the Xlog
        // implementation.
        Xlog.setConsoleLogOpen(consoleEnabled);
        Log.setLogImp(new Xlog());
    }

    private static String getLogDir(Application app) {
        File dir = app.getFilesDir();
        // Returns an empty string when the files dir is unavailable.
        return dir == null ? "" : (dir.getAbsolutePath() + File.separator + "glog");
    }

    /**
     * Print fatal info
     *
     * @param tag Tag
     * @param msg info
     */
    public static void fatal(String tag, String msg) {
        // Passes a null argument array rather than an empty one, so msg is handed to the formatter
        // unchanged.
        fatal(tag, msg, (Object[]) null);
    }

    /**
     * Print error info
     *
     * @param tag Tag
     * @param msg info
     */
    public static void error(String tag, String msg) {
        error(tag, msg, (Object[]) null);
    }

    /**
     * Print warning log
     *
     * @param tag Tag
     * @param msg info
     */
    public static void warn(String tag, String msg) {
        warn(tag, msg, (Object[]) null);
    }

    /**
     * Print normal log
     *
     * @param tag Tag
     * @param msg info
     */
    public static void info(String tag, String msg) {
        info(tag, msg, (Object[]) null);
    }

    /**
     * Print debug log
     *
     * @param tag Tag
     * @param msg info
     */
    public static void debug(String tag, String msg) {
        debug(tag, msg, (Object[]) null);
    }

    /**
     * Print verbose log
     *
     * @param tag Tag
     * @param msg info
     */
    public static void verbose(String tag, String msg) {
        verbose(tag, msg, (Object[]) null);
    }

    /**
     * Print fatal info
     *
     * @param tag    Tag
     * @param format msg format
     * @param obj    更多info
     */
    public static void fatal(String tag, String format, Object... obj) {
        if (logImp != null) {
            logImp.fatal(tag, format, obj);
        }
    }

    /**
     * Print error info
     *
     * @param tag    Tag
     * @param format msg format
     * @param obj    更多info
     */
    public static void error(String tag, String format, Object... obj) {
        if (logImp != null) {
            logImp.error(tag, format, obj);
        }
    }

    /**
     * Print warning log
     *
     * @param tag    Tag
     * @param format msg format
     * @param obj    更多info
     */
    public static void warn(String tag, String format, Object... obj) {
        if (logImp != null) {
            logImp.warn(tag, format, obj);
        }
    }

    /**
     * Print normal info
     *
     * @param tag    Tag
     * @param format msg format
     * @param obj    更多info
     */
    public static void info(String tag, String format, Object... obj) {
        if (logImp != null) {
            logImp.info(tag, format, obj);
        }
    }

    /**
     * Print debug log
     *
     * @param tag    Tag
     * @param format msg format
     * @param obj    更多info
     */
    public static void debug(String tag, String format, Object... obj) {
        if (logImp != null) {
            logImp.debug(tag, format, obj);
        }
    }

    /**
     * Print verbose info
     *
     * @param tag    Tag
     * @param format msg format
     * @param obj    更多info
     */
    public static void verbose(String tag, String format, Object... obj) {
        if (logImp != null) {
            logImp.verbose(tag, format, obj);
        }
    }

    /**
     * Set system log level
     *
     * @param level log level
     */
    public static void setLogLevel(int level) {
        if (logImp != null) {
            logImp.setLogLevel(level);
        }
    }

    /**
     * Get system log level
     *
     * @return log level
     */
    public static int getLogLevel() {
        // Returns -1 only if no implementation is set.
        return logImp == null ? -1 : logImp.getLogLevel();
    }

    /**
     * Set whether the console log is open
     *
     * @param isOpen is open
     */
    public static void setConsoleLogOpen(boolean isOpen) {
        if (logImp != null) {
            logImp.setConsoleLogOpen(isOpen);
        }
    }

    public static boolean isConsoleEnabled() {
        return consoleEnabled;
    }

}
