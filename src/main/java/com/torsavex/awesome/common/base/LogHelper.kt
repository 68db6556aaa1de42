/*
 * Routes static logging calls to a replaceable Printer, and falls back to a new Default printer
 * that writes to android.util.Log when no printer has been set. initialize stores the printer, a
 * global tag and a minimum level as shared mutable state, and Default reads them each time it
 * prints. A one-shot tag set through tag(...) is kept per thread on a Default instance and is used
 * up by that instance's next printed message; otherwise the global tag applies. Default prefixes
 * each message with the thread name and the first stack frame outside LogHelper.kt, written as
 * Class.method(File:line).
 */
package com.torsavex.awesome.common.base

import android.util.Log
import androidx.annotation.IntRange
import java.util.Locale
import kotlin.jvm.JvmStatic

object LogHelper {

    /**
     * Stays null until initialize or setPrinter runs, and while it is null every print goes
     * through a fallback Default.
     */
    private var printer: Printer? = null
    private var tag: String? = null
    /**
     * Minimum priority that Default prints, compared against android.util.Log constants (VERBOSE 2
     * up to ASSERT 7). It starts at ERROR, so only error and wtf output appears until this is
     * lowered.
     */
    private var level = Log.ERROR

    /**
     * With no printer set, each read builds a new Default, so a one-shot tag stored on one
     * instance is not seen by later LogHelper.d/i/... calls. Only the Printer returned by tag(...)
     * carries it.
     */
    private val delegate: Printer?
        get() {
            return printer ?: Default()
        }

    /**
     * initialize the printer
     */
    @JvmStatic
    fun initialize(
        printer: Printer,
        tag: String,
        @IntRange(from = Log.VERBOSE.toLong(), to = Log.ASSERT.toLong()) level: Int
    ) {
        this.printer = printer
        this.tag = tag
        this.level = level
    }

    @JvmStatic
    fun setPrinter(printer: Printer) {
        this.printer = printer
    }

