/*
 * Fills the two injected fields of QtsQtsApiBaseRepository. injectMembers takes one value from
 * each provider and assigns it. The static methods let a single field be set directly, which works
 * because the executor field is package-private.
 */
package com.torsavex.cylavik.mp.push.qts;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class QtsQtsApiBaseRepository_MembersInjector implements MembersInjector<QtsQtsApiBaseRepository> {
    private final Provider<QtsApi> apiProvider;
    private final Provider<ExecutorService> executorProvider;

    public QtsQtsApiBaseRepository_MembersInjector(Provider<QtsApi> apiProvider,
            Provider<ExecutorService> executorProvider) {
        this.apiProvider = apiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(QtsQtsApiBaseRepository instance) {
        // Takes a new value from each provider on every call, and assigns api first, then
        // executor.
        injectApi(instance, apiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectApi(QtsQtsApiBaseRepository instance, QtsApi api) {
        instance.api = api;
    }

    public static void injectExecutor(QtsQtsApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
