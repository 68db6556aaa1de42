/*
 * Dagger module that binds Api as a singleton. The Api is a Retrofit proxy created from the
 * Retrofit instance qualified by Api.API_NAME.
 */
package com.torsavex.cylavik.bls.page.ab;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class AbApiRetrofitModule {

    private AbApiRetrofitModule() {
    }

    @Singleton
    @Provides
    public static final Api provideApi(@Named(Api.API_NAME) Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
