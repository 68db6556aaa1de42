/*
 * Dagger module that builds the MApi implementation with Retrofit.create from a named Retrofit,
 * scoped @Singleton.
 */
package com.cylavik.liveroom;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class LiveroomMApiRetrofitModule {
    @Provides
    @Singleton
    public static final MApi provideMApi(@Named final Retrofit retrofit) {
        return retrofit.create(MApi.class);
    }
}
