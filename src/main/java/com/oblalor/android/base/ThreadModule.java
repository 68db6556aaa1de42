/*
 * Dagger module that supplies the app's shared ExecutorService, built as a thread pool that grows
 * on demand.
 */
package com.oblalor.android.base;

import common.base.ThreadManager;

import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public final class ThreadModule {
    @Provides
    @Singleton
    public static ExecutorService provideExecutorService() {
        // Zero core threads, no thread limit and a SynchronousQueue hand-off: each task goes to an
        // idle thread or a new one, and idle threads end after 60 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                ThreadManager.newThreadFactory("App Thread Pool", false));
    }
}
