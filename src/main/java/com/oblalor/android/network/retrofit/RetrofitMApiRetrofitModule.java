/*
 * Builds the MApi implementation from an injected Retrofit using Retrofit.create. @Singleton keeps
 * one MApi for each component instance.
 */
package com.oblalor.android.network.retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class RetrofitMApiRetrofitModule {
    @Provides
    @Singleton
    public static final MApi provideMApi(@Named Retrofit retrofit) {
        return retrofit.create(MApi.class);
    }
}
