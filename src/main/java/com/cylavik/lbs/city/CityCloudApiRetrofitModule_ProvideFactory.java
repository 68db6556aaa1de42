/*
 * Produces a CloudApi by passing the Retrofit from its provider to
 * CityCloudApiRetrofitModule.provideCloudApi. get repeats this on every call and keeps nothing,
 * and Preconditions.checkNotNull throws with the given message if the module returns null. create
 * is a static shortcut for the constructor.
 */
package com.cylavik.lbs.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CityCloudApiRetrofitModule_ProvideFactory implements Factory<CloudApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CityCloudApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CloudApi get() {
        return Preconditions.checkNotNull(
                CityCloudApiRetrofitModule.provideCloudApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CloudApi> create(Provider<Retrofit> retrofitProvider) {
        return new CityCloudApiRetrofitModule_ProvideFactory(retrofitProvider);
    }
}
