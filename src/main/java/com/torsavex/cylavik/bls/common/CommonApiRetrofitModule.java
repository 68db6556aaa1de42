/*
 * Dagger module that builds the Api interface with Retrofit.create, held once per singleton-scoped
 * component.
 */
package com.torsavex.cylavik.bls.common;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CommonApiRetrofitModule {
    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

}
