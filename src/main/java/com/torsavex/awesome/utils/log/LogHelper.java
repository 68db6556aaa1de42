/*
 * Routes log messages to a pluggable Printer, falling back to Default, which writes to
 * android.util.Log. For Default, the static level methods pass the raw format and args, and
 * Default.print formats them through Companion.buildMessage. That adds the thread name and the
 * first stack frame outside LogHelper.java. A global tag is held in static fields, while Default
 * keeps per-thread, one-shot tag and caller overrides in ThreadLocals that each print consumes.
 */
package com.torsavex.awesome.utils.log;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 日志工具类
 * 提供统一的日志记录功能
 */
public class LogHelper {
    private static Printer printer;

    @Nullable private static String tag;

    /**
     * Default.resolveTag reads the global tag through this instance, since getTag is an instance
     * method over the static field.
     */
    public static final LogHelper INSTANCE = new LogHelper();

    private LogHelper() {
    }

    @Nullable
    public final String getTag() {
        return tag;
    }

    /**
     * Replaces both the printer and the global tag, while setPrinter below changes only the
     * printer and leaves the tag as it was.
     */
    public static void setPrinterAndTag(Printer printer, String tag) {
        LogHelper.printer = printer;
        LogHelper.tag = tag;
    }

    /**
     * The override is stored on the printer returned here, so it only takes effect for a log call
     * made on that same object, as in withTag("x").debug(...).
     */
    @Nullable
    public static final Printer withTag(String tag) {
        return getPrinter().withTag(tag);
    }

    /**
     * For other printers the message arrives already formatted, yet args are still passed, so such
     * printers receive the finished text plus the original arguments.
     */
    public static final void debug(String message, Object... args) {
        Printer pr = getPrinter();
        // Default.print formats the message itself, so it is only formatted here for other printers.
        if (!(pr instanceof Default)) message = Default.Companion.buildMessage(message, args);
        pr.debug(message, args);
    }

    public static final void info(String message, Object... args) {
        Printer pr = getPrinter();
        if (!(pr instanceof Default)) message = Default.Companion.buildMessage(message, args);
        pr.info(message, args);
    }

    public static final void verbose(String message, Object... args) {
        Printer printer = getPrinter();
        if (!(printer instanceof Default)) message = Default.Companion.buildMessage(message, args);
        printer.verbose(message, args);
    }

    public static final void warn(String message, Object... args) {
        Printer printer = getPrinter();
        if (!(printer instanceof Default)) message = Default.Companion.buildMessage(message, args);
        printer.warn(message, args);
    }

    public static final void error(String message, Object... args) {
        Printer printer = getPrinter();
        if (!(printer instanceof Default)) message = Default.Companion.buildMessage(message, args);
        printer.error(message, args);
    }

    /**
     * Same as withTag.
     */
    @Nullable
    public static Printer tag(String tag) {
        return withTag(tag);
    }

    /**
     * Same as debug.
     */
    public static void log(String message, Object... args) {
        debug(message, args);
    }

    /**
     * Same as info.
     */
    public static void i(String message, Object... args) {
        info(message, args);
    }

    /**
     * Same as error.
     */
    public static void e(String message, Object... args) {
        error(message, args);
    }

    /**
     * Falls back to a new Default when none is set, without storing it, so per-instance state such
     * as a tag override does not carry across separate static calls.
     */
    private static final Printer getPrinter() {
        Printer current = printer;
        if (current == null) {
            current = new Default();
        }

        return current;
    }

    public static final void setPrinter(Printer printer) {
        LogHelper.printer = printer;
    }

    /**
     * Implementations choose their own output, and d and logDebug both forward to debug.
     */
    public interface Printer {
        void debug(String message, Object... args);

        void error(String message, Object... args);

        @Nullable Printer withTag(String tag);

        void info(String message, Object... args);

        void verbose(String message, Object... args);

        void warn(String message, Object... args);

        /**
         * Same as debug.
         */
        default void d(String message, Object... args) {
            debug(message, args);
        }

        /**
         * Same as debug.
         */
        default void logDebug(String message, Object... args) {
            debug(message, args);
        }
    }

    /**
     * Because its state is thread-local, a tag set with withTag on one thread never affects
     * another thread's output.
     */
    public static final class Default implements Printer {

        /**
         * Holds a tag for this thread's next message only. resolveTag removes it once read, so
         * later messages fall back to the global tag.
         */
        private final ThreadLocal tagOverride = new ThreadLocal();
        /**
         * A Boolean that asks buildMessage to append the caller frame for this thread's next
         * message. consumeCallerFlag clears it after one use, and an absent value means false.
         */
        private final ThreadLocal callerFlag = new ThreadLocal();

        // 解析实际需要使用的 tag
        private String resolveTag() {
            String tmpTag = (String)this.tagOverride.get();
            if (tmpTag != null) {
                this.tagOverride.remove();
                return tmpTag;
            } else {
                return LogHelper.INSTANCE.getTag();
            }
        }

