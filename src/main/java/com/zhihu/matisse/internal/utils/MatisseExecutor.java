/*
 * Runs tasks on one shared cached thread pool behind a lazily created singleton. The pool itself
 * is created on the first execute call, and any exception thrown while submitting is caught and
 * passed to MatisseLog instead of reaching the caller.
 */
package com.zhihu.matisse.internal.utils;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MatisseExecutor {

    private ExecutorService pool;

    public static MatisseExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the instance is
     * created lazily and once.
     */
    private static final class InstanceHolder {
        private static final MatisseExecutor INSTANCE = new MatisseExecutor();
    }

    private MatisseExecutor() {}

    private void initPool() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
    }

    public void execute(@NonNull Runnable runnable) {
        initPool();
        try {
            pool.execute(runnable);
        } catch (Exception e) {
            MatisseLog.log("runnable stop running unexpected. " + e.getMessage());
        }
    }
}
