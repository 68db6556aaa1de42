/*
 * Lazily created process-wide pool that runs submitted Runnables on one ThreadPoolExecutor sized
 * from the CPU count.
 */
package com.cylavik.im.model.local.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */

public class ThreadManager {
    private ExecutorService exec;

    public static ThreadManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public void execute(Runnable runnable) {
        exec.execute(runnable);
    }

    private ThreadManager() {
        if (exec == null) {
            // With an unbounded LinkedBlockingQueue, tasks wait in the queue once all core threads
            // are busy; AbortPolicy throws RejectedExecutionException for any task the executor
            // refuses.
            ThreadPoolExecutor tpe = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            // Lets even core threads end after KEEP_ALIVE, one second, of idleness.
            tpe.allowCoreThreadTimeOut(true);
            exec = tpe;
        }
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * E.g. 4 processors give 5 core and 9 maximum threads.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 1;

    private static class SingletonHolder {
        private static final ThreadManager sInstance = new ThreadManager();
    }
}
