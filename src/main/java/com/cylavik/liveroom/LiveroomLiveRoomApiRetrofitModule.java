/*
 * Dagger module that builds the LiveRoomApi implementation with Retrofit.create from a named
 * Retrofit; @Singleton lets a scoped component reuse the first instance.
 */
package com.cylavik.liveroom;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class LiveroomLiveRoomApiRetrofitModule {
    @Provides
    @Singleton
    public static final LiveRoomApi provideLiveRoomApi(@Named final Retrofit retrofit) {
        return retrofit.create(LiveRoomApi.class);
    }
}
