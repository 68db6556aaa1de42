/*
 * Writes Logcat lines through a swappable Printer, and each static method resolves a tagged
 * Printer per call and forwards to d or e. The three static fields are shared by every Default
 * printer, so init changes filtering and the fallback tag even for printers obtained earlier.
 */
package common.base;

import android.util.Log;

import java.util.Locale;

/**
 * 日志工具类：输出 Logcat 日志。Common.init 设置打印器、默认 tag 与最低级别；此前只打印 ERROR。
 * Messages may be String.format patterns with arguments.
 */
@SuppressWarnings("unused")
public final class LogHelper {

    private static Printer printer = new Default();
    private static String defaultTag = "LogHelper";
    /**
     * Android log priorities rise from VERBOSE to ASSERT, so only messages at or above this value
     * print; with the initial ERROR, every d call is dropped until init lowers it.
     */
    private static int level = Log.ERROR;

    private LogHelper() {
    }

    public static void init(Printer printer, String tag, int level) {
        // A null printer falls back to a fresh Default instead of leaving the field null, which
        // every static method would dereference.
        LogHelper.printer = printer == null ? new Default() : printer;
        // A null tag keeps the previous default tag rather than clearing it.
        if (tag != null) {
            LogHelper.defaultTag = tag;
        }
        LogHelper.level = level;
    }

    /**
     * A printer that writes under the given tag.
     */
    public static Printer tag(String tag) {
        return printer.withTag(tag);
    }

    public static void log(String msg, Object... args) {
        printer.withTag(defaultTag).d(msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        printer.withTag(tag).d(msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        printer.withTag(tag).d(msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        printer.withTag(tag).e(msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        printer.withTag(tag).e(msg, args);
    }

    public interface Printer {

        Printer withTag(String tag);

        void d(String msg, Object... args);

        void i(String msg, Object... args);

        void warn(String msg, Object... args);

        void e(String msg, Object... args);

        /**
         * Same as d.
         */
        default void log(String msg, Object... args) {
            d(msg, args);
        }
    }

    public static class Default implements Printer {

        private final String tag;

        public Default() {
            this(null);
        }

        /**
         * A null tag means the current defaultTag is looked up at print time, not fixed at
         * creation.
         */
        private Default(String tag) {
            this.tag = tag;
        }

        @Override
        public Printer withTag(String tag) {
            return new Default(tag);
        }

        @Override
        public void d(String msg, Object... args) {
            print(Log.DEBUG, msg, args);
        }

        @Override
        public void i(String msg, Object... args) {
            print(Log.INFO, msg, args);
        }

        @Override
        public void warn(String msg, Object... args) {
            print(Log.WARN, msg, args);
        }

        @Override
        public void e(String msg, Object... args) {
            print(Log.ERROR, msg, args);
        }

        private void print(int priority, String msg, Object... args) {
            if (priority < level) {
                return;
            }
            // String.valueOf turns a null message into the text "null" instead of failing.
            String text = String.valueOf(msg);
            if (args != null && args.length > 0) {
                try {
                    // Locale.US keeps numbers from following the device locale, and a pattern that
                    // doesn't fit its arguments is printed unformatted instead of throwing. For
                    // example, ("n=%d", 5) prints "n=5", while ("n=%d", "x") prints "n=%d".
                    text = String.format(Locale.US, text, args);
                } catch (Exception ignore) {
                }
            }
            Log.println(priority, tag == null ? defaultTag : tag, text);
        }
    }
}
