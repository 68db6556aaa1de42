/*
 * Gives process-wide access, through getInstance, to one fixed pool of worker threads and one
 * Handler on the main looper. submit and execute run work in the background; post and postDelayed
 * queue it on the UI thread.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.os.Handler;
import android.os.Looper;

import com.torsavex.awesome.common.base.Singleton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPoolManager {
    private static final Singleton<ThreadPoolManager> INSTANCE = new Singleton<ThreadPoolManager>() {
        @Override
        protected ThreadPoolManager create() {
            return new ThreadPoolManager();
        }
    };

    private ExecutorService executor;
    private Handler mainHandler;

    private ThreadPoolManager() {
        // Twice the CPU count, so 4 cores give 8 threads; further tasks wait in the pool's
        // unbounded queue, and the pool is never shut down here.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE.get();
    }

    public java.util.concurrent.Future<?> submit(Runnable runnable) {
        // The returned Future rethrows a task's exception from get, wrapped in ExecutionException,
        // while execute lets it reach the worker thread's uncaught-exception handler.
        return executor.submit(runnable);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // The runnable runs on the main thread once the delay has passed.
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
