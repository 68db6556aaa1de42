/*
 * Dagger module that gives one QtsApi per component, created by a named Retrofit instance.
 */
package com.torsavex.cylavik.mp.push.qts;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class QtsQtsApiRetrofitModule {

    @Singleton
    @Provides
    public static final QtsApi provideQtsApi(@Named Retrofit retrofit) {
        return retrofit.create(QtsApi.class);
    }
}
