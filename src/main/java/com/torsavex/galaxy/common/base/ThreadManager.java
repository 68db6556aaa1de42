/*
 * Routes Runnables to one of three targets: a Handler on the main looper, a shared thread pool for
 * work with no ordering, and one lazily started HandlerThread whose queue runs work strictly in
 * posting order. Most public methods are aliases that forward to one of these targets. Every
 * delayed background variant goes to the serial thread, not the pool. removeCallbacks reaches only
 * the two Handlers, so work already handed to the pool cannot be withdrawn through this class.
 */
package com.torsavex.galaxy.common.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Where app work runs: the main thread (post, postDelayed, runOnUiThread), a shared pool for
 * independent background work (execute, runInBackground) and one background thread for work that
 * must run in order or later (runInSerialBackground and the delayed background variants).
 * Delays are milliseconds.
 */
public class ThreadManager {

    /**
     * Bound to the main looper when the class loads, so the class may first be touched from any
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile so that the unlocked first check in serialHandler() sees a fully built Handler
     * published by another thread.
     */
    private static volatile Handler serialHandler;

    /**
     * Core 4, maximum 8. Because the LinkedBlockingQueue is unbounded, extra tasks wait in the
     * queue and the pool does not grow past 4 threads. The threads are daemon, and idle ones, core
     * threads included, end after 30 seconds.
     */
    private static final ExecutorService pool = new ThreadPoolExecutor(
            4, 8, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            newThreadFactory("ThreadManager pool", true));

    static {
        ((ThreadPoolExecutor) pool).allowCoreThreadTimeOut(true);
    }

    /**
     * Protected rather than private so that the utils.concurrent ThreadManager can extend this
     * class; every member here is static.
     */
    protected ThreadManager() {
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Double-checked locking. The second null check, made under the class lock, stops two racing
     * threads from each starting a HandlerThread.
     */
    private static Handler serialHandler() {
        if (serialHandler == null) {
            synchronized (ThreadManager.class) {
                if (serialHandler == null) {
                    HandlerThread thread = new HandlerThread("ThreadManager serial");
                    // getLooper waits for the started thread to prepare its looper. It has no
                    // looper to return before start, so start must come first.
                    thread.start();
                    serialHandler = new Handler(thread.getLooper());
                }
            }
        }
        return serialHandler;
    }

    /**
     * Each factory gets its own counter starting at 1, so names run "name #1", "name #2" in
     * creation order. For example, the pool's third thread is "ThreadManager pool #3".
     */
    public static ThreadFactory newThreadFactory(final String name, final boolean daemon) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name + " #" + count.incrementAndGet());
                thread.setDaemon(daemon);
                return thread;
            }
        };
    }

    /**
     * Non-daemon threads, which keep the JVM alive until they finish.
     */
    public static ThreadFactory newThreadFactory(String name) {
        return newThreadFactory(name, false);
    }

    // ---- main thread ----

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable completes before this call returns. From any other
        // thread it only runs later, when the main looper reaches it.
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Drops only posts that are still pending. The null check on the field keeps this call from
     * creating the serial thread.
     */
    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
        if (serialHandler != null) {
            serialHandler.removeCallbacks(runnable);
        }
    }

    // ---- background ----

    public static void execute(Runnable runnable) {
        // The queue is unbounded, so execute does not turn tasks away for lack of room.
        pool.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        pool.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        pool.execute(runnable);
    }

    public static void runBackground(Runnable runnable) {
        pool.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        pool.execute(runnable);
    }

    /**
     * Runs on the one serial background thread, after everything queued there before.
     */
    public static void runInSerialBackground(Runnable runnable) {
        serialHandler().post(runnable);
    }

    /**
     * Tracking work shares the serial background thread, so events keep their order.
     */
    public static void runOnTrackThread(Runnable runnable) {
        serialHandler().post(runnable);
    }

    /**
     * Runs on the serial thread, not the pool. A slow task here delays everything queued behind it
     * on that thread.
     */
    public static void executeDelayed(Runnable runnable, long delayMillis) {
        serialHandler().postDelayed(runnable, delayMillis);
    }

    public static void runInBackgroundDelayed(Runnable runnable, long delayMillis) {
        serialHandler().postDelayed(runnable, delayMillis);
    }

    public static void runOnBackgroundDelayed(Runnable runnable, long delayMillis) {
        serialHandler().postDelayed(runnable, delayMillis);
    }

    public static void runDelayedInBackground(Runnable runnable, long delayMillis) {
        serialHandler().postDelayed(runnable, delayMillis);
    }

    public static void postDelayedBackground(Runnable runnable, long delayMillis) {
        serialHandler().postDelayed(runnable, delayMillis);
    }

    public static void postDelayedOnWorker(Runnable runnable, long delayMillis) {
        serialHandler().postDelayed(runnable, delayMillis);
    }
}
