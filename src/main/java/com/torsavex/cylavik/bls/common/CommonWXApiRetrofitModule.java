/*
 * A Dagger module that supplies one WXApi per singleton scope, which Retrofit creates from the
 * WXApi interface using a @Named Retrofit instance.
 */
package com.torsavex.cylavik.bls.common;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class CommonWXApiRetrofitModule {
  private CommonWXApiRetrofitModule() {}

  @Provides
  @Singleton
  public static final WXApi provideWXApi(@Named Retrofit retrofit) {
      return retrofit.create(WXApi.class);
  }
}
