/*
 * Factory that supplies Api for injection. Each get() takes a Retrofit from its provider and
 * builds an Api through provideApiChecked, which calls AbtestApiRetrofitModule.provideApi.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AbtestApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  public AbtestApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApiChecked(retrofitProvider.get());
  }

  public static AbtestApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AbtestApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static Api provideApiChecked(Retrofit retrofit) {
    // Throws with this message if provideApi returns null, because the provider method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(AbtestApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
