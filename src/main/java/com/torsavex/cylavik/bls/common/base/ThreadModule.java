/*
 * Dagger module that provides one app-wide ExecutorService, scoped @Singleton. The pool keeps no
 * core threads and has no practical thread cap. Its SynchronousQueue hands each task to an idle
 * thread or starts a new one, and idle threads exit after 60 seconds.
 */
package com.torsavex.cylavik.bls.common.base;

import com.torsavex.awesome.common.base.ThreadManager;

import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public final class ThreadModule {
    private ThreadModule() {
    }

    @Provides
    @Singleton
    public static ExecutorService provideExecutorService() {
        // Customized thread pool
        // Refer to Executors.newCachedThreadPool
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                                      60L, TimeUnit.SECONDS,
                                      new SynchronousQueue<Runnable>(),
                                      ThreadManager.threadFactory("App Thread Pool", false));
    }
}
