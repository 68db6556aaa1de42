/*
 * Dagger module that creates the Api interface from the named Retrofit instance, scoped as a
 * singleton within its component.
 */
package com.cylavik.buy;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 提供 Retrofit 网络接口实例
 **/
@dagger.Module
public final class BuyApiRetrofitModule {

    @Provides
    @Singleton
    public static final Api provideApi(@Named final Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