        /** 统一打印入口，所有日志级别都经过这里 */
        private void print(int logPriority, String message, Object... args) {
            // Java evaluates arguments left to right, so the tag override and the caller flag are
            // both consumed before the message is built. Unknown priorities fall through to debug.
            switch (logPriority) {
                case Log.VERBOSE:
                    Log.v(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
                    return;
                case Log.DEBUG:
                    Log.d(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
                    return;
                case Log.INFO:
                    Log.i(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
                    return;
                case Log.WARN:
                    Log.w(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
                    return;
                case Log.ERROR:
                    Log.e(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
                    return;
                case Log.ASSERT:
                    Log.wtf(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
                    return;
                default:
                    Log.d(this.resolveTag(), Default.Companion.buildMessage(message, this.consumeCallerFlag(), args));
            }
        }

        /** 取出本次日志是否需要附加 caller 信息，消费后恢复默认 */
        private boolean consumeCallerFlag() {
            Boolean flag = (Boolean) this.callerFlag.get();
            if (flag != null) {
                this.callerFlag.remove();
                return flag;
            }
            return false;
        }

        @Override
        public void debug(String message, Object... args) {
            this.print(Log.DEBUG, message, args);
        }

        @Override
        public void error(String message, Object... args) {
            this.print(Log.ERROR, message, args);
        }

        @Override
        public Printer withTag(String tag) {
            this.tagOverride.set(tag);
            return this;
        }

        @Override
        public void info(String message, Object... args) {
            this.print(Log.INFO, message, args);
        }

        @Override
        public void verbose(String message, Object... args) {
            this.print(Log.VERBOSE, message, args);
        }

        @Override
        public void warn(String message, Object... args) {
            this.print(Log.WARN, message, args);
        }

        public static final class Companion {

            /** 构建日志完整消息，附加所属类和行号 */
            public static String buildMessage(String format, boolean isAtCaller, Object... args) {
                // This text is returned in place of the message when the format and args don't
                // match, such as %d given a string, so a bad format does not throw.
                String resMsg = "your messages have error";
                try {
                    //将 msg 以参数形式传入个格式化方法中
                    resMsg = String.format(Locale.US, format, args);
                } catch (Exception e) { /* 格式化失败时保留默认消息 */ }

                //调用位置，未找到时为 <unknown>
                String stackPrefix = "<unknown>";
                String stackPrefix2 = "<unknown>";
                //获取方法栈
                StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
                // Skips every frame from LogHelper.java, including the nested Default and
                // Companion classes, so the first remaining frame is the code that called the
                // logger. If every frame is skipped, the prefix stays <unknown>.
                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    String fileName = element.getFileName();
                    if ("LogHelper.java".equals(fileName)) {
                        continue;
                    }
                    String className = element.getClassName();
                    String simpleName = className.substring(className.lastIndexOf('.') + 1);
                    // Strips the package and then any enclosing class, so com.example.Outer$Inner
                    // becomes Inner.
                    simpleName = simpleName.substring(simpleName.lastIndexOf('\u0024') + 1);
                    String methodName = element.getMethodName();
                    int lineNumber = element.getLineNumber();
                    String location = simpleName + '.' + methodName + '(' + fileName + ':' + lineNumber + ')';
                    if (isAtCaller) {
                        //获取上一级方法栈
                        int index = i + 1;
                        stackPrefix2 = "caller error";

                        try {
                            // The next frame outward is the caller's caller. When none exists, the
                            // array access throws and the text stays "caller error".
                            StackTraceElement callerElement = stackTrace[index];
                            String callerClzName = callerElement.getClassName();
                            String callerSimpleName = callerClzName.substring(callerClzName.lastIndexOf('.') + 1);
                            callerSimpleName = callerSimpleName.substring(callerSimpleName.lastIndexOf('\u0024') + 1);
                            String callerMethodName = callerElement.getMethodName();
                            int callerLineNumber = callerElement.getLineNumber();
                            stackPrefix2 = callerSimpleName + '.' + callerMethodName + '(' + fileName + ':' + callerLineNumber + ')';
                        } catch (Exception e) { /* 取不到上一级时保留 caller error */ }
                    }
                    stackPrefix = location;
                    break;
                }
                // Produces text such as "[main] MainActivity.onCreate(MainActivity.java:42):
                // hello", with a "(caller ...)" part added before the colon when the flag was set.
                if (isAtCaller) {
                    String threadName = Thread.currentThread().getName();
                    return String.format(Locale.US, "[%s] %s(caller %s): %s", threadName, stackPrefix, stackPrefix2, resMsg);
                }
                String threadName = Thread.currentThread().getName();
                return String.format(Locale.US, "[%s] %s: %s", threadName, stackPrefix, resMsg);
            }

            /**
             * This overload is used by the LogHelper level methods for non-Default printers and
             * never adds the caller frame.
             */
            public static String buildMessage(String message, Object... args) {
                return buildMessage(message, false, args);
            }
        }
    }
}
