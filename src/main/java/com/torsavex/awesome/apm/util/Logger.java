/*
 * Writes SDK debug and error lines under the tag PerformanceMonitor, each prefixed with the thread
 * name and the calling file, method and line. The caller is found from a fresh stack trace and
 * stored in static fields just before the message is built, so every call overwrites them.
 */
package com.torsavex.awesome.apm.util;

import android.util.Log;

/**
 * Logger主要提供SDK相关的日志输出
 */
public class Logger {

    static String TAG = "PerformanceMonitor";

    static String fileName;

    static String methodName;

    static int lineNumber;

    private static boolean enabled = true;

    //return logcat-able message
    private static String buildMessage(String message) {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces e.g. "main[Foo.java:onCreate:42]started", with no space before the message.
        stringBuilder.append(Thread.currentThread().getName()).append("[").append(fileName).append(":").append(methodName)
                .append(":").append(lineNumber).append("]").append(message);
        return stringBuilder.toString();
    }

    //extract invoker info
    private static void captureCallerInfo(StackTraceElement[] stackTraceElements) {
        // Index 0 is logError or logDebug, where the Throwable is created, so index 1 is their
        // direct caller; routing a call through another helper would report that helper instead.
        fileName = stackTraceElements[1].getFileName();
        methodName = stackTraceElements[1].getMethodName();
        lineNumber = stackTraceElements[1].getLineNumber();
    }

    public static void logError(String message) {
        // While enabled is false, both log methods return before capturing the stack trace.
        if (!enabled) {
            return;
        }

        //get invoker info
        StackTraceElement[] stackElements = new Throwable().getStackTrace();
        captureCallerInfo(stackElements);
        //print to console
        Log.e(TAG, buildMessage(message));
    }

    public static void logDebug(String message) {
        if (!enabled) {
            return;
        }

        //get invoker info
        StackTraceElement[] stackElements = new Throwable().getStackTrace();

        captureCallerInfo(stackElements);
        //print to console
        Log.d(TAG, buildMessage(message));

    }
}
