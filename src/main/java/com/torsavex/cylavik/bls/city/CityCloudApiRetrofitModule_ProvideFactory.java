/*
 * Produces a CloudApi on demand: get pulls a Retrofit from its provider and passes it to the
 * module's static method through provideCloudApi, which also rejects a null result.
 */
package com.torsavex.cylavik.bls.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CityCloudApiRetrofitModule_ProvideFactory implements Factory<CloudApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CityCloudApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CityCloudApiRetrofitModule_ProvideFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new CityCloudApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static CloudApi provideCloudApi(Retrofit retrofit) {
        // Throws with this message if the module returns null, so callers of this factory never
        // receive a null CloudApi.
        return Preconditions.checkNotNull(CityCloudApiRetrofitModule.provideCloudApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CloudApi get() {
        return provideCloudApi(retrofitProvider.get());
    }
}
