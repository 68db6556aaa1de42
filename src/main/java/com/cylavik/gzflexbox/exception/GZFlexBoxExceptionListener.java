/*
 * ExceptionManager calls postError, which runs onError on the calling thread; subclasses override
 * postError to change delivery.
 */
package com.cylavik.gzflexbox.exception;

import java.util.Map;

/**
 * Throwable异常监听器
 */
public abstract class GZFlexBoxExceptionListener {

    public void postError(int type, int code, String msg, Map<String, String> info) {
        onError(type, code, msg, info);
    }

    public abstract void onError(int type, int code, String message, Map<String, String> info);

}
