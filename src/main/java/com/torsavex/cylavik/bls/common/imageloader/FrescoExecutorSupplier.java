/*
 * Supplies the thread pools the Fresco image pipeline asks for. Local reads and writes share one
 * pool, decoding and background work get pools sized to the CPU, light tasks get a single-thread
 * pool, and scheduling uses one scheduler thread. All are created once in the constructor, and
 * each getter returns the same instance on every call.
 */
package com.torsavex.cylavik.bls.common.imageloader;

import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.PriorityThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FrescoExecutorSupplier implements ExecutorSupplier {

    private final Executor decodeExecutor;
    private final Executor storageExecutor;
    private final Executor backgroundExecutor;
    private final Executor lightweightExecutor;
    private final ScheduledExecutorService scheduledExecutor;

    public FrescoExecutorSupplier() {
        //设置3个耗时操作线程池：本地读写、解码、后台任务
        //设置1个轻量级操作线程池
        int numProcessors = Runtime.getRuntime().availableProcessors();

        // Every pool except storage takes its threads from this maximum-priority factory.
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Thread.MAX_PRIORITY);
        // Disk reads and writes share 10 threads with default priority, since no factory is given.
        storageExecutor = Executors.newFixedThreadPool(10);
        // One thread per available processor, e.g. 8 decode threads on an 8-core device.
        decodeExecutor = Executors.newFixedThreadPool(numProcessors, threadFactory);
        backgroundExecutor = Executors.newFixedThreadPool(numProcessors, threadFactory);
        // A single thread, so light tasks run one at a time in submission order.
        lightweightExecutor = Executors.newFixedThreadPool(1, threadFactory);
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    @Override
    public Executor forLocalStorageRead() {
        return storageExecutor;
    }

    @Override
    public Executor forLocalStorageWrite() {
        return storageExecutor;
    }

    @Override
    public Executor forDecode() {
        return decodeExecutor;
    }

    @Override
    public Executor forBackgroundTasks() {
        return backgroundExecutor;
    }

    @Override
    public Executor forLightweightBackgroundTasks() {
        return lightweightExecutor;
    }

    /**
     * Thumbnails are made on the background pool.
     */
    @Override
    public Executor forThumbnailProducer() {
        return backgroundExecutor;
    }

    @Override
    public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        return scheduledExecutor;
    }
}
