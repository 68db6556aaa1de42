/*
 * Dagger module that provides the app's ExecutorService: no core threads, an unbounded maximum, a
 * 60-second idle timeout and a SynchronousQueue, so a task that finds no idle thread starts a new
 * named thread.
 */
package com.cylavik.framework.core.base;

import com.torsavex.galaxy.common.base.ThreadManager;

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
    public static ExecutorService provideExecutorService(){
        return new ThreadPoolExecutor(
                0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue(), ThreadManager.newThreadFactory("App Thread Pool", false));
    }
}