    /**
     * Closes only an explicitly set printer; the fallback Default is never closed, and its close
     * does nothing anyway.
     */
    @JvmStatic
    fun close() {
        printer?.close()
    }

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        delegate?.debug(message, *args)
    }

    @JvmStatic
    fun i(message: String, vararg args: Any?) {
        delegate?.info(message, *args)
    }

    @JvmStatic
    fun v(message: String, vararg args: Any?) {
        delegate?.verbose(message, *args)
    }

    @JvmStatic
    fun w(message: String, vararg args: Any?) {
        delegate?.warn(message, *args)
    }

    @JvmStatic
    fun e(message: String, vararg args: Any?) {
        delegate?.error(message, *args)
    }

    @JvmStatic
    fun wtf(message: String, vararg args: Any?) {
        delegate?.wtf(message, *args)
    }

    /**
     * this line LogHelper will attach particle TAG to make a once print
     * If you want to two time print, please call [.tag] as follow:
     * LogHelper.tag("local一次打印").debug();
     * LogHelper.d();
     * the log that are non-local once print will not carry the particle TAG
     */
    @JvmStatic
    fun tag(tag: String): Printer? {
        // Chain a print on the returned Printer, e.g. tag("x").debug(...), so the tag reaches the
        // same instance that stored it.
        val printer = delegate
        return printer?.tag(tag)
    }

    /**
     * Global tag read by Default.consumeTag when the current thread has no pending one-shot tag;
     * it is null until initialize runs.
     */
    fun tag(): String? {
        return tag
    }

    @JvmStatic
    fun setLevel(@IntRange(from = Log.VERBOSE.toLong(), to = Log.ASSERT.toLong()) level: Int) {
        this.level = level
    }

    /**
     * Use the interface as a print interface, you can implement the following usage:
     * 1:Print logs on Android
     * 2:Store the log in the SD card
     * 3:Upload log files to the server, etc.
     */
    interface Printer {
        fun debug(message: String, vararg args: Any?)
        fun info(message: String, vararg args: Any?)
        fun verbose(message: String, vararg args: Any?)
        fun warn(message: String, vararg args: Any?)
        fun error(message: String, vararg args: Any?)
        fun wtf(message: String, vararg args: Any?)
        /**
         * Returns a Printer so a print call can follow directly; Default stores the tag for the
         * calling thread and returns itself.
         */
        fun tag(tag: String): Printer
        fun close()

        /** Short forms: d and log print as debug, f (a skipped or dropped step) as warn. */
        fun d(message: String, vararg args: Any?) = debug(message, *args)
        fun log(message: String, vararg args: Any?) = debug(message, *args)
        fun f(message: String, vararg args: Any?) = warn(message, *args)
    }

    /**
     * Printer that writes to android.util.Log
     */
    class Default : Printer {
        /**
         * One-shot tag per thread for this instance, set by tag(...) and removed by consumeTag.
         */
        private val threadTag = ThreadLocal<String>()
        /**
         * Per-thread flag for adding the caller's caller to the prefix; it is read and removed by
         * consumeShowCaller and counts as false when unset.
         */
        private val threadShowCaller = ThreadLocal<Boolean>()


        /**
         * Removing the value after reading makes a tag apply to exactly one printed message on
         * this thread.
         */
        private fun consumeTag(): String? {
            val result = threadTag.get()
            if (result != null) {
                threadTag.remove()
                return result
            }
            return LogHelper.tag()
        }

        private fun printLog(level: Int, message: String, vararg args: Any?) {
            // Example: with level WARN (5), debug (3) returns here. Because the one-shot tag and
            // flag are consumed only in the branches below, a filtered message leaves them pending
            // for the next message that prints.
            if (level < LogHelper.level) {
                return
            }
            when (level) {
                Log.VERBOSE -> Log.v(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
                Log.DEBUG -> Log.d(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
                Log.INFO -> Log.i(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
                Log.WARN -> Log.w(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
                Log.ERROR -> Log.e(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
                Log.ASSERT -> Log.wtf(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
                else -> Log.d(
                    consumeTag(),
                    buildMessage(message, consumeShowCaller(), *args)
                )
            }
        }

        /**
         * Same consume-once rule as consumeTag; with nothing set it returns false and the caller's
         * caller is left out.
         */
        private fun consumeShowCaller(): Boolean {
            val result = threadShowCaller.get()
            if (result != null) {
                threadShowCaller.remove()
                return result
            }
            return false
        }

        override fun debug(message: String, vararg args: Any?) {
            printLog(Log.DEBUG, message, *args)
        }

        override fun info(message: String, vararg args: Any?) {
            printLog(Log.INFO, message, *args)
        }

        override fun verbose(message: String, vararg args: Any?) {
            printLog(Log.VERBOSE, message, *args)
        }

        override fun warn(message: String, vararg args: Any?) {
            printLog(Log.WARN, message, *args)
        }

        override fun error(message: String, vararg args: Any?) {
            printLog(Log.ERROR, message, *args)
        }

        override fun wtf(message: String, vararg args: Any?) {
            printLog(Log.ASSERT, message, *args)
        }

        /**
         * Only the calling thread sees this tag, so a tag set on one thread never labels another
         * thread's output.
         */
        override fun tag(tag: String): Printer {
            threadTag.set(tag)
            return this
        }

        /**
         * Nothing to release, because android.util.Log holds no resources for this printer.
         */
        override fun close() {}

        companion object {
            /**
             * Formats the message and finds the logging call site by walking a fresh stack trace.
             * Frames 0 and 1 are skipped outright, and any further frame whose file is
             * LogHelper.kt is skipped too, so the first frame from another file counts as the
             * caller.
             */
            private fun buildMessage(
                message: String,
                showCaller: Boolean,
                vararg args: Any?
            ): String {
                // Locale.US keeps number formatting the same on every device. Any format failure,
                // such as "%d" with no argument, replaces the whole text with a fixed error string
                // instead of throwing.
                val msg = try {
                    String.format(Locale.US, message, *args)
                } catch (e: Exception) {
                    "your messages have error"
                }
                val faultyCallerStackTraceElement = Throwable().fillInStackTrace()
                val size = faultyCallerStackTraceElement.stackTrace.size
                var caller = "<unknown>"
                var callerOfCaller = "<unknown>"
                var i = 2
                while (i < size) {
                    val fileName = faultyCallerStackTraceElement.stackTrace[i].fileName
                    if ("LogHelper.kt" == fileName) {
                        i++
                        continue
                    }
                    val fullClassName =
                        faultyCallerStackTraceElement.stackTrace[i].className
                    // Keeps only the text after the last '.' and then after the last '$'. Example:
                    // "com.a.Outer$Inner" becomes "Outer$Inner", then "Inner".
                    val className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1)
                        .substring(fullClassName.substring(fullClassName.lastIndexOf('.') + 1)
                            .lastIndexOf('$') + 1)
                    caller = className + "." + faultyCallerStackTraceElement.stackTrace[i]
                        .methodName + "(" + fileName +
                            ":" + faultyCallerStackTraceElement.stackTrace[i].lineNumber + ")"
                    // The next frame, i + 1, is taken as the caller's caller. If it is out of
                    // range, the exception is swallowed and the placeholder "caller error" stays.
                    if (showCaller) {
                        callerOfCaller = "caller error"
                        try {
                            val fullClassName1 =
                                faultyCallerStackTraceElement.stackTrace[i + 1].className
                            val className1 =
                                fullClassName1.substring(fullClassName1.lastIndexOf('.') + 1)
                                    .substring(
                                        fullClassName1.substring(
                                            fullClassName1.lastIndexOf('.')
                                                    + 1
                                        ).lastIndexOf('$') + 1
                                    )
                            callerOfCaller = className1 + "." + faultyCallerStackTraceElement.stackTrace[i + 1]
                                .methodName + "(" + fileName + ":" + faultyCallerStackTraceElement.stackTrace[i + 1].lineNumber + ")"
                        } catch (e: Exception) {
                        }
                    }
                    // Only the first frame outside LogHelper.kt is used; if every frame is inside
                    // it, caller stays "<unknown>".
                    break
                }
                // Example output without the caller flag: "[main]
                // MainActivity.onCreate(MainActivity.kt:42): hello".
                return if (showCaller) {
                    String.format(
                        Locale.US, "[%s] %s(caller %s): %s",
                        Thread.currentThread().name, caller, callerOfCaller, msg
                    )
                } else String.format(
                    Locale.US, "[%s] %s: %s", Thread.currentThread()
                        .name, caller, msg
                )
            }
        }
    }
}
