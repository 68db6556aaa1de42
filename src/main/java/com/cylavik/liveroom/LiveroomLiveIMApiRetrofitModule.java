package com.cylavik.liveroom;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class LiveroomLiveIMApiRetrofitModule {
    /**
     * Singleton, so the LiveIMApi proxy is created once and shared by every repository.
     */
    @Provides
    @Singleton
    public static final LiveIMApi provideLiveImApi(@Named final Retrofit retrofit) {
        return retrofit.create(LiveIMApi.class);
    }
}
