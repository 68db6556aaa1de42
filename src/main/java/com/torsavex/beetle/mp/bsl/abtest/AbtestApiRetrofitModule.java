/*
 * Dagger module that provides one Api per @Singleton component, made by calling create on the
 * @Named Retrofit it is given.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class AbtestApiRetrofitModule {
    private AbtestApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
