/*
 * Factory that produces Api by passing the provided Retrofit to
 * StartupApiRetrofitModule.provideApi and rejecting a null result.
 */
package com.cylavik.startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StartupApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public StartupApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // If provideApi returns null, checkNotNull throws a NullPointerException carrying this message
    // rather than handing null to the code that asked for Api.
    return Preconditions.checkNotNull(
        StartupApiRetrofitModule.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given Retrofit provider. Retrofit is only fetched when get is called, not here.
   */
  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new StartupApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
