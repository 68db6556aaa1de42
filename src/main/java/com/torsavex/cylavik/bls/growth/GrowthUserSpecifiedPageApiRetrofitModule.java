/*
 * Dagger module that turns the named Retrofit instance into a singleton UserSpecifiedPageApi
 * client through one static provider method.
 */
package com.torsavex.cylavik.bls.growth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class GrowthUserSpecifiedPageApiRetrofitModule {
    /**
     * The constructor is private because only the static provider is used, so the module never
     * needs an instance.
     */
    private GrowthUserSpecifiedPageApiRetrofitModule() {}

    @Provides
    @Singleton
    public static final com.torsavex.cylavik.bls.growth.UserSpecifiedPageApi provideUserSpecifiedPageApi(@Named Retrofit retrofit) {
        return retrofit.create(UserSpecifiedPageApi.class);
    }
}
