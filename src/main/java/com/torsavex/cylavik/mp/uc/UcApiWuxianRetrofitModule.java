/*
 * Supplies a singleton ApiWuxian by letting Retrofit build an implementation of that interface.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * ApiWuxian实例
 *
 */
@dagger.Module
public final class UcApiWuxianRetrofitModule {
    @Provides
    @Singleton
    public static final ApiWuxian provideApiWuxian(@Named Retrofit retrofit) {
        return retrofit.create(ApiWuxian.class);
    }
}
