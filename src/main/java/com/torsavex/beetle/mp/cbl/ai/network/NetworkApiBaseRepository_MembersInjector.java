/*
 * Writes the dependencies into a NetworkApiBaseRepository after it is built: injectMembers takes
 * one value from each provider and passes it to the static setters, which dagger code can also
 * call directly.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Sets the repository's injected fields from the providers.
 */
public final class NetworkApiBaseRepository_MembersInjector implements MembersInjector<NetworkApiBaseRepository> {
    private final Provider<Api> apiProvider;
    private final Provider<ExecutorService> executorProvider;

    public NetworkApiBaseRepository_MembersInjector(Provider<Api> apiProvider, Provider<ExecutorService> executorProvider) {
        this.apiProvider = apiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(NetworkApiBaseRepository instance) {
        // Api is set first, then the executor; the executor field has package access, so these
        // setters must stay in the repository's package.
        injectApi(instance, apiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectApi(NetworkApiBaseRepository instance, Api api) {
        instance.api = api;
    }

    public static void injectExecutor(NetworkApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
