/*
 * Dagger module that creates the Api implementation from a named Retrofit instance. The result is
 * kept as a singleton in its component.
 */
package com.cylavik.liveroom.liveNet;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class LiveNetApiRetrofitModule {

    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

}
