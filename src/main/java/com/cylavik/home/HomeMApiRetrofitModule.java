/*
 * Dagger module that binds MApi as a singleton, built by Retrofit from the @Named Retrofit
 * instance; the class itself cannot be instantiated.
 */
package com.cylavik.home;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class HomeMApiRetrofitModule {

    private HomeMApiRetrofitModule() {
    }

    @Provides
    @Singleton
    public static final MApi provideMApi(@Named Retrofit retrofit) {
        return retrofit.create(MApi.class);
    }

}
