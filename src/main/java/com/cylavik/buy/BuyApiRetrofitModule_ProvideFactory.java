/*
 * Dagger factory for Api: each get() asks the Retrofit provider for an instance, passes it to
 * BuyApiRetrofitModule.provideApi and rejects a null result with the given message. It holds no
 * Api itself, so every get() calls retrofit.create again.
 */
package com.cylavik.buy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuyApiRetrofitModule_ProvideFactory implements Factory<Api> {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Api get() {
    return provideApi();
  }

  public BuyApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public Api provideApi() {
    return Preconditions.checkNotNull(BuyApiRetrofitModule.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(Provider<Retrofit> retrofitProvider) {
    return new BuyApiRetrofitModule_ProvideFactory(retrofitProvider);
  }
}
