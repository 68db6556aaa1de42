/*
 * Delivers onError on the Android main thread. It calls onError directly when already on that
 * thread; otherwise it posts through a Handler bound to the main Looper, and onError then runs
 * after postError has returned.
 */
package com.cylavik.gzflexbox.exception;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * 需要在主线程回调的GZFlexBoxExceptionListener
 */
public abstract class GZFlexBoxMainThreadExceptionListener extends GZFlexBoxExceptionListener {

    private Handler handler;

    public GZFlexBoxMainThreadExceptionListener() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void postError(int type, int code, String msg, Map<String, String> info) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            onError(type, code, msg, info);
        } else {
            handler.post(()-> {
                onError(type, code, msg, info);
            });
        }
    }
}
