/*
 * Dagger module that builds the Api from a Retrofit instance.
 */
package com.torsavex.cylavik.bl.wares;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class WaresApiRetrofitModule {

    private WaresApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
