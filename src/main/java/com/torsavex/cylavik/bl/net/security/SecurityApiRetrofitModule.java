/*
 * Supplies one Api per component by building it from the Retrofit instance qualified "security".
 */
package com.torsavex.cylavik.bl.net.security;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class SecurityApiRetrofitModule {

    private SecurityApiRetrofitModule() {}

    @Provides
    @Singleton
    public static final Api provideApi(@Named("security") Retrofit retrofit) {
        // Retrofit builds an implementation of the Api interface from its declared methods.
        return retrofit.create(Api.class);
    }
}
