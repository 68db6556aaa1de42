/*
 * Wraps a Flutter method channel so that calls made from any thread run on the main thread. On the
 * main thread they run at once; from other threads they are posted to a shared main-looper
 * handler. invokeMethodSyncWithResult adds a blocking form on top. It waits on a latch for Dart's
 * reply and returns the success value, or null on error, notImplemented or interruption.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.CountDownLatch;

public class SampleMethodChannel {
    public static final String TAG = "SimpleMethodChannel";

    /**
     * Shared by all instances and created only once, by the first constructor.
     */
    private static Handler sHandler;
    private final MethodChannel mMethodChannel;

    public SampleMethodChannel(MethodChannel methodChannel) {
        mMethodChannel = methodChannel;
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void invokeMethod(@NonNull String method, @Nullable Object arguments) {
        Thread currentThread = Thread.currentThread();
        if (currentThread == Looper.getMainLooper().getThread()) {
            mMethodChannel.invokeMethod(method, arguments);
        } else {
            // A posted call runs later, in posting order, and this method returns before it is
            // made.
            sHandler.post(() -> mMethodChannel.invokeMethod(method, arguments));
        }
    }

    public Object invokeMethodSyncWithResult(@NonNull String method, @Nullable Object arguments) {
        final CountDownLatch latch = new CountDownLatch(1);
        // The callback can only capture effectively final locals, so it writes into this
        // one-element array. A countDown that happens before await returns makes the write visible
        // to the waiting thread.
        final Object[] resultData = new Object[1];
        invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                TTVideoEngineLog.d(TAG, method + " success. " + result);
                resultData[0] = result;
                latch.countDown();
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                TTVideoEngineLog.d(TAG, method + " error." + errorCode + " " + errorMessage + " " + errorDetails);
                // error and notImplemented release the latch without storing anything, so the
                // method returns null.
                latch.countDown();
            }

            @Override
            public void notImplemented() {
                TTVideoEngineLog.d(TAG, method + " notImplemented.");
                latch.countDown();
            }
        });
        try {
            // Waits with no timeout until one of the three callbacks runs.
            latch.await();
        } catch (InterruptedException e) {
            TTVideoEngineLog.d(TAG, method + " interrupted.");
            TTVideoEngineLog.d(e);
            return null;
        }
        return resultData[0];
    }

    /**
     * Passing null removes the handler, as both onDetachedFromEngineStatic methods do.
     */
    public void setMethodCallHandler(@Nullable MethodChannel.MethodCallHandler handler) {
        Thread currentThread = Thread.currentThread();
        if (currentThread == Looper.getMainLooper().getThread()) {
            mMethodChannel.setMethodCallHandler(handler);
        } else {
            sHandler.post(() -> mMethodChannel.setMethodCallHandler(handler));
        }
    }

    public void invokeMethod(@NonNull String method, @Nullable Object arguments, @Nullable MethodChannel.Result callback) {
        Thread currentThread = Thread.currentThread();
        if (currentThread == Looper.getMainLooper().getThread()) {
            mMethodChannel.invokeMethod(method, arguments, callback);
        } else {
            sHandler.post(() -> mMethodChannel.invokeMethod(method, arguments, callback));
        }
    }
}
