/*
 * Dagger factory for ThreadModule's executor. It holds no state, so create always returns the
 * shared INSTANCE, while each get calls the module method again and builds a new pool.
 * Preconditions.checkNotNull throws with the given message if the module returns null.
 */
package com.torsavex.cylavik.bls.common.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ThreadModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
    private static final ThreadModule_ProvideExecutorServiceFactory INSTANCE = new ThreadModule_ProvideExecutorServiceFactory();

    public static ThreadModule_ProvideExecutorServiceFactory create() {
        return INSTANCE;
    }

    public static ExecutorService provideExecutorServiceChecked() {
        return Preconditions.checkNotNull(ThreadModule.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExecutorService get() {
        return provideExecutorServiceChecked();
    }
}
