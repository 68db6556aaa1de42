/*
 * Dagger module that supplies ApiJava, scoped as a singleton, by having the injected Retrofit
 * build an implementation of that interface.
 */
package com.cylavik.detail;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class DetailApiJavaRetrofitModule {
    @Provides
    @Singleton
    public static final ApiJava provideApiJava(@Named Retrofit retrofit) {
        return retrofit.create(ApiJava.class);
    }
}
