/*
 * A Dagger module that provides a singleton-scoped KongApi, created by Retrofit from the KongApi
 * interface using the @Named Retrofit binding.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class MegliveKongApiRetrofitModule {

    @Provides
    @Singleton
    public static final KongApi provideKongApi(@Named Retrofit retrofit) {
        return retrofit.create(KongApi.class);
    }

}
