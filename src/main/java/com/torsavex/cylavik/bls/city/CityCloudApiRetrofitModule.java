/*
 * Supplies a single CloudApi per component scope by letting the given Retrofit instance build an
 * implementation of the interface.
 */
package com.torsavex.cylavik.bls.city;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CityCloudApiRetrofitModule {
    private CityCloudApiRetrofitModule(){

    }

    @Provides
    @Singleton
    public static final CloudApi provideCloudApi(@Named Retrofit retrofit) {
        return retrofit.create(CloudApi.class);
    }
}
