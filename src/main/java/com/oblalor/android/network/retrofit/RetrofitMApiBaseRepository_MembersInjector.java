/*
 * Fills the two injected fields of a RetrofitMApiBaseRepository from the pair of Providers given
 * at construction. injectMembers asks each provider for a value on every call. The static setters
 * let a caller assign a value directly, without going through a provider.
 */
package com.oblalor.android.network.retrofit;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class RetrofitMApiBaseRepository_MembersInjector implements MembersInjector<RetrofitMApiBaseRepository> {
    private Provider<MApi> mApiProvider;
    private Provider<ExecutorService> executorServiceProvider;

    public RetrofitMApiBaseRepository_MembersInjector(Provider<MApi> mApiProvider,
            Provider<ExecutorService> executorServiceProvider) {
        this.mApiProvider = mApiProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    public static MembersInjector<RetrofitMApiBaseRepository> create(Provider<MApi> mApiProvider,
            Provider<ExecutorService> executorServiceProvider) {
        return new RetrofitMApiBaseRepository_MembersInjector(mApiProvider, executorServiceProvider);
    }

    @Override
    public void injectMembers(RetrofitMApiBaseRepository instance) {
        setMApi(instance, mApiProvider.get());
        // mApi is set first, then executorService. The two are separate field writes, so neither
        // depends on the other.
        setExecutorService(instance, executorServiceProvider.get());
    }

    public static void setMApi(RetrofitMApiBaseRepository instance, MApi mApi) {
        instance.mApi = mApi;
    }

    public static void setExecutorService(RetrofitMApiBaseRepository instance, ExecutorService executorService) {
        // This writes the package-private field directly, so this class must stay in the
        // repository's package.
        instance.executorService = executorService;
    }

}
