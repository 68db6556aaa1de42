/*
 * Dagger factory that hands out ExecutorService instances by calling ThreadModule's static
 * provider method and rejecting a null result.
 */
package com.oblalor.android.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ThreadModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
	/**
	 * The factory keeps no state, so one shared instance serves every create() call.
	 */
	private static final ThreadModule_ProvideExecutorServiceFactory instance = new ThreadModule_ProvideExecutorServiceFactory();

	@Override
	public ExecutorService get() {
		// Each get() runs ThreadModule.provideExecutorService again, so each call builds a new
		// pool.
		return provideExecutorService();
	}

	public ExecutorService provideExecutorService() {
		// A null result from the module throws a NullPointerException carrying this message.
		return Preconditions.checkNotNull(ThreadModule.provideExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ExecutorService> create() {
		return instance;
	}
}
