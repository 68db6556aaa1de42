/*
 * Dagger module that binds BusinessApi as a singleton, created from a Retrofit instance qualified
 * with @Named.
 */
package com.torsavex.cylavik.app.shell.set;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class SetBusinessApiRetrofitModule {
    private SetBusinessApiRetrofitModule(){

    }

    @Provides
    @Singleton
    public static final BusinessApi provideBusinessApi(@Named Retrofit retrofit) {
        // Retrofit builds the implementation from the GET and Query annotations declared on
        // BusinessApi.
        return retrofit.create(BusinessApi.class);
    }
}
