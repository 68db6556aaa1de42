/*
 * Factory that produces an Api from a Retrofit provider by calling
 * CommonApiRetrofitModule.provideApi. Each get asks the provider for Retrofit again and calls the
 * module again, and create is the static way to build the factory.
 */
package com.torsavex.cylavik.bls.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;

    public CommonApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Api get() {
        return provideApi();
    }

    public Api provideApi() {
        // checkNotNull throws with this message if the module ever returns null.
        return Preconditions.checkNotNull(CommonApiRetrofitModule.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
        return new CommonApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
