/*
 * Runs background work on one shared pool of three threads behind a lazily created singleton;
 * every instance hands tasks to the same static executor, so tasks beyond three wait in the pool's
 * queue.
 */
package com.torsavex.awesome.rncache.executor;

import android.util.Log;

import com.torsavex.awesome.rncache.utils.WvCacheLog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class WVCacheExecutorService {

    private static final Executor executor = Executors.newFixedThreadPool(3);

    private static WVCacheExecutorService instance;

    private WVCacheExecutorService() {
    }

    public synchronized static WVCacheExecutorService getInstance() {
        if (instance == null) {
            instance = new WVCacheExecutorService();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (executor != null) {
            try {
                executor.execute(runnable);
            } catch (RejectedExecutionException e) {
                // A rejected task is logged and dropped, not retried.
                WvCacheLog.error("WVCacheExecutorService execute %s", Log.getStackTraceString(e));
            }
        }
    }

}
