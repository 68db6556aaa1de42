/*
 * Writes ILog output through android.util.Log. Every message is dropped unless logging is switched
 * on, and each one gets the current thread plus the caller's file, class, method and line
 * appended.
 */
package com.cylavik.gzflexbox.log;

import android.text.TextUtils;
import android.util.Log;

public class DefaultLog implements ILog {

    /**
     * The field is static, so showLog on any instance turns output on or off for all DefaultLog
     * instances.
     */
    private static boolean isShowLog = false;
    private String defaultTag;

    public DefaultLog(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public void showLog(boolean isShowLog) {
        DefaultLog.isShowLog = isShowLog;

    }

    @Override
    public void v(String tag, String msg) {
        if (isShowLog) {
            // Index 3 is read as the caller's frame. It counts from the top of the current stack,
            // so routing calls through another wrapper method changes which frame is reported.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            Log.v(optTag(tag), msg + getExtInfo(stackTraceElement));
        }
    }

    @Override
    public void d(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            Log.d(optTag(tag), msg + getExtInfo(stackTraceElement));
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            Log.i(optTag(tag), msg + getExtInfo(stackTraceElement));
        }
    }

    @Override
    public void w(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            Log.w(optTag(tag), msg + getExtInfo(stackTraceElement));
        }
    }

    @Override
    public void e(String tag, String msg) {
        if (isShowLog) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            Log.e(optTag(tag), msg + getExtInfo(stackTraceElement));
        }
    }

    /**
     * A null or empty tag falls back to the tag given at construction.
     */
    public String optTag(String tag) {
        return TextUtils.isEmpty(tag) ? defaultTag : tag;
    }

    /**
     * Example suffix: "[ThreadId=1 & ThreadName=main & FileName=Main.java & ClassName=app.Main &
     * MethodName=run & LineNumber=42 ] ", appended after the message.
     */
    public static String getExtInfo(StackTraceElement stackTraceElement) {
        String threadName = Thread.currentThread().getName();
        String fileName = stackTraceElement.getFileName();
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        int rows = stackTraceElement.getLineNumber();
        return "[ThreadId=" + Thread.currentThread().getId()
                + " & ThreadName=" + threadName
                + " & FileName=" + fileName
                + " & ClassName=" + className
                + " & MethodName=" + methodName
                + " & LineNumber=" + rows
                + " ] ";
    }
}
