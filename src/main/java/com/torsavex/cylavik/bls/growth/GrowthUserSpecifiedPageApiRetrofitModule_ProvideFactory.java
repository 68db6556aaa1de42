/*
 * Dagger factory that supplies UserSpecifiedPageApi. Each get() pulls a Retrofit from the provider
 * and passes it to the module's static provider method, which creates the client. A null result is
 * rejected rather than handed on.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory implements Factory<UserSpecifiedPageApi> {
    private final Provider<Retrofit> retrofitProvider;

    public GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider2) {
        this.retrofitProvider = retrofitProvider2;
    }

    @Override
    public UserSpecifiedPageApi get() {
        // Asks the provider for a Retrofit on every call and builds a fresh client from it.
        return proxyProvideUserSpecifiedPageApi(this.retrofitProvider.get());
    }

    public static GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider2) {
        return new GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory(retrofitProvider2);
    }

    public static UserSpecifiedPageApi proxyProvideUserSpecifiedPageApi(Retrofit retrofit) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(GrowthUserSpecifiedPageApiRetrofitModule.provideUserSpecifiedPageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
