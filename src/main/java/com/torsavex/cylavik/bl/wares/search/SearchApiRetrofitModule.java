/*
 * Dagger module that supplies the Api used by the search repositories, created from the Retrofit
 * instance qualified as "v2".
 */
package com.torsavex.cylavik.bl.wares.search;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 搜索接口
 */

@Module
public final class SearchApiRetrofitModule {

    /**
     * Only the static provider method is used, so the module is never instantiated.
     */
    private SearchApiRetrofitModule() {

    }

    /**
     * Singleton scope means retrofit.create runs once per component, and every repository gets the
     * same Api instance.
     */
    @Provides
    @Singleton
    public static final Api provideApi(@Named("v2") Retrofit retrofit) {
        return retrofit.create(Api.class);
    }
}
