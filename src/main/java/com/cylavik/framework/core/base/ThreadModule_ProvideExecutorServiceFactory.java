/*
 * Dagger factory for the ThreadModule executor. create always returns the same stateless INSTANCE,
 * and get calls the static provider, rejecting a null result with a message. Each get call builds
 * a new pool unless the caller keeps the result.
 */
package com.cylavik.framework.core.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ThreadModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
    private static final ThreadModule_ProvideExecutorServiceFactory INSTANCE = new ThreadModule_ProvideExecutorServiceFactory();

    @Override
    public ExecutorService get() {
        return provideExecutorService();
    }

    public ExecutorService provideExecutorService() {
        return Preconditions.checkNotNull(ThreadModule.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExecutorService> create() {
        return INSTANCE;
    }
}
