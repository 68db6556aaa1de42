/*
 * Dagger module that turns the shared Retrofit instance into the Api service interface.
 */
package com.cylavik.startup;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class StartupApiRetrofitModule {

    @Provides
    @Singleton
    public static final Api provideApi(Retrofit retrofit) {
        // Retrofit builds an implementation of the Api interface from its annotations. The
        // @Singleton scope keeps one instance per component.
        return retrofit.create(Api.class);
    }

}
