/*
 * Dagger module that supplies the search Api as a singleton by having the injected Retrofit create
 * an implementation of the Api interface.
 */
package com.cylavik.search;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class SearchApiRetrofitModule {

    @Singleton
    @Provides
    public static final Api provideSearchApi(@Named Retrofit retrofit) {

        return retrofit.create(Api.class);
    }

}
