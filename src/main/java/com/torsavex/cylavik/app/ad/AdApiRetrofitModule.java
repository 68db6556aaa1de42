/*
 * Dagger module that supplies the ad Api as a singleton by having the @Named Retrofit create an
 * implementation of the Api interface.
 */
package com.torsavex.cylavik.app.ad;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class AdApiRetrofitModule {

    private AdApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
