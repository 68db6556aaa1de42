/*
 * A Dagger module that supplies one MApi per singleton scope, which Retrofit creates from the MApi
 * interface using a @Named Retrofit instance.
 */
package com.torsavex.cylavik.bls.common;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CommonMApiRetrofitModule {
  private CommonMApiRetrofitModule() {}

  @Provides
  @Singleton
  public static final MApi provideMApi(@Named Retrofit retrofit) {
      return retrofit.create(MApi.class);
  }
}
