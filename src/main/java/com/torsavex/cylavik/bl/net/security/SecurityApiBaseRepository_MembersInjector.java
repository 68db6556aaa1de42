/*
 * Fills the two injected fields of a SecurityApiBaseRepository. injectMembers takes one instance
 * from each provider and assigns it through the static helpers, which can also be called on their
 * own.
 */
package com.torsavex.cylavik.bl.net.security;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SecurityApiBaseRepository_MembersInjector implements MembersInjector<SecurityApiBaseRepository> {
    private final Provider<Api> apiProvider;
    private final Provider<ExecutorService> executorProvider;

    public SecurityApiBaseRepository_MembersInjector(Provider<Api> provider, Provider<ExecutorService> provider2) {
        this.apiProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public void injectMembers(SecurityApiBaseRepository securityApiBaseRepository) {
        // api is set before executor. Each call asks the providers again, so it is their scoping
        // that decides whether instances are shared.
        injectApi(securityApiBaseRepository, this.apiProvider.get());
        injectExecutor(securityApiBaseRepository, this.executorProvider.get());
    }

    public static void injectApi(SecurityApiBaseRepository securityApiBaseRepository, Api api) {
        // Direct field writes, which work because this class sits in the same package as the
        // non-public fields.
        securityApiBaseRepository.api = api;
    }

    public static void injectExecutor(SecurityApiBaseRepository securityApiBaseRepository, ExecutorService executorService) {
        securityApiBaseRepository.executor = executorService;
    }
}
