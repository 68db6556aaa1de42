/*
 * Runs tasks in the background on one shared thread pool. The pool's size comes from the number of
 * processors, and tasks go in through execute.
 */
package com.cylavik.im.image.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and at most 9.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = cpuCount * 2 + 1;

    private ExecutorService executor;

    private ThreadUtils() {
        if (executor == null) {
            // The queue has no bound, so tasks beyond the busy core threads wait in it.
            ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                    corePoolSize,
                    maxPoolSize,
                    1L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy()
            );
            // Idle threads, core ones included, stop after one second, so an idle pool can shrink
            // to no threads.
            poolExecutor.allowCoreThreadTimeOut(true);
            executor = poolExecutor;
        }
    }

    // 获取单例
    public static ThreadUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    // 单例的内部类
    private static class SingletonHolder {
        private static final ThreadUtils instance = new ThreadUtils();
    }
}
