/*
 * Binds Api as @Singleton, so one instance is kept per component; the @Named Retrofit instance
 * implements the interface.
 */
package com.torsavex.cylavik.app.shell;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class ShellApiRetrofitModule {
    private ShellApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final Api provideApi(@Named Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
