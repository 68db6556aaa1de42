/*
 * Provider for Api that passes a Retrofit from its provider to AbtestApiRetrofitModule.provideApi.
 * Preconditions.checkNotNull throws with the shown message if the module returns null.
 */
package com.torsavex.cylavik.mp.abtest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AbtestApiRetrofitModule_ProvideFactory implements Provider<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AbtestApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AbtestApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new AbtestApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Api provideApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(AbtestApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the Retrofit provider on every call and builds an Api from it.
   */
  @Override
  public Api get() {
    return provideApi(retrofitProvider.get());
  }
}
