/*
 * Factory that builds an Api by passing the provided Retrofit to StartupRetrofitModule.provideApi,
 * and rejects a null result.
 */
package com.cylavik.startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StartupRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public StartupRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Takes a Retrofit from its provider on every get and keeps no cache, so each call yields a
    // new Api proxy.
    Api api = StartupRetrofitModule.provideApi(retrofitProvider.get());
    // Throws NullPointerException with this message if provideApi returned null.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new StartupRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
