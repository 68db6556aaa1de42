/*
 * Dagger module that provides a singleton-scoped AttributionApi, created by Retrofit from a named
 * Retrofit instance.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class GrowthAttributionApiRetrofitModule {
    @Provides
    @Singleton
    public static final AttributionApi provideAttributionApi(@Named Retrofit retrofit) {
        return retrofit.create(AttributionApi.class);
    }
}
