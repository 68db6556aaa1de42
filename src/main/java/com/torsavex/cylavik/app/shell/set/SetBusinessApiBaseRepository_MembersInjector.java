/*
 * Fills a SetBusinessApiBaseRepository's two injected fields. injectMembers takes one BusinessApi
 * and one ExecutorService from the providers and writes them through the static helpers, which set
 * the fields directly.
 */
package com.torsavex.cylavik.app.shell.set;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SetBusinessApiBaseRepository_MembersInjector implements MembersInjector<SetBusinessApiBaseRepository> {
    private final Provider<BusinessApi> businessApiProvider;
    private final Provider<ExecutorService> executorProvider;

    public SetBusinessApiBaseRepository_MembersInjector(Provider<BusinessApi> businessApiProvider, Provider<ExecutorService> executorProvider){
        this.businessApiProvider = businessApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(SetBusinessApiBaseRepository instance) {
        // The providers are asked again on each injectMembers call, so whether instances are
        // shared depends on their scope; BusinessApi is bound as @Singleton in
        // SetBusinessApiRetrofitModule.
        injectBusinessApi(instance, businessApiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    /**
     * Writes the protected field directly, which works because this class is in the same package.
     */
    public static void injectBusinessApi(SetBusinessApiBaseRepository instance, BusinessApi businessApi) {
        instance.businessApi = businessApi;
    }

    /**
     * executor is package-private, so this direct assignment depends on sharing the package with
     * the repository.
     */
    public static void injectExecutor(SetBusinessApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }

}
