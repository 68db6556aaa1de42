/*
 * Dagger factory that produces Api instances by passing the provided Retrofit to the module's
 * static provideApi on each get. The factory itself caches nothing, so each get builds a new
 * Retrofit proxy.
 */
package com.cylavik.lbs.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CityApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;

    public CityApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
        return new CityApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    @Override
    public Api get() {
        // If provideApi returns null, a NullPointerException with this message is thrown instead
        // of the null being handed out.
        return Preconditions.checkNotNull(
                CityApiRetrofitModule.provideApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
