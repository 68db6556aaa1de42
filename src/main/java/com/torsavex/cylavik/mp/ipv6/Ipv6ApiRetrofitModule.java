/*
 * Dagger module that binds Api to the implementation Retrofit creates from the Api interface, kept
 * as one instance per singleton-scoped component.
 */
package com.torsavex.cylavik.mp.ipv6;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class Ipv6ApiRetrofitModule {
  @Provides
  @Singleton
  public static final Api provideApi(@Named Retrofit retrofit) {
    return retrofit.create(Api.class);
  }
}
