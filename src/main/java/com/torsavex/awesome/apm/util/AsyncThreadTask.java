/*
 * Runs tasks on a shared background thread pool after a delay. executeDelayed gets the lazily
 * created singleton and posts a wrapper to a Handler bound to the main looper. When the delay
 * elapses, the wrapper hands the task to the pool. The delay is therefore timed by the main
 * thread's message queue, while the task itself runs on a pool thread.
 */
package com.torsavex.awesome.apm.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AsyncThreadTask 提供一个异步线程池，将一些异步耗时操作放到子线程处理
 */
public class AsyncThreadTask {
    private static AsyncThreadTask instance;
    private final int corePoolSize = Runtime.getRuntime().availableProcessors();
    private final int maxPoolSize = corePoolSize + 3;
    private final int retryLimit = 3;
    /**
     * Core and maximum size are both the core count plus 3 (e.g. 8 cores gives 11 threads), so the
     * pool size is fixed. Once 10000 tasks are waiting, a further submission drops the oldest
     * waiting task instead of throwing.
     */
    private ExecutorService executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, retryLimit, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(10000), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        public Thread newThread(Runnable r) {
            Thread tmp = new Thread(r, "AsyncThreadTask #" + threadNumber.getAndIncrement());
            // NORM_PRIORITY + 5 equals 10, the highest Java thread priority.
            tmp.setPriority(Thread.NORM_PRIORITY + 5);
            return tmp;
        }
    };

    private AsyncThreadTask() {
        super();
    }

    public static AsyncThreadTask getInstance() {
        if (instance == null) {
            synchronized (AsyncThreadTask.class) {
                if (instance == null) {
                    instance = new AsyncThreadTask();
                }
            }
        }
        return instance;
    }

    private Handler handler;
    /**
     * Creates the main-looper handler on first use while holding the instance lock, so concurrent
     * first callers share one handler.
     */
    private Handler getHandler() {
        synchronized (this) {
            if (handler == null) {
                handler = new AsyncThreadTask.InternalHandler();
            }
            return handler;
        }
    }

    private static class InternalHandler extends Handler {
        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
    /**
     * 线程池delay执行异步任务，hanlder发送延时任务，handler执行完成之后在线程池中执行异步任务
     * @param runnable
     */

    private void postDelayedExecute(final Runnable runnable, long delayTime) {
        // Only the hand-off to the executor happens on the main thread; the runnable itself never
        // runs there.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                executor.execute(runnable);
            }
        }, delayTime);
    }

    public static void executeDelayed(Runnable runnable, long delayTime) {
        AsyncThreadTask asyncThreadTask = AsyncThreadTask.getInstance();
        asyncThreadTask.postDelayedExecute(runnable, delayTime);
    }
}
