/*
 * Dagger members injector that sets the repository's two injected fields. injectMembers calls get
 * on each provider at each injection, API first and then executor, and the static methods let
 * callers set either field directly.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GrowthUserSpecifiedPageApiBaseRepository_MembersInjector implements MembersInjector<GrowthUserSpecifiedPageApiBaseRepository> {
    private final Provider<UserSpecifiedPageApi> userSpecifiedPageApiProvider;
    private final Provider<ExecutorService> executorServiceProvider;

    /**
     * Only keeps the providers; nothing is resolved until injectMembers runs.
     */
    public GrowthUserSpecifiedPageApiBaseRepository_MembersInjector(Provider<UserSpecifiedPageApi> userSpecifiedPageApiProvider, Provider<ExecutorService> executorServiceProvider) {
        this.userSpecifiedPageApiProvider = userSpecifiedPageApiProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public void injectMembers(GrowthUserSpecifiedPageApiBaseRepository instance) {
        injectUserSpecifiedPageApi(instance, this.userSpecifiedPageApiProvider.get());
        injectExecutorService(instance, this.executorServiceProvider.get());
    }

    public static void injectUserSpecifiedPageApi(GrowthUserSpecifiedPageApiBaseRepository instance, UserSpecifiedPageApi userSpecifiedPageApi) {
        instance.userSpecifiedPageApi = userSpecifiedPageApi;
    }

    public static void injectExecutorService(GrowthUserSpecifiedPageApiBaseRepository instance, ExecutorService executorService) {
        instance.executorService = executorService;
    }
}
