/*
 * Sets up the GLog file and console logger from GlobalConfig and supplies a LogHelper.Printer that
 * sends messages to it. init must run with a non-null Application before GLog is configured, and
 * it sets the initialized flag only on that path. Each printer call takes an optional per-thread
 * tag and formats the message with the calling thread and the first caller outside the logging
 * classes. It then echoes the message to logcat when GLog's console output is on and writes it to
 * GLog at the matching level.
 */
package com.cylavik.framework.core.log;

import android.app.Application;
import android.util.Log;

import com.torsavex.awesome.glog.GLog;
import com.torsavex.awesome.glog.LogConfig;
import com.torsavex.galaxy.common.base.LogHelper;
import com.cylavik.framework.core.base.GlobalConfig;

import java.util.Locale;

/**
 * {@link LogHelper} 日志实现，底层使用 {@link GLog}
 */
public class GZLogHelper {
    public static boolean initialized;

    public static void init(Application application) {
        if (application == null) {
            return;
        }

        final boolean isDebug = GlobalConfig.isDebug;
        // Debug builds log from level 0 upward and other builds from level 4; enableDebugLogging
        // later lowers the level to the same 0.
        final int level = isDebug ? 0 : 4;

        LogConfig.LogBuilder logBuilder = new LogConfig.LogBuilder(application, GlobalConfig.logDir, ".GL");
        logBuilder.setConsoleEnabled(isDebug)
                  .setEncrypted(false)
                  .setNamePrefix("acme_log");

        GLog.init(logBuilder.build());
        GLog.setConsoleLogOpen(isDebug);
        GLog.setLogLevel(level);

        initialized = true;
    }

    /**
     * Only turns debug logging on; passing false changes nothing and does not restore the level
     * that init set.
     */
    public static void enableDebugLogging(boolean enable) {
        if (enable) {
            LogHelper.setLevel(Log.VERBOSE);
            GLog.setLogLevel(0);
            GLog.setConsoleLogOpen(true);
        }
    }

    public static class GLogPrinter implements LogHelper.Printer {
        /**
         * Each thread has its own tag slot, so a tag set on one thread never labels a message
         * printed on another.
         */
        private final ThreadLocal<String> tagHolder = new ThreadLocal<>();

        @Override
        public LogHelper.Printer withTag(String tag) {
            if (tag != null) {
                tagHolder.set(tag);
            }

            return this;
        }

        @Override
        public void debug(String format, Object... args) {
            print(Log.DEBUG, format, args);
        }

        @Override
        public void info(String format, Object... args) {
            print(Log.INFO, format, args);
        }

        @Override
        public void warn(String format, Object... args) {
            print(Log.WARN, format, args);
        }

        @Override
        public void error(String format, Object... args) {
            print(Log.ERROR, format, args);
        }

        private void print(int level, String format, Object... args) {
            // the tag is consumed on read, so fetch it only once per message
            String tag = getTag();
            String message = formatMessage(format, args);

            // The logcat echo always uses info priority whatever the message level, while GLog
            // below receives the real level.
            if (GLog.isConsoleEnabled()) {
                Log.i(tag, message);
            }

            switch (level) {
                case Log.VERBOSE:
                    GLog.verbose(tag, message);
                    break;
                case Log.DEBUG:
                    GLog.debug(tag, message);
                    break;
                case Log.INFO:
                    GLog.info(tag, message);
                    break;
                case Log.WARN:
                    GLog.warn(tag, message);
                    break;
                case Log.ERROR:
                    GLog.error(tag, message);
                    break;
                case Log.ASSERT:
                    GLog.fatal(tag, message);
                    break;
                default:
                    GLog.debug(tag, message);
                    break;
            }

        }

        /**
         * Returns the pending tag and clears it, so withTag("Net").info(a) followed by info(b)
         * tags a with "Net" and b with the default "acme".
         */
        private String getTag() {
            String tag = tagHolder.get();
            if (tag != null) {
                tagHolder.remove();
                return tag;
            }

            return "acme";
        }

        private static String formatMessage(String messageFmt, Object... args) {
            // A varargs call with no arguments passes an empty array, not null, so String.format
            // still runs: "100%" alone throws and the whole text becomes the fallback string.
            // Locale.US keeps 1.5 from being written as 1,5.
            if (args != null) {
                try {
                    messageFmt = String.format(Locale.US, messageFmt, args);
                } catch (Exception e) {
                    messageFmt = "message can not be formatted";
                }
            }

            StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();

            String caller = "<unknown>";
            // Index 2 skips the frames of this method and of print; the file-name checks skip any
            // further logging-wrapper frames, so the first outside caller is reported, or
            // "<unknown>" if there is none.
            for (int i = 2; i < elements.length; ++i) {
                String fileName = elements[i].getFileName();
                if (!"GZLogHelper.java".equals(fileName) &&
                        !"LogHelper.java".equals(fileName) &&
                        !"DLog.java".equals(fileName)) {
                    String clz = elements[i].getClassName();
                    // Removes the package and then any outer-class prefix: "com.app.Foo$Bar"
                    // becomes "Foo$Bar" and then "Bar", and a name without '$' is kept whole
                    // because lastIndexOf returns -1. A finished line looks like "[main]
                    // Bar.load(Foo.java:42): text".
                    clz = clz.substring(clz.lastIndexOf('.') + 1);
                    clz = clz.substring(clz.lastIndexOf('$') + 1);

                    caller = clz + "." + elements[i].getMethodName() + "(" + fileName + ":" + elements[i].getLineNumber() + ")";
                    break;
                }
            }

            return String.format(Locale.US, "[%s] %s: %s", Thread.currentThread().getName(), caller, messageFmt);
        }
    }
}
