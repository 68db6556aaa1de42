/*
 * Supplies a singleton ApiJava by letting Retrofit build an implementation of that interface.
 */
package com.torsavex.cylavik.mp.uc;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * ApiJava实例
 *
 */
@dagger.Module
public final class UcApiJavaRetrofitModule {
    @Provides
    @Singleton
    public static final ApiJava provideApiJava(@Named Retrofit retrofit) {
        return retrofit.create(ApiJava.class);
    }
}
