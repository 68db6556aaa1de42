/*
 * Provides one QtsApi per component, built by Retrofit from the @Named("CarsServerNotAuth")
 * instance, which must be bound elsewhere in the graph.
 */
package com.torsavex.cylavik.mp.qts;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class QtsQtsApiRetrofitModule {
  @Provides
  @Singleton
  public static final QtsApi provideQtsApi(@Named("CarsServerNotAuth") Retrofit retrofit) {
    return retrofit.create(QtsApi.class);
  }
}
