/*
 * Provides one Api per singleton scope, built by Retrofit.create from the @Named Retrofit and
 * Api.class.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class VrApiRetrofitModule {
    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
