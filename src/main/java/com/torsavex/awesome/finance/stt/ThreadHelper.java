/*
 * Lazily created singleton holding a Handler on the main Looper, used to hand work from any thread
 * to the UI thread.
 */
package com.torsavex.awesome.finance.stt;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 主线程操作的工具类
 */
public class ThreadHelper {
    private static ThreadHelper instance;
    private Handler mainHandler;

    private ThreadHelper() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ThreadHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadHelper.class) {
                if (instance == null) {
                    instance = new ThreadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 将传入的任务切换到主线程中执行
     */
    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            Log.e("ThreadHelper", "runMainThread: runnable is null");
            return;
        }
        // The task is queued and runs later on the main thread, not at once, even when the caller
        // is already on that thread.
        mainHandler.post(runnable);
    }
}
