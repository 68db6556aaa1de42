/*
 * Dagger module that provides one singleton AttributionApi, made by Retrofit.create from a
 * Retrofit bound with the same bare @Named qualifier. The class cannot be instantiated.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class GrowthAttributionApiRetrofitModule {
    private GrowthAttributionApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final AttributionApi provideAttributionApi(@Named Retrofit retrofit) {
        return retrofit.create(AttributionApi.class);
    }

}
