/*
 * Dagger module whose single static provider builds the singleton RtcAPI by letting the injected
 * Retrofit implement that interface.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class RtcRtcAPIRetrofitModule {

    /**
     * The private constructor keeps the class from being instantiated, so Dagger can only use its
     * static provider.
     */
    private RtcRtcAPIRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final RtcAPI provideRtcAPI(@Named Retrofit retrofit) {
        return retrofit.create(RtcAPI.class);
    }
}
