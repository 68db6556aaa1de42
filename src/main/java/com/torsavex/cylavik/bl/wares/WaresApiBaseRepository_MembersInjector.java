/*
 * Fills the two injected fields of a WaresApiBaseRepository from their providers.
 */
package com.torsavex.cylavik.bl.wares;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class WaresApiBaseRepository_MembersInjector implements MembersInjector<WaresApiBaseRepository> {
    /**
     * Supplies the Api; queried once per injectMembers call.
     */
    private final Provider<Api> apiProvider;
    private final Provider<ExecutorService> executorProvider;

    public WaresApiBaseRepository_MembersInjector(Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
        this.apiProvider = apiProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Assigns the field directly, which is possible because this class sits in the repository's
     * package.
     */
    public static void injectApi(WaresApiBaseRepository instance, Api api) {
        instance.api = api;
    }

    public static void injectExecutor(WaresApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }

    @Override
    public void injectMembers(WaresApiBaseRepository instance) {
        injectApi(instance, apiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }
}
