/*
 * Dagger module that provides one singleton-scoped Api, which Retrofit creates from the @Named
 * Retrofit instance.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class Ipv6ApiRetrofitModule {

  private Ipv6ApiRetrofitModule(){}

  @Provides
  @Singleton
  public static final Api provideApi(@Named Retrofit retrofit) {
    return retrofit.create(Api.class);
  }
}
