package com.torsavex.galaxy.utils.concurrent;

/**
 * Thread helpers under the names the feature modules use; the main-thread handler and the
 * background executors are those of the common-base ThreadManager.
 */
public class ThreadManager extends com.torsavex.galaxy.common.base.ThreadManager {

    protected ThreadManager() {
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        runInBackground(runnable);
    }

    public static void runOnThreadPool(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnMainThreadWithDelay(Runnable runnable, long delayMillis) {
        postToMainThreadDelayed(runnable, delayMillis);
    }
}
