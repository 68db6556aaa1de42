package com.torsavex.awesome.gzflexbox.exception;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.utils.android.PackageUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

/**
 * Description: 异常管理类
 */
public class ExceptionManager {

    private static final String TAG = "ExceptionManager";

    /**
     * 异常抛出类型
     */
    public static final int THROW_EXCEPTION = 8001;

    /**
     * 异常捕获类型
     */
    public static final int CATCH_EXCEPTION = 8002;


    /**
     * post error 信息
     *
     * @param type      异常抛出类型
     * @param exception 异常
     */
    public static void postError(int type, ProjectError exception) {
        // The message suffix is empty, so the reported message is the enum's own text only.
        postError(type, new ProjectException(type, exception, ""), null, null);
    }

    /**
     * post error 信息
     *
     * @param type            异常抛出类型
     * @param exception       异常
     * @param causeThrowable  已经抛出的异常
     */
    public static void postError(int type, ProjectError exception, Throwable causeThrowable) {
        postError(type, new ProjectException(type, exception, causeThrowable), null, null);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param code           异常状态码
     * @param causeThrowable 已经抛出的异常
     */
    public static void postError(int type, int code, Throwable causeThrowable) {
        // The code is taken as given, not from a ProjectError, so any int may reach listeners.
        postError(type, new ProjectException(type, code, causeThrowable), null, null);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param exception      异常
     * @param jexlContext    异常信息
     */
    public static void postError(int type, ProjectError exception, JexlContext jexlContext) {
        postError(type, new ProjectException(type, exception, ""), jexlContext);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param exception      异常
     * @param causeThrowable 已经抛出的异常
     * @param jexlContext    异常信息
     */
    public static void postError(int type, ProjectError exception, Throwable causeThrowable, JexlContext jexlContext) {
        postError(type, new ProjectException(type, exception, causeThrowable), jexlContext);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param exception      异常
     * @param message        异常附加信息
     * @param jexlContext    异常信息
     */
    public static void postError(int type, ProjectError exception, String message, JexlContext jexlContext) {
        postError(type, new ProjectException(type, exception, message), jexlContext);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param code           异常状态码
     * @param causeThrowable 已经抛出的异常
     * @param jexlContext    异常信息
     */
    public static void postError(int type, int code, Throwable causeThrowable, JexlContext jexlContext) {
        postError(type, new ProjectException(type, code, causeThrowable), jexlContext);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param exception      异常
     * @param causeThrowable 已经抛出的异常
     * @param errorInfo      异常信息
     * @param listener       异常监听
     */
    public static void postError(int type, ProjectError exception, Throwable causeThrowable,
                                Map<String, String> errorInfo, GZFlexBoxExceptionListener listener) {
        postError(type, new ProjectException(type, exception, causeThrowable), errorInfo, listener);
    }

    /**
     * post error 信息
     *
     * @param type           异常抛出类型
     * @param code           异常状态码
     * @param causeThrowable 已经抛出的异常
     * @param errorInfo      异常信息
     * @param listener       异常监听
     */
    public static void postError(int type, int code, Throwable causeThrowable,
                                 Map<String, String> errorInfo, GZFlexBoxExceptionListener listener) {
        postError(type, new ProjectException(type, code, causeThrowable), errorInfo, listener);
    }

    /**
     * post error 信息
     *
     * @param exceptionType 异常抛出类型
     * @param exception     异常
     * @param jexlContext   异常信息
     */
    private static void postError(int exceptionType, ProjectException exception, JexlContext jexlContext) {
        // Starts empty so the shared path always gets a map even without a context.
        Map<String, String> errorInfo = new HashMap<>();
        GZFlexBoxExceptionListener listener = null;
        if (jexlContext != null) {
            // Context-supplied extra info is used only when a listener is also present in the
            // context; a map alone is ignored.
            Object expressionErrorListener = jexlContext.get("exception_listener");
            if (expressionErrorListener instanceof GZFlexBoxExceptionListener) {
                listener = (GZFlexBoxExceptionListener) expressionErrorListener;

                Object temp = jexlContext.get("errorInfo");
                if (temp instanceof Map) {
                    // Unchecked cast: keys and values are assumed to be strings; other types
                    // surface later as ClassCastException.
                    errorInfo = (Map<String, String>) temp;
                }
            }
        }

        postError(exceptionType, exception, errorInfo, listener);
    }

    /**
     * post error 信息
     *
     * @param exceptionType 异常抛出类型
     * @param exception     异常
     * @param errorInfo     异常信息
     * @param listener      异常监听
     */
    private static void postError(int exceptionType, ProjectException exception, Map<String, String> errorInfo, GZFlexBoxExceptionListener listener) {
        // The global listener from GZFlexBox runs first, then the per-call listener, and both get
        // the same map instance.
        GZFlexBoxExceptionListener exceptionListener = GZFlexBox.getInstance().getExceptionListener();
        // A fresh copy, so putting stackTrace and sdkVersion below never modifies the caller's
        // errorInfo.
        Map<String, String> map = new HashMap<>();
        if (errorInfo != null && !errorInfo.isEmpty()) {
            map.putAll(errorInfo);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(exception.getClass().getName() + ":" + exception.getMessage());
        // When a cause exists, ProjectException returns the cause's frames, so this trace points
        // at the original failure.
        for (StackTraceElement element : exception.getStackTrace()) {
            builder.append(MessageFormat.format("\tat {0}.{1}({2}:{3})\n",
                    element.getClassName(),
                    element.getMethodName(),
                    element.getFileName(),
                    element.getLineNumber()));
        }

        // These keys overwrite any same-named entries from errorInfo.
        map.put("stackTrace", builder.toString());
        map.put("sdkVersion", PackageUtil.getVersionName());

        if (exceptionListener != null) {
            exceptionListener.postError(exceptionType, exception.getCode(), exception.getMessage(), map);
        }

        if (listener != null) {
            listener.postError(exceptionType, exception.getCode(), exception.getMessage(), map);
        }

        // Logging happens after the listeners and is silent unless logging is enabled in
        // DefaultLog.
        GZFlexBox.logger.e("GZFlexBox::", exception.getMessage());
        exception.printStackTrace();
        // Only THROW_EXCEPTION rethrows; CATCH_EXCEPTION reports and returns normally. Since
        // ProjectException is unchecked, callers need not declare it.
        if (exceptionType == THROW_EXCEPTION) {
            throw exception;
        }
    }

}
