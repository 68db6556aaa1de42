/*
 * Dagger module providing ApiCloud, scoped as a singleton and created by Retrofit from the @Named
 * Retrofit instance; the private constructor leaves only the static provider.
 */
package com.torsavex.cylavik.bls.uc;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class UcApiCloudRetrofitModule {

    private UcApiCloudRetrofitModule() {

    }

    @Provides
    @Singleton
    public static final ApiCloud provideApiCloud(@Named Retrofit retrofit) {
        return retrofit.create(ApiCloud.class);
    }
}
