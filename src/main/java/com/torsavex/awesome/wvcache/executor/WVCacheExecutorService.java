/*
 * Runs background tasks on one process-wide fixed thread pool. A lazily created, synchronized
 * singleton gives access to it, and any task the pool rejects is dropped without notice.
 */
package com.torsavex.awesome.wvcache.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * 线程池
 */
public class WVCacheExecutorService {
    private static WVCacheExecutorService                 instance;
    /**
     * The pool is sized to the processor count plus two, so a 4-core device gets 6 threads. It is
     * static, so it exists before getInstance is first called.
     */
    private static final Executor executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 2); //创建线程池


    private WVCacheExecutorService() {
    }

    public static synchronized WVCacheExecutorService getInstance() {
        if (instance == null) {
            instance = new WVCacheExecutorService();
        }
        return instance;
    }

    /**
     * 提交任务到线程池
     *
     * @param runnable 执行任务
     */
    public void execute(Runnable runnable) {
        if (executor != null) {
            try {
                executor.execute(runnable);
            } catch (RejectedExecutionException e) {
                // 线程池拒绝时忽略该任务
            }
        }
    }
}
