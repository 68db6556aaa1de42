/*
 * Dagger module that binds Api as a singleton, built with Retrofit.create from the named Retrofit.
 */
package com.cylavik.home;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class  HomeApiRetrofitModule {
    @Provides
    @Singleton
    public static final Api provideApi(@Named final Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
