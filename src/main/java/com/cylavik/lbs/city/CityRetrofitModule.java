/*
 * Dagger module that supplies one singleton Api per component, created by Retrofit from the Api
 * interface.
 */
package com.cylavik.lbs.city;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CityRetrofitModule {
    @Singleton
    @Provides
    public static final Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
