/*
 * Static logging front end that forwards to a Printer, by default one writing to Android Logcat.
 * Common.init calls configure to set the printer, default tag and minimum level; if logging
 * happens first, ensurePrinter creates a Default on demand. Default filters by the static level
 * and takes a one-shot per-thread tag from withTag. It prefixes each message with the thread name
 * and the first caller outside LogHelper.java.
 */
package com.torsavex.galaxy.common.base;

import android.util.Log;

import java.util.Locale;

/**
 * 日志工具类
 * <p>
 * 输出Logcat日志
 */
@SuppressWarnings("unused")
public final class LogHelper {

    private static Printer printer;
    private static String tag;
    /**
     * Before configure or setLevel runs, the Default printer passes only ERROR and ASSERT.
     */
    private static int level = Log.ERROR;

    static void configure(Printer printer, String tag, int level) {
        LogHelper.printer = printer;
        LogHelper.tag = tag;
        LogHelper.level = level;
    }

    public static Printer withTag(String tag) {
        ensurePrinter();
        // Returns the shared printer itself; with Default, the tag applies only to the next log
        // call on this thread.
        return LogHelper.printer.withTag(tag);
    }

    /**
     * The same as withTag.
     */
    public static Printer tag(String tag) {
        return withTag(tag);
    }

    /**
     * Set the printer that will printer the log
     *
     * @param printer the Printer to set
     */
    public static void setPrinter(Printer printer) {
        // Replaces the printer. A custom Printer must do its own level filtering, since the level
        // check lives in Default.
        LogHelper.printer = printer;
    }

    public static void setLevel(int level) {
        LogHelper.level = level;
    }

    public static void debug(String msg, Object... args) {
        ensurePrinter();
        printer.debug(msg, args);
    }

    public static void error(String msg, Object... args) {
        ensurePrinter();
        printer.error(msg, args);
    }

    public static void info(String msg, Object... args) {
        ensurePrinter();
        printer.info(msg, args);
    }

    private static void ensurePrinter() {
        if (printer == null) {
            printer = new Default();
        }
    }

    /**
     * Define the printer class
     */
    public interface Printer {

        Printer withTag(String tag);

        void verbose(String msg, Object... args);

        void debug(String msg, Object... args);

        void info(String msg, Object... args);

        void warn(String msg, Object... args);

        void error(String msg, Object... args);

        /**
         * Short names for the levels above.
         */
        default void d(String msg, Object... args) {
            // Both d and log forward to debug.
            debug(msg, args);
        }

        default void log(String msg, Object... args) {
            debug(msg, args);
        }

        default void i(String msg, Object... args) {
            info(msg, args);
        }

        default void w(String msg, Object... args) {
            warn(msg, args);
        }

        default void e(String msg, Object... args) {
            error(msg, args);
        }

    }

    /**
     * Default printer, with android log
     */
    static class Default implements Printer {
        /**
         * Per-thread, so concurrent callers do not see each other's tags.
         */
        private final ThreadLocal<String> tagHolder = new ThreadLocal<>();

        @Override
        public Printer withTag(String tag) {
            // A null tag leaves any pending tag on this thread in place.
            if (tag != null) {
                tagHolder.set(tag);
            }
            return this;
        }

        @Override
        public void verbose(String msg, Object... args) {
            log(Log.VERBOSE, msg, args);
        }

        @Override
        public void debug(String msg, Object... args) {
            log(Log.DEBUG, msg, args);
        }

        @Override
        public void info(String msg, Object... args) {
            log(Log.INFO, msg, args);
        }

        @Override
        public void warn(String msg, Object... args) {
            log(Log.WARN, msg, args);
        }

        @Override
        public void error(String msg, Object... args) {
            log(Log.ERROR, msg, args);
        }

        private void log(int priority, String msg, Object... args) {
            // Uses Log's numeric order, VERBOSE 2 up to ASSERT 7. With level ERROR (6), a debug
            // call (3) is dropped and an error call (6) is written.
            if (priority < level) {
                return;
            }

            switch (priority) {
                case Log.VERBOSE:
                    Log.v(takeTag(), formatMessage(msg, args));
                    break;
                case Log.INFO:
                    Log.i(takeTag(), formatMessage(msg, args));
                    break;
                case Log.WARN:
                    Log.w(takeTag(), formatMessage(msg, args));
                    break;
                case Log.ERROR:
                    Log.e(takeTag(), formatMessage(msg, args));
                    break;
                case Log.ASSERT:
                    Log.wtf(takeTag(), formatMessage(msg, args));
                    break;
                case Log.DEBUG:
                // DEBUG and any unknown priority both go to Log.d.
                default:
                    Log.d(takeTag(), formatMessage(msg, args));
                    break;
            }
        }

        private String takeTag() {
            String tag = tagHolder.get();
            if (tag != null) {
                // Cleared once read, so one withTag affects a single log line and later lines fall
                // back to the configured tag.
                tagHolder.remove();
                return tag;
            }
            return LogHelper.tag;
        }

        @SuppressWarnings("unused")
        private static String formatMessage(String msg, Object... args) {
            if (args != null) {
                // Arguments are substituted with US locale rules, so number formatting does not
                // vary with the device language.
                msg = String.format(Locale.US, msg, args);
            }

            Throwable throwable = new Throwable().fillInStackTrace();
            StackTraceElement[] traces = throwable.getStackTrace();
            String caller = "<unknown>";
            // Frame 0 is formatMessage and frame 1 is log. Further frames in LogHelper.java are
            // skipped by file name, and the caller stays <unknown> if no other frame is found.
            for (int i = 2; i < traces.length; i++) {
                String fileName = traces[i].getFileName();
                //skip frames inside LogHelper
                if ("LogHelper.java".equals(fileName)) {
                    continue;
                }
                String className = traces[i].getClassName();
                // Keeps the part after the last '.' and then after the last '$', so a.b.Foo$Bar
                // becomes Bar, giving for example Bar.run(Foo.java:12).
                caller = className.substring(className.lastIndexOf('.') + 1);
                caller = caller.substring(caller.lastIndexOf('$') + 1);
                caller = caller + "." + traces[i].getMethodName() + "(" + fileName + ":" + traces[i].getLineNumber() + ")";
                break;
            }

            // The final form is [thread] caller: message, for example [main] Bar.run(Foo.java:12):
            // done.
            return String.format(Locale.US, "[%s] %s: %s",
                    Thread.currentThread().getName(), caller, msg);
        }
    }

}
