/*
 * Dagger factory for MApi: get takes a Retrofit from its provider and passes it to the module's
 * static provideMApi. It keeps no instance, so each get yields a newly created MApi.
 * Preconditions.checkNotNull rejects a null result with an exception carrying the quoted message.
 */
package com.cylavik.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeMApiRetrofitModule_ProvideFactory implements Factory<MApi> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MApi get() {
    return provideMApi(retrofitProvider.get());
  }

  public static HomeMApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeMApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MApi provideMApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(HomeMApiRetrofitModule.provideMApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
