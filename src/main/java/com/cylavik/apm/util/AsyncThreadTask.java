/*
 * Lazily creates one background HandlerThread and posts Runnables to its Looper after a delay, so
 * all tasks run one at a time on that single thread.
 */
package com.cylavik.apm.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 在一个后台线程上延时执行APM的任务
 */
public class AsyncThreadTask {

    private static volatile AsyncThreadTask sInstance;

    private final Handler mHandler;

    private AsyncThreadTask() {
        HandlerThread thread = new HandlerThread("cylavik_apm_async");
        // The thread must be started before getLooper is called; getLooper returns null for a
        // thread that was never started.
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static AsyncThreadTask getInstance() {
        if (sInstance == null) {
            synchronized (AsyncThreadTask.class) {
                if (sInstance == null) {
                    sInstance = new AsyncThreadTask();
                }
            }
        }
        return sInstance;
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        // A negative delay is clamped to zero, so the runnable runs as soon as the thread is free.
        mHandler.postDelayed(runnable, Math.max(0, delayMillis));
    }
}
