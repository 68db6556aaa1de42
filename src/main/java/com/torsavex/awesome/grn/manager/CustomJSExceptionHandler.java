/*
 * Logs each JS exception raised for one bundle, then hands it to a listener in a posted task.
 * Exceptions whose message reports that a callback was invoked more than once are dropped.
 */
package com.torsavex.awesome.grn.manager;

import android.util.Log;

import com.torsavex.awesome.common.base.ThreadManager;
import com.facebook.react.bridge.JSExceptionHandler;

/**
 * bundle 处理JSException
 *
 */
public class CustomJSExceptionHandler implements JSExceptionHandler {
    private final String bundleName;

    private final JSExceptionListener listener;

    public CustomJSExceptionHandler(String bundleName, JSExceptionListener listener) {
        this.bundleName = bundleName;
        this.listener = listener;
    }

    @Override
    public void handleException(Exception exception) {
        // getMessage() may be null; Log.e and the contains() check below both allow for it.
        Log.e(CustomJSExceptionHandler.class.getName(), String.valueOf(exception.getMessage()));
        // The listener call is posted with zero delay rather than made inline on the thread that
        // reported the exception.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                // An exception with a null message is still forwarded. Only messages containing
                // this single-invocation text are suppressed.
                if (exception.getMessage() == null || !exception.getMessage().contains("This callback type only permits a single invocation from native code")) {
                    listener.onJsException(bundleName, exception);
                }
            }
        }, 0);
    }

    /** react JS报错 */
    interface JSExceptionListener {
        void onJsException(String bundleName, Exception exception);
    }
}
