/*
 * Central error path: every public postError overload wraps its input in a ProjectException and
 * funnels into one private method. That method builds an info map holding a formatted stack trace
 * and the SDK version, notifies the global listener from GZFlexBox and then any per-call listener,
 * and logs. It rethrows only for THROW_EXCEPTION. JexlContext overloads first pull a listener and
 * extra info out of the context; the others pass both as null.
 */
package com.cylavik.gzflexbox.exception;

import com.cylavik.gzflexbox.GZFlexBox;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

/**
 * 异常捕捉类的中央(中介)管理类，会通知上层事先设置好的 exceptionListener,
 * 并且这个管理类选择抛出或者不抛出错误，全盘都由它管理
 * 并且打印我们的堆栈日志给开发同学看
 */
public class ExceptionManager {
    private static final String TAG = "ExceptionManager";

    // 需要程序终止并且抛出异常
    public static final int THROW_EXCEPTION = 8001;
    // 需要捕捉起来的异常
    public static final int CATCH_EXCEPTION = 8002;


    /**
     * Overloads without a listener, map or context reach only the global listener from GZFlexBox.
     */
    public static void postError(int type, ProjectError error) {
        postError(type, new ProjectException(type, error, ""), null, null);
    }

    public static void postError(int type, ProjectError error, Throwable e) {
        postError(type, new ProjectException(type, error, e), null, null);
    }

    public static void postError(int type, int code, Throwable e) {
        postError(type, new ProjectException(type, code, e), null, null);
    }

    public static void postError(int type, ProjectError error, JexlContext context) {

        postError(type, new ProjectException(type, error, ""), context);
    }

    public static void postError(int type, ProjectError error, Throwable e, JexlContext context) {

        postError(type, new ProjectException(type, error, e), context);
    }

    public static void postError(int type, ProjectError error, String message, JexlContext context) {

        postError(type, new ProjectException(type, error, message), context);
    }

    public static void postError(int type, int code, Throwable e, JexlContext context) {

        postError(type, new ProjectException(type, code, e), context);
    }

    public static void postError(int type, ProjectError error, Throwable e, Map<String, String> errorInfoMap,
            GZFlexBoxExceptionListener listener) {

        postError(type, new ProjectException(type, error, e), errorInfoMap, listener);
    }

    public static void postError(int type, int code, Throwable e, Map<String, String> errorInfoMap,
            GZFlexBoxExceptionListener listener) {

        postError(type, new ProjectException(type, code, e), errorInfoMap, listener);
    }

    /**
     * Without a context, or when exception_listener is not a GZFlexBoxExceptionListener, an empty
     * map and a null listener go on. The errorInfo cast is unchecked, so its entries are assumed
     * to be strings.
     */
    private static void postError(int type, ProjectException exception, JexlContext context) {
        GZFlexBoxExceptionListener listener = null;
        Map<String, String> errorInfoMap = new HashMap<>();
        // 错误附加信息只在上下文带有监听器时才读取
        if (context != null && context.get("exception_listener") instanceof GZFlexBoxExceptionListener) {
            listener = (GZFlexBoxExceptionListener) context.get("exception_listener");
            if (context.get("errorInfo") instanceof Map) {
                errorInfoMap = (Map<String, String>) context.get("errorInfo");
            }
        }
        postError(type, exception, errorInfoMap, listener);
    }

    private static void postError(int type, ProjectException exception, Map<String, String> errorInfoMap,
            GZFlexBoxExceptionListener listener) {
        // 错误监听器回调
        GZFlexBoxExceptionListener exceptionListener = GZFlexBox.getInstance().getExceptionListener();
        // 错误信息封装
        Map<String, String> resultMap = new HashMap<>();
        // Caller info is copied first, so the stackTrace and sdkVersion keys written below replace
        // same-named entries from it.
        if (errorInfoMap != null && !errorInfoMap.isEmpty()) {
            resultMap.putAll(errorInfoMap);
        }
        StringBuilder result = new StringBuilder();
        // ProjectException returns its cause's frames from getStackTrace. The header names
        // ProjectException and its message, while the frames listed belong to the wrapped
        // throwable.
        result.append(exception.getClass().getName() + ":" + exception.getMessage());
        for (StackTraceElement element : exception.getStackTrace()) {
            result.append(MessageFormat.format("\tat {0}.{1}({2}:{3})\n", element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber()));
        }
        resultMap.put("stackTrace", result.toString());
        resultMap.put("sdkVersion", "0.4.9.7");
        // 回调给使用者进行监听
        if (exceptionListener != null) {
            // The global listener runs before the per-call one, and both receive the same
            // resultMap instance.
            exceptionListener.postError(type, exception.code, exception.getMessage(), resultMap);
        }
        if (listener != null) {
            listener.postError(type, exception.code, exception.getMessage(), resultMap);
        }
        // 打印错误信息
        GZFlexBox.logger.e("GZFlexBox::", exception.getMessage());
        exception.printStackTrace();

        // Throwing comes last, after listeners and logging. Any other type value, CATCH_EXCEPTION
        // included, returns normally.
        if (type == THROW_EXCEPTION) {
            throw exception;
        }
    }
}
