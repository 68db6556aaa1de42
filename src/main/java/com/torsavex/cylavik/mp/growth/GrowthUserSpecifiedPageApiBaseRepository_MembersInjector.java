/*
 * Injects the two dependencies into a GrowthUserSpecifiedPageApiBaseRepository. Each injectMembers
 * call takes one value from each provider and assigns it through the static helpers.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class GrowthUserSpecifiedPageApiBaseRepository_MembersInjector implements
        MembersInjector<GrowthUserSpecifiedPageApiBaseRepository> {

    private final Provider<UserSpecifiedPageApi> userSpecifiedPageApiProvider;
    private final Provider<ExecutorService> executorServiceProvider;

    public GrowthUserSpecifiedPageApiBaseRepository_MembersInjector(
            Provider<UserSpecifiedPageApi> userSpecifiedPageApiProvider,
            Provider<ExecutorService> executorServiceProvider) {
        this.userSpecifiedPageApiProvider = userSpecifiedPageApiProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    /**
     * Providers are asked again on every call, so whether instances are shared depends on their
     * scope.
     */
    @Override
    public void injectMembers(GrowthUserSpecifiedPageApiBaseRepository instance) {
        injectUserSpecifiedPageApi(instance, userSpecifiedPageApiProvider.get());
        injectExecutorService(instance, executorServiceProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this class must stay in the same
     * package.
     */
    public static void injectUserSpecifiedPageApi(
            GrowthUserSpecifiedPageApiBaseRepository instance,
            UserSpecifiedPageApi userSpecifiedPageApi) {
        instance.userSpecifiedPageApi = userSpecifiedPageApi;
    }

    public static void injectExecutorService(GrowthUserSpecifiedPageApiBaseRepository instance,
                                             ExecutorService executorService) {
        instance.executorService = executorService;
    }
}
