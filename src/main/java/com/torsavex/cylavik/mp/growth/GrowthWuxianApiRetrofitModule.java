/*
 * Dagger module that supplies WuxianApi as a singleton by having the named Retrofit instance
 * create an implementation of the interface.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class GrowthWuxianApiRetrofitModule {
    @Singleton
    @Provides
    public static final WuxianApi provideWuxianApi(@Named Retrofit retrofit) {
        return retrofit.create(WuxianApi.class);
    }

}
