/*
 * Dagger module that supplies one singleton Api by having the provided Retrofit instance implement
 * that interface.
 */
package com.cylavik.framework.service.appointment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class AppointmentRetrofitModule {
    @Provides
    @Singleton
    public static final Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
