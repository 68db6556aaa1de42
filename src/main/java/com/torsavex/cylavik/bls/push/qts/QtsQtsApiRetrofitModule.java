/*
 * Dagger module that provides one QtsApi per component, created by Retrofit from that interface
 * using a @Named-qualified Retrofit instance.
 */
package com.torsavex.cylavik.bls.push.qts;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class QtsQtsApiRetrofitModule {
    private QtsQtsApiRetrofitModule(){};

    @Provides
    @Singleton
    public static final QtsApi provideQtsApi(@Named Retrofit retrofit) {
        return retrofit.create(QtsApi.class);
    }
}
