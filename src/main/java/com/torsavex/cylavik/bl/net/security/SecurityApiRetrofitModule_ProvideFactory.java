/*
 * Turns a Retrofit provider into an Api provider. get fetches Retrofit and calls proxyProvideApi,
 * which runs SecurityApiRetrofitModule.provideApi and rejects a null result.
 */
package com.torsavex.cylavik.bl.net.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecurityApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;

    public SecurityApiRetrofitModule_ProvideFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static SecurityApiRetrofitModule_ProvideFactory create(Provider<Retrofit> provider) {
        return new SecurityApiRetrofitModule_ProvideFactory(provider);
    }

    @Override
    public Api get() {
        // This factory caches nothing, so each get builds a new Api from the current Retrofit.
        return proxyProvideApi(this.retrofitProvider.get());
    }

    public static Api proxyProvideApi(Retrofit retrofit) {
        // A null from provideApi throws NullPointerException with this message.
        return Preconditions.checkNotNull(SecurityApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
