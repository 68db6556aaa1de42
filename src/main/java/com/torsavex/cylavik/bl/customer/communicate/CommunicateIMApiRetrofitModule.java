/*
 * Dagger module that provides a singleton IMApi, created by Retrofit from the IMApi interface
 * using the @Named Retrofit binding.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CommunicateIMApiRetrofitModule {
    private CommunicateIMApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final IMApi provideImApi(@Named Retrofit retrofit) {
        return retrofit.create(IMApi.class);
    }
}
