/*
 * Supplies Fresco's image pipeline with fixed thread pools created once in the constructor. Disk
 * reads and writes share one pool of 10 threads built with the default thread factory. Decoding
 * and background work each get a pool sized to the processor count, and lightweight tasks get a
 * single thread; all three use one PriorityThreadFactory. The thumbnail and scheduled executor
 * getters return null.
 */
package com.torsavex.cylavik.bls.common.base.imageloader;

import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.PriorityThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FrescoExecutorSupplier implements ExecutorSupplier{

    private final Executor backgroundExecutor;
    private final Executor decodeExecutor;
    private final Executor localStorageExecutor;
    private final Executor lightweightExecutor;

    public FrescoExecutorSupplier() {
        final PriorityThreadFactory local = new PriorityThreadFactory(10);
        // On an 8-core device, for example, the decode pool and the background pool each get 8
        // threads.
        final int numBackground = Runtime.getRuntime().availableProcessors();

        final Executor singleExecutor = Executors.newFixedThreadPool(10);
        localStorageExecutor = singleExecutor;
        decodeExecutor = Executors.newFixedThreadPool(numBackground, local);
        backgroundExecutor = Executors.newFixedThreadPool(numBackground, local);
        final Executor cacheExecutor = Executors.newFixedThreadPool(1, local);
        lightweightExecutor = cacheExecutor;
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
