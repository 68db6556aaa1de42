/*
 * Dagger module that binds the banner Api, built once per scoped component from the named Retrofit
 * via Retrofit.create.
 */
package com.cylavik.framework.service.banner;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class BannerApiRetrofitModule {
    @Provides
    @Singleton
    public static final Api provideBannerApi(@Named Retrofit retrofit){
        return retrofit.create(Api.class);
    }
}
