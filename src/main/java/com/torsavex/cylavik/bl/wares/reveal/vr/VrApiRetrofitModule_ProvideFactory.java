/*
 * Supplies Api by calling VrApiRetrofitModule.provideApi with the Retrofit taken from the
 * provider.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VrApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;

    public VrApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Api get() {
        // Keeps no instance: each get fetches Retrofit and calls the module method again.
        return 
                provideApi();
    }

    public Api provideApi() {
        // A null result throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(
                VrApiRetrofitModule.provideApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the given Retrofit provider in a new factory.
     */
    public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
        return new VrApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
