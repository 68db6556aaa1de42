/*
 * Fills the two injected fields of a CityCloudApiBaseRepository. injectMembers pulls one value
 * from each Provider and writes it straight into the field through the static setters, which can
 * reach the package-private executor field because they share the package.
 */
package com.torsavex.cylavik.bls.city;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CityCloudApiBaseRepository_MembersInjector implements MembersInjector<CityCloudApiBaseRepository> {
    private final Provider<CloudApi> cloudApiProvider;

    private final Provider<ExecutorService> executorProvider;

    public CityCloudApiBaseRepository_MembersInjector(Provider<CloudApi> cloudApiProvider,
            Provider<ExecutorService> executorProvider) {
        this.cloudApiProvider = cloudApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(CityCloudApiBaseRepository instance) {
        injectCloudApi(instance, cloudApiProvider.get());
        // createExecutor returns whatever is set here, so injection has to happen before the
        // repository executes a request.
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectCloudApi(CityCloudApiBaseRepository instance, CloudApi cloudApi) {
        instance.cloudApi = cloudApi;
    }

    public static void injectExecutor(CityCloudApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
