/*
 * Dagger module that supplies MockApi as a singleton, built by Retrofit from the annotated
 * interface using the @Named Retrofit.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class NetMockApiRetrofitModule {
    private NetMockApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final MockApi provideMockApi(@Named Retrofit retrofit) {
        return retrofit.create(MockApi.class);
    }
}
