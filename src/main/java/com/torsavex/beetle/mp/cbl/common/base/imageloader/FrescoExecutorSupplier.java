/*
 * Supplies the thread pools that Fresco's image pipeline uses, sized when the object is built.
 * Local storage reads and writes share one pool. Decoding and background work each get a pool with
 * one thread per available processor, and lightweight tasks run on a single thread.
 */
package com.torsavex.beetle.mp.cbl.common.base.imageloader;

import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.PriorityThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FrescoExecutorSupplier implements ExecutorSupplier {
    private final Executor localStorageExecutor;
    private final Executor decodeExecutor;
    private final Executor backgroundExecutor;
    private final Executor lightweightExecutor;

    public FrescoExecutorSupplier() {
        // The decode, background and lightweight pools use this factory, created with the value
        // 10.
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(10);
        int numBackgroundThreads = Runtime.getRuntime().availableProcessors();

        // Ten fixed threads with the default factory serve both storage reads and writes. On an
        // eight-processor device the supplier can hold up to 10 + 8 + 8 + 1 = 27 threads, and each
        // new instance creates a fresh set of pools.
        localStorageExecutor = Executors.newFixedThreadPool(10);
        decodeExecutor = Executors.newFixedThreadPool(numBackgroundThreads, priorityThreadFactory);
        backgroundExecutor = Executors.newFixedThreadPool(numBackgroundThreads, priorityThreadFactory);
        // With one thread, lightweight tasks run one at a time in submission order.
        lightweightExecutor = Executors.newFixedThreadPool(1, priorityThreadFactory);
    }

    @Override
    public Executor forBackgroundTasks() {
        return backgroundExecutor;
    }

    @Override
    public Executor forDecode() {
        return decodeExecutor;
    }

    @Override
    public Executor forLightweightBackgroundTasks() {
        return lightweightExecutor;
    }

    @Override
    public Executor forLocalStorageRead() {
        return localStorageExecutor;
    }

    @Override
    public Executor forLocalStorageWrite() {
        return localStorageExecutor;
    }

    @Override
    public Executor forThumbnailProducer() {
        return null;
    }

    @Override
    public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        return null;
    }
}
