package com.torsavex.cylavik.bl.customer.communicate;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Dagger members injector for CommunicateIMCardApiBaseRepository. injectMembers fetches an
 * IMCardApi and an ExecutorService from its two providers and assigns them to the instance's
 * fields.
 */
public final class CommunicateIMCardApiBaseRepository_MembersInjector implements MembersInjector<CommunicateIMCardApiBaseRepository> {

    private final Provider<IMCardApi> imCardApiProvider;

    private final Provider<ExecutorService> executorProvider;

    public CommunicateIMCardApiBaseRepository_MembersInjector(Provider<IMCardApi> imCardApiProvider, Provider<ExecutorService> executorProvider) {
        this.imCardApiProvider = imCardApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(CommunicateIMCardApiBaseRepository instance) {
        // Each injection fetches fresh values from the providers; sharing depends on binding
        // scope.
        CommunicateIMCardApiBaseRepository_MembersInjector.injectImCardApi(instance, imCardApiProvider.get());
        CommunicateIMCardApiBaseRepository_MembersInjector.injectExecutor(instance, executorProvider.get());
    }

    public static void injectImCardApi(CommunicateIMCardApiBaseRepository instance, IMCardApi imCardApi) {
        instance.imCardApi = imCardApi;
    }

    public static void injectExecutor(CommunicateIMCardApiBaseRepository instance, ExecutorService executor) {
        // Direct assignment to the package-private executor works because this class is in the
        // same package.
        instance.executor = executor;
    }
}
