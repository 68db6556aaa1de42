/*
 * Supplies Api as a singleton, created by Retrofit's create from an injected Retrofit instance.
 */
package com.cylavik.h5;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class H5ApiRetrofitModule {

    private H5ApiRetrofitModule() {
    }

    @Singleton
    @Provides
    public static Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
