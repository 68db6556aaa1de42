/*
 * Dagger factory for KongApi. get fetches Retrofit from its provider and delegates to the module's
 * static provideKongApi, without caching anything itself.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunicateKongApiRetrofitModule_ProvideFactory
        implements Factory<KongApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CommunicateKongApiRetrofitModule_ProvideFactory(
            Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public KongApi get() {
        return provideKongApi(retrofitProvider.get());
    }

    public static CommunicateKongApiRetrofitModule_ProvideFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new CommunicateKongApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static KongApi provideKongApi(Retrofit retrofit) {
        // Throws with this message if the module method yields null.
        return Preconditions.checkNotNull(CommunicateKongApiRetrofitModule.provideKongApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
