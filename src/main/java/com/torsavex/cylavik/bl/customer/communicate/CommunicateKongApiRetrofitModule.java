/*
 * Dagger module supplying a singleton KongApi, which Retrofit creates from the interface using the
 * @Named Retrofit binding.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CommunicateKongApiRetrofitModule {
    private CommunicateKongApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final KongApi provideKongApi(@Named Retrofit retrofit) {
        return retrofit.create(KongApi.class);
    }
}
