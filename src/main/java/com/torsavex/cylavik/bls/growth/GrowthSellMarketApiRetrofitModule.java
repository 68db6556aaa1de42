/*
 * Dagger module that provides one singleton SellMarketApi, made by Retrofit.create from a Retrofit
 * bound with the same bare @Named qualifier. The class cannot be instantiated.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class GrowthSellMarketApiRetrofitModule {
    private GrowthSellMarketApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final SellMarketApi provideSellMarketApi(@Named Retrofit retrofit) {
        return retrofit.create(SellMarketApi.class);
    }

}
