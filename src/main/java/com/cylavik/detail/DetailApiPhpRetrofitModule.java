/*
 * Dagger module that supplies ApiPhp by letting the given Retrofit instance build an
 * implementation of the interface, scoped as a singleton within its component.
 */
package com.cylavik.detail;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 声明{@link ApiPhp} 在Retrofit上的访问方式
 */
@dagger.Module
public final class DetailApiPhpRetrofitModule {
    @Provides
    @Singleton
    public static final ApiPhp provideApiPhp(Retrofit retrofit) {
        return retrofit.create(ApiPhp.class);
    }
}
