/*
 * Builds Api for dagger: get pulls a Retrofit from the provider and hands it to proxyProvideApi,
 * which calls the module's provideApi and throws a NullPointerException if that returns null.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory that builds Api through the Retrofit module.
 */
public final class NetworkApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Nothing is cached here, so each get calls the module again; single-instance reuse has to
     * come from the component's scope.
     */
    public static NetworkApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static Api proxyProvideApi(Retrofit retrofit) {
        return Preconditions.checkNotNull(NetworkApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Api get() {
        return proxyProvideApi(retrofitProvider.get());
    }
}
