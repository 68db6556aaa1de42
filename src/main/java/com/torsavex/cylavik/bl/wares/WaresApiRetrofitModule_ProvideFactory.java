/*
 * Dagger factory that produces the Api from a Retrofit provider.
 */
package com.torsavex.cylavik.bl.wares;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WaresApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Keeps the provider, not a Retrofit, so each get call asks for the current one.
     */
    public WaresApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
    public static WaresApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new WaresApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
    public static Api checkedProvideApi(Retrofit retrofit) {
        return Preconditions.checkNotNull(WaresApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
    @Override
    public Api get() {
        return checkedProvideApi(retrofitProvider.get());
    }
}
