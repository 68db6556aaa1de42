/*
 * Dagger members injector for CommunicateIMApiBaseRepository. injectMembers takes one IMApi and
 * one ExecutorService from its providers and writes them into the instance's fields through the
 * static setters.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommunicateIMApiBaseRepository_MembersInjector implements MembersInjector<CommunicateIMApiBaseRepository> {

    private final Provider<IMApi> imApiProvider;

    private final Provider<ExecutorService> executorProvider;

    public CommunicateIMApiBaseRepository_MembersInjector(Provider<IMApi> imApiProvider, Provider<ExecutorService> executorProvider) {
        this.imApiProvider = imApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(CommunicateIMApiBaseRepository instance) {
        // The providers are queried on every call. Whether instances are shared depends on how
        // their bindings are scoped.
        CommunicateIMApiBaseRepository_MembersInjector.injectImApi(instance, imApiProvider.get());
        CommunicateIMApiBaseRepository_MembersInjector.injectExecutor(instance, executorProvider.get());
    }

    public static void injectImApi(CommunicateIMApiBaseRepository instance, IMApi imApi) {
        instance.imApi = imApi;
    }

    public static void injectExecutor(CommunicateIMApiBaseRepository instance, ExecutorService executor) {
        // The executor field is package-private, and this class can write it because it shares the
        // repository's package.
        instance.executor = executor;
    }
}
