/*
 * Dagger factory that produces CloudApi by pulling a Retrofit from its provider and delegating to
 * the module's static method.
 */
package com.torsavex.cylavik.bl.customer.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HistoryCloudApiRetrofitModule_ProvideFactory implements Factory<CloudApi> {
  private final Provider<Retrofit> retrofitProvider;

  public HistoryCloudApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches Retrofit from the provider again and creates a new CloudApi instance.
   */
  @Override
  public CloudApi get() {
    return provideCloudApi(retrofitProvider.get());
  }

  public static HistoryCloudApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HistoryCloudApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  /**
   * A null from the module method is rejected with the quoted message instead of being returned.
   */
  public static CloudApi provideCloudApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(HistoryCloudApiRetrofitModule.provideCloudApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
