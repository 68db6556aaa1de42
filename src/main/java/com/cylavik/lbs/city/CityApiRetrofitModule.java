/*
 * Dagger module that supplies a singleton Retrofit implementation of Api, built from the Retrofit
 * instance the graph provides.
 */
package com.cylavik.lbs.city;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CityApiRetrofitModule {

    @Provides
    @Singleton
    public static final Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
