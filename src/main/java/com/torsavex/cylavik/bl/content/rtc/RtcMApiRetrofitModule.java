/*
 * Dagger module providing one MApi per component scope, created by Retrofit from a @Named Retrofit
 * instance. The module cannot be instantiated.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class RtcMApiRetrofitModule {

    private RtcMApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final MApi provideMApi(@Named Retrofit retrofit) {
        return retrofit.create(MApi.class);
    }
}
