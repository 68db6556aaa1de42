/*
 * Supplies a singleton ApiCloud by letting Retrofit build an implementation of that interface.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * ApiCloud实例
 *
 */
@dagger.Module
public final class UcApiCloudRetrofitModule {
    @Provides
    @Singleton
    public static final ApiCloud provideApiCloud(@Named Retrofit retrofit) {
        return retrofit.create(ApiCloud.class);
    }
}
