/*
 * Fills the api and executor fields of a CommonApiBaseRepository from two Providers. injectMembers
 * asks each provider for a value when it runs and writes api first, then executor. The static
 * helpers each write one field and can be used without an injector instance.
 */
package com.torsavex.cylavik.bls.common;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommonApiBaseRepository_MembersInjector implements MembersInjector<CommonApiBaseRepository> {
    private Provider<Api> apiProvider;

    private Provider<ExecutorService> executorProvider;

    public CommonApiBaseRepository_MembersInjector(Provider<Api> apiProvider,
            Provider<ExecutorService> executorProvider) {
        this.apiProvider = apiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(CommonApiBaseRepository instance) {
        injectApi(instance, apiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectApi(CommonApiBaseRepository instance, Api api) {
        instance.api = api;
    }

    /**
     * This works only because executor has package access, so this class must stay in the same
     * package as the repository.
     */
    public static void injectExecutor(CommonApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
