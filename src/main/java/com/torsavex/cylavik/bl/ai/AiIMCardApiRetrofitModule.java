/*
 * Dagger module that supplies IMCardApi once per component scope by having the given Retrofit
 * instance create an implementation of the interface.
 */
package com.torsavex.cylavik.bl.ai;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class AiIMCardApiRetrofitModule {

    private AiIMCardApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final IMCardApi provideIMCardApi(@Named Retrofit retrofit) {
        return retrofit.create(IMCardApi.class);
    }
}
