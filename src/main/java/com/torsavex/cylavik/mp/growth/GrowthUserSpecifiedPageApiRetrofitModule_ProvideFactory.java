/*
 * Supplies UserSpecifiedPageApi for dependency injection: get() pulls a Retrofit from the injected
 * provider and hands it to the module's provider method, and create() is the static way to build
 * the factory.
 */
package com.torsavex.cylavik.mp.growth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory implements Provider<UserSpecifiedPageApi> {
  private final Provider<Retrofit> retrofitProvider;

  public GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSpecifiedPageApi get() {
    return provideUserSpecifiedPageApi(retrofitProvider.get());
  }

  public static GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new GrowthUserSpecifiedPageApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static UserSpecifiedPageApi provideUserSpecifiedPageApi(Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException with this message, so it never
    // reaches an injected field.
    return Preconditions.checkNotNull(GrowthUserSpecifiedPageApiRetrofitModule.provideUserSpecifiedPageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
