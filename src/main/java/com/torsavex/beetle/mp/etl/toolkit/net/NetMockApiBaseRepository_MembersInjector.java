/*
 * Dagger members injector for NetMockApiBaseRepository: injectMembers asks each provider for a
 * value and writes it into the repository, api first, then executor. The static inject methods
 * each set one field and can also be called on their own.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class NetMockApiBaseRepository_MembersInjector implements MembersInjector<NetMockApiBaseRepository> {
    private final Provider<MockApi> mockApiProvider;
    private final Provider<ExecutorService> executorProvider;

    public NetMockApiBaseRepository_MembersInjector(Provider<MockApi> mockApiProvider, Provider<ExecutorService> executorProvider) {
        this.mockApiProvider = mockApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NetMockApiBaseRepository instance) {
        // Each provider is asked once per injection; whether it returns a new or a shared instance
        // depends on its binding.
        injectApi(instance, this.mockApiProvider.get());
        injectExecutor(instance, this.executorProvider.get());
    }

    public static void injectApi(NetMockApiBaseRepository instance, MockApi api) {
        instance.api = api;
    }

    public static void injectExecutor(NetMockApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
