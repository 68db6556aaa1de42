package com.torsavex.cylavik.bl.customer.communicate;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Dagger members injector for CommunicateKongApiBaseRepository. injectMembers takes a KongApi and
 * an ExecutorService from its providers and stores each in the matching field.
 */
public final class CommunicateKongApiBaseRepository_MembersInjector implements MembersInjector<CommunicateKongApiBaseRepository> {

    private final Provider<KongApi> kongApiProvider;

    private final Provider<ExecutorService> executorProvider;

    public CommunicateKongApiBaseRepository_MembersInjector(Provider<KongApi> kongApiProvider, Provider<ExecutorService> executorProvider) {
        this.kongApiProvider = kongApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(CommunicateKongApiBaseRepository instance) {
        // Providers are asked anew on each injection; whether values are shared is decided by
        // their scope.
        CommunicateKongApiBaseRepository_MembersInjector.injectKongApi(instance, kongApiProvider.get());
        CommunicateKongApiBaseRepository_MembersInjector.injectExecutor(instance, executorProvider.get());
    }

    public static void injectKongApi(CommunicateKongApiBaseRepository instance, KongApi kongApi) {
        instance.kongApi = kongApi;
    }

    public static void injectExecutor(CommunicateKongApiBaseRepository instance, ExecutorService executor) {
        // Writes the package-private executor field directly, which is possible because both
        // classes share a package.
        instance.executor = executor;
    }
}
