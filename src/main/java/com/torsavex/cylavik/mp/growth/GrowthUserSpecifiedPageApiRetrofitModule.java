/*
 * Module that turns a Retrofit instance with the @Named qualifier into the UserSpecifiedPageApi
 * the repository injects.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class GrowthUserSpecifiedPageApiRetrofitModule {
    @Provides
    @Singleton
    public static final UserSpecifiedPageApi provideUserSpecifiedPageApi(@Named Retrofit retrofit) {
        return retrofit.create(UserSpecifiedPageApi.class);
    }
}
