/*
 * Provides the CityApi client as a singleton by asking a qualified Retrofit instance to generate
 * an implementation of the interface.
 */
package com.torsavex.cylavik.bl.customer.city;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
@SuppressWarnings("unused")
public final class CityCityApiRetrofitModule {

    private CityCityApiRetrofitModule() {
    }

    @Singleton
    @Provides
    public static final CityApi provideCityApi(@Named Retrofit retrofit) {
        return retrofit.create(CityApi.class);
    }
}
