/*
 * Gives the app three places to run Runnables: a fixed-size thread pool for async work, one shared
 * HandlerThread for light background work, and the main thread through a Handler on the main
 * Looper. All state is static and built once when the class loads, so callers need no setup. Every
 * main-thread method goes through the same Handler, so post and postToMainThread queue work the
 * same way.
 */
package com.torsavex.awesome.utils.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadManager {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * The pool is fixed at twice the core count plus one, so 4 cores give 9 threads. Because core
     * and max sizes are equal, extra tasks wait in the 64-slot queue, and once that queue is full
     * execute throws RejectedExecutionException.
     */
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 用于执行异步任务
    private static final Executor threadPool = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, 1,
            TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(64), new DefaultThreadFactory());

    // 用于执行轻量级任务
    private static final HandlerThread backgroundThread = new HandlerThread("background thread");
    private static final Handler backgroundHandler;

    static {
        ((ThreadPoolExecutor) threadPool).allowCoreThreadTimeOut(true);
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not running. Once started, getLooper waits until the looper exists.
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    public static final void execute(Runnable r) {
        threadPool.execute(r);
    }

    public static final void postToMainThread(Runnable r) {
        mainHandler.post(r);
    }

    public static final void postToMainThreadDelayed(Runnable r, long delayInSecondes) {
        // The delay is handed to Handler.postDelayed, which counts it in milliseconds.
        mainHandler.postDelayed(r, delayInSecondes);
    }

    public static final void postToBackgroundThread(Runnable r) {
        backgroundHandler.post(r);
    }

    public static final void postToBackgroundThreadDelayed(Runnable r, long delayInSecondes) {
        backgroundHandler.postDelayed(r, delayInSecondes);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static class DefaultThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "thread-pool-" + threadNumber.getAndIncrement()) {
                @Override
                public void run() {
                    // This runs on the new thread itself, so each pool thread lowers its own
                    // priority before its task starts.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    super.run();
                }
            };
        }
    }

}
