/*
 * Dagger module that creates the GzImLiveApi implementation from a named Retrofit instance. The
 * result is kept as a singleton in its component.
 */
package com.cylavik.liveroom.liveNet;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class LiveNetGzImLiveApiRetrofitModule {

    @Provides
    @Singleton
    public static final GzImLiveApi provideGzImLiveApi(@Named Retrofit retrofit) {
        return retrofit.create(GzImLiveApi.class);
    }

}
