/*
 * Dagger module exposing a singleton IMCardApi, which Retrofit builds from the interface using the
 * @Named Retrofit instance.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CommunicateIMCardApiRetrofitModule {
    private CommunicateIMCardApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final IMCardApi provideImCardApi(@Named Retrofit retrofit) {
        return retrofit.create(IMCardApi.class);
    }
}
