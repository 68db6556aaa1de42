/*
 * Dagger factory for UcApi: get() pulls a Retrofit from its provider and passes it to
 * MineUcApiRetrofitModule.provideUcApi, rejecting a null result.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineUcApiRetrofitModule_ProvideFactory implements Factory<UcApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MineUcApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UcApi get() {
    // Each call asks the provider for a Retrofit again and builds a new proxy; no result is kept
    // here.
    return proxyProvideUcApi(retrofitProvider.get());
  }

  public static MineUcApiRetrofitModule_ProvideFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MineUcApiRetrofitModule_ProvideFactory(retrofitProvider);
  }

  public static UcApi proxyProvideUcApi(Retrofit retrofit) {
    // If the module method returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(MineUcApiRetrofitModule.provideUcApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
