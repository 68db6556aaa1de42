/*
 * Writes Android log lines for each level, appending thread and call-site details to every
 * message. Each level method returns at once unless logging has been turned on through showLog,
 * then picks a tag and a stack frame and formats them through getExtInfo.
 */
package com.torsavex.awesome.gzflexbox.log;

import android.text.TextUtils;
import android.util.Log;

import com.cylavik.gzflexbox.log.ILog;

/**
 * Description: 日志打印类
 */
public class DefaultLog implements ILog {

    /**
     * Static, so showLog on any instance turns logging on or off for all instances; it starts
     * false, so nothing is logged until enabled.
     */
    private static boolean isShowLog;
    private String defaultTag;

    public DefaultLog(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public void d(String tag, String message) {
        if (!isShowLog) {
            return;
        }

        // Frame index 3 counts a fixed number of frames above this method to reach the call site;
        // calling through an extra wrapper method shifts which frame is reported.
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.d(optTag(tag), message + getExtInfo(element));
    }

    @Override
    public void e(String tag, String message) {
        if (!isShowLog) {
            return;
        }

        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.e(optTag(tag), message + getExtInfo(element));
    }

    @Override
    public void i(String tag, String message) {
        if (!isShowLog) {
            return;
        }

        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.i(optTag(tag), message + getExtInfo(element));
    }

    public String optTag(String tag) {
        // A null or empty tag falls back to the tag given at construction.
        return TextUtils.isEmpty(tag) ? defaultTag : tag;
    }

    @Override
    public void showLog(boolean isShowLog) {
        DefaultLog.isShowLog = isShowLog;
    }

    @Override
    public void v(String tag, String message) {
        if (!isShowLog) {
            return;
        }

        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.v(optTag(tag), message + getExtInfo(element));
    }

    @Override
    public void w(String tag, String message) {
        if (!isShowLog) {
            return;
        }

        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.w(optTag(tag), message + getExtInfo(element));
    }

    /**
     * Thread details come from the current thread, while file, class, method and line come from
     * the given frame.
     */
    public static String getExtInfo(StackTraceElement element) {
        Thread thread = Thread.currentThread();
        String threadName = thread.getName();
        String fileName = element.getFileName();
        String className = element.getClassName();
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();

        String builder = "[ThreadId=" + thread.getId()
                + " & ThreadName=" + threadName
                + " & FileName=" + fileName
                + " & ClassName=" + className
                + " & MethodName=" + methodName
                + " & LineNumber=" + lineNumber
                + " ] ";
        return builder;
    }
}
