/*
 * Runs tasks on a shared thread pool that is created on first use.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ToolkitExecutorUtil {

    private static ExecutorService executor;

    private ToolkitExecutorUtil() {
    }

    public static void execute(Runnable runnable) {

        if (executor == null) {
            // The pool has one core thread, grows to at most five, and drops idle extra threads
            // after 60 s. The SynchronousQueue holds nothing, so a sixth concurrent task is
            // rejected with RejectedExecutionException.
            executor = new ThreadPoolExecutor(1, 5, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new ThreadPoolExecutor.AbortPolicy());
        }

        executor.execute(runnable);
    }

}
