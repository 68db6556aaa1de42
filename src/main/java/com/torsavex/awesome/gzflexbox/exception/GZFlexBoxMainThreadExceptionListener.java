/*
 * Delivers each error report to onError on the Android main thread, whatever thread calls
 * postError.
 */
package com.torsavex.awesome.gzflexbox.exception;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * 异常监听类，可在主线程执行onError方法
 */
public abstract class GZFlexBoxMainThreadExceptionListener extends GZFlexBoxExceptionListener {

    /**
     * Bound to the main looper rather than the constructing thread, so instances may be created on
     * any thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public GZFlexBoxMainThreadExceptionListener() {
    }

    @Override
    public void postError(int exceptionType, int code, String message, Map<String, String> errorInfo) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            onError(exceptionType, code, message, errorInfo);
        }else {
            handler.post(() -> onError(exceptionType, code, message, errorInfo));
        }
    }

}
