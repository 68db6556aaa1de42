/*
 * Runs submitted Runnables on one shared ThreadPoolExecutor, created once when the class is first
 * used and sized from the device's processor count.
 */
package com.torsavex.awesome.vr.concurrent;

import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VrThreadPool {

    private static final int processorCount;
    private static final int maximumPoolSize;
    private static final int corePoolSize;
    private static final ThreadPoolExecutor executor;
    static {
        processorCount = Runtime.getRuntime().availableProcessors();
        // With 4 processors this gives a maximum of 9 threads and a core of 6.
        maximumPoolSize = processorCount * 2 + 1;
        corePoolSize = processorCount + 2;
        // Threads above the core count stop after 5 idle seconds; the queue has no capacity bound,
        // so waiting tasks queue instead of being rejected.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadManager.DefaultThreadFactory());
    }

    public static final void submitTask(Runnable r) {
        // The Future returned by submit is dropped, so an exception thrown by r stays inside it
        // and is not reported here.
        executor.submit(r);
    }
}
