/*
 * At class load, builds a cached thread pool whose threads run each task at lowered priority, and
 * a Handler bound to the main looper. createThreadFactory is the public piece: its threads go
 * through newThread and runWithLowPriority before running the task.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HandlerUtil {
    private static final ExecutorService nativeThreadPool;
    private static final Handler mainHandler;

    public HandlerUtil() {
    }

    private static void runWithLowPriority(Runnable r) {
        try {
            // 10 is Android's THREAD_PRIORITY_BACKGROUND value; any failure is ignored so the task
            // still runs.
            Process.setThreadPriority(10);
        } catch (Throwable ignored) {
            ;
        }

        r.run();
    }

    private static Thread newThread(String name, boolean daemon, Runnable r) {
        // The priority is set from inside the new thread because setThreadPriority(int) changes
        // the calling thread.
        Thread result = new Thread(() -> {
            runWithLowPriority(r);
        }, name);
        result.setDaemon(daemon);
        return result;
    }

    public static final ThreadFactory createThreadFactory(String name, boolean daemon) {
        return (r) -> {
            return newThread(name, daemon, r);
        };
    }

    static {
        // Core size 0, a maximum of Integer.MAX_VALUE and a SynchronousQueue mean each task goes
        // straight to an idle thread or a new one, with no queueing; idle threads end after 60 s,
        // so the pool can shrink to zero.
        nativeThreadPool = new ThreadPoolExecutor(0, 2147483647, 60L, TimeUnit.SECONDS, new SynchronousQueue(), createThreadFactory("Native Thread Pool", false));
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
