/*
 * Fills the api and executor fields of a ShellApiBaseRepository, which this class can assign
 * directly because it shares the repository's package. injectMembers takes one value from each
 * provider per call, api first and then executor. The static setters let a caller assign either
 * field alone. createExecutor in the repository returns the injected executor, so it returns null
 * for a repository that has not been injected.
 */
package com.torsavex.cylavik.app.shell;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Sets the repository's injected fields from the providers.
 */
public final class ShellApiBaseRepository_MembersInjector implements MembersInjector<ShellApiBaseRepository> {
    private final Provider<Api> apiProvider;
    private final Provider<ExecutorService> executorProvider;

    /**
     * Only the providers are stored. No value is requested until injectMembers runs.
     */
    public ShellApiBaseRepository_MembersInjector(Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
        this.apiProvider = apiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(ShellApiBaseRepository instance) {
        // Each call asks the providers again, so the instances received depend on how those
        // providers are scoped.
        injectApi(instance, apiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectApi(ShellApiBaseRepository instance, Api api) {
        instance.api = api;
    }

    public static void injectExecutor(ShellApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
