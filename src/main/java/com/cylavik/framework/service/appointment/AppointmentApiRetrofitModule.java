/*
 * Dagger module providing one singleton Api by having the injected Retrofit instance create its
 * implementation.
 */
package com.cylavik.framework.service.appointment;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class AppointmentApiRetrofitModule  {
    @Provides
    @Singleton
    public static final Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
