/*
 * Dagger module providing one singleton MainApi, created from the injected Retrofit instance.
 */
package com.torsavex.cylavik.app.home;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class HomeMainApiRetrofitModule {

  private HomeMainApiRetrofitModule() {
  }

  @Provides
  @Singleton
  public static final MainApi provideMainApi(@Named Retrofit retrofit) {
    // Retrofit builds a proxy object implementing the MainApi interface.
    return retrofit.create(MainApi.class);
  }
}
