/*
 * Dagger factory for MainApi: get asks the Retrofit provider for an instance on each call and
 * passes it through the static helper to HomeMainApiRetrofitModule.provideMainApi. The factory
 * keeps no cached instance, so each get yields a newly created MainApi.
 */
package com.torsavex.cylavik.app.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeMainApiRetrofitModule_ProvideFactory implements Factory<MainApi> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeMainApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    return provideMainApi(retrofitProvider.get());
  }

  public static HomeMainApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeMainApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static MainApi provideMainApi(Retrofit retrofit) {
    // A null from the module throws NullPointerException with the given message instead of being
    // returned.
    return Preconditions.checkNotNull(HomeMainApiRetrofitModule.provideMainApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
