/*
 * Dagger members injector for QtsQtsApiBaseRepository. injectMembers takes one value from each
 * provider and writes it straight into the matching field. The static helpers allow either field
 * to be set on an existing instance, which works because the fields are protected or
 * package-private and this class is in the same package.
 */
package com.torsavex.cylavik.bls.push.qts;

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
        injectApi(instance, apiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectApi(QtsQtsApiBaseRepository instance, QtsApi api) {
        instance.api = api;
    }

    public static void injectExecutor(QtsQtsApiBaseRepository instance,
                                      ExecutorService executor) {
        instance.executor = executor;
    }
}
