/*
 * Provides the single Api instance by having the named Retrofit create it; the private constructor
 * keeps the module static-only.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class NetworkApiRetrofitModule {
    private NetworkApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
