/*
 * Dagger module that turns the named Retrofit instance into the singleton Api implementation.
 */
package com.cylavik.collect;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CollectApiRetrofitModule {
  @Provides
  @Singleton
  public static final Api provideApi(@Named Retrofit retrofit) {
    return retrofit.create(Api.class);
  }
}
